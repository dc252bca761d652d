/*
 * Drives a scan-and-go scanning screen: it loads the basket, sends each newly scanned barcode to
 * the scan service, and turns a successful response into an article that the user either adds to
 * the basket or cancels. Failures show an error and keep the barcode, image, attempt times and
 * failure count so the user can report them. State lives in mutable fields such as barcode, basket
 * and scannedArticle, and reaches the view through LiveData and ObservableField getters.
 * onViewCreated loads the basket that the add, button and preview logic read. A scan response is
 * used only while barcode is still held.
 */
package app.fendemex.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.analytics.EventParams
import app.companion.Base64Encoder
import app.companion.DataDog
import app.extensions.Event
import app.extensions.orFalse
import app.extensions.orTrue
import app.extensions.setValueAndReset
import app.fendemex.FendeMexManager
import scanner.ScanResult
import app.user.CompanionAppInfo
import app.user.CountryManager
import app.user.ScanErrorReportManager
import app.user.UserManagerCompanion
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexArticleRequestBody
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexArticleResponse
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexScanArticleError
import com.pelratro.app.companion.domain.errors.APIErrors
import com.pelratro.app.companion.domain.models.fendemex.FendeMexArticle
import com.pelratro.app.companion.domain.models.fendemex.FendeMexBasket
import de.metro.alex.customer.priterix.makro.R
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.koin.core.component.inject

class FendeMexScanningViewModel : FendeMexBase() {

    private val fendeMexRepository by inject<FendeMexManager>()
    /**
     * Supplies the report-error flag, read when the view is created and again after every failed
     * scan.
     */
    private val featureToggleRepository by inject<ScanErrorReportManager>()
    private val customerRepository by inject<UserManagerCompanion>()
    private val sessionStore by inject<CountryManager>()
    private val deviceInfoSource by inject<CompanionAppInfo>()
    private val analyticsTracker by inject<DataDog>()

    /**
     * Last article returned by a successful scan, waiting for add or cancel; cancel clears it,
     * adding does not.
     */
    private var scannedArticle: FendeMexArticle? = null

    private val articleData = MutableLiveData<FendeMexArticle>()
    private val articleLiveData: LiveData<FendeMexArticle> = articleData

    private val basketData = MutableLiveData<FendeMexBasket>()
    private val basketLiveData: LiveData<FendeMexBasket> = basketData

    /** Value: String. */
    private val messageData = MutableLiveData<Event<String>>()
    private val messageLiveData: LiveData<Event<String>> = messageData

    /** Value: Int (@StringRes). */
    private val errorResourceData = MutableLiveData<Event<Int>>()
    private val errorResourceLiveData: LiveData<Event<Int>> = errorResourceData

    /**
     * Set to true for a repeated barcode, a scanner error, a dismissed scan or a failed request;
     * it is exposed as MutableLiveData so the view can reset it.
     */
    private val errorVisibleData = MutableLiveData<Boolean>()
    private val scanButtonVisibleData = MutableLiveData<Boolean>()
    /**
     * Holds 5 when the basket is empty and 6 otherwise, as chosen in updateBasketPreviewState.
     */
    private val basketPreviewStateData = MutableLiveData<Int>()
    /**
     * True from the start of requestScan until the response or failure is handled.
     */
    private val scanInProgress = ObservableField<Boolean>()
    private val addingToBasket = ObservableField(false)
    private val basketSize = ObservableField(0)
    private val basketIcon = ObservableField(R.drawable.ic_trolley_medium)
    private val basketPreviewHidden = ObservableField(false)

    /**
     * Mirrors basket size into the bound fields; the medium trolley icon is used for fewer than 10
     * items, so 9 items gives medium and 10 gives big.
     */
    @Suppress("UNUSED_PARAMETER") private val basketObserver = Observer<FendeMexBasket> {
        basketSize.set(it.getBasketSize())
        val iconRes = if (it.getBasketSize() < 10) R.drawable.ic_trolley_medium else R.drawable.ic_trolley_big
        basketIcon.set(iconRes)
    }

    init {
        // observeForever needs no lifecycle owner, which is why onCleared must remove this
        // observer.
        basketLiveData.observeForever(basketObserver)
    }

    /**
     * Seeding the attempt time here makes the first reported scan duration run from screen opening
     * rather than from zero.
     */
    fun onViewCreated() {
        newArticleScanAttemptMillis = System.currentTimeMillis()
        launch {
            getBasket()
            // Runs after getBasket because both the scan button and the preview state depend on
            // whether the loaded basket is empty.
            updateScanButton(true)
            updateBasketPreviewState()
            val reportingEnabled = featureToggleRepository.getReportErrorStatus().orFalse()
            setReportingEnabled(reportingEnabled)
            if (reportingEnabled) {
                basketPreviewHidden.set(true)
                // When reporting is enabled, the preview is hidden and isReportable turns false.
                reportSuppressed = true
                trackReportSettingsBounce()
            }
        }
        trackEvent("View.Appear", EventParams("name", "scanGo-scanning"))
    }

    override fun onCleared() {
        super.onCleared()
        basketLiveData.removeObserver(basketObserver)
    }

    /**
     * The source is chosen by isSupersmartAllowed; either branch falls back to an empty
     * FendeMexBasket, so basket is non-null afterwards and publishing it fires basketObserver.
     */
    private suspend fun getBasket() {
        basket = if (!isSupersmartAllowed()) {
            fendeMexRepository.getBasket() ?: FendeMexBasket()
        } else {
            val superSmartSession = repository.getSession()
            superSmartSession?.fendeMexBasket
                ?: FendeMexBasket()
        }
        basket?.let { basketData.setValue(it) }
    }

    /**
     * Clearing barcode first lets the same code be scanned again as a new article instead of a
     * repeat.
     */
    fun onAddToBasketClicked() {
        this.barcode = null
        addingToBasket.set(true)
        addOrUpdateArticleToBasket()
        // The adding flag stays true for a fixed 1000 ms on the main looper, independent of when
        // the basket save finishes.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            addingToBasket.set(false)
        }, 1000)
        trackEvent("View.Action", EventParams("name", "scanGo-scanning-addToBasket-add"))
    }

    fun onCancelAddToBasket() {
        barcode = null
        scannedArticle = null
        updateScanButton(true)
        trackEvent("View.Action", EventParams("name", "scanGo-scanning-addToBasket-cancel"))
    }

    /**
     * Only states 3 (maximize) and 4 (minimize) are tracked; any other state returns without an
     * event.
     */
    fun onBasketPreviewToggled(currentState: Int) {
        val params = when (currentState) {
            3 -> EventParams("name", "scanGo-scanning-basketPreview-maximize")
            4 -> EventParams("name", "scanGo-scanning-basketPreview-minimize")
            else -> return
        }
        trackEvent("View.Action", params)
    }

    /**
     * A barcode equal to the held one sends no request and shows the error after 1 s; because
     * barcode stays set after a successful scan until add or cancel, rescanning the shown article
     * takes this path.
     */
    fun onBarcodeScanned(scanResult: ScanResult) {
        when (scanResult) {
            is ScanResult.ScanResultBarcode -> launch {
                if (this@FendeMexScanningViewModel.barcode == scanResult.barcode) {
                    hideLoading()
                    delay(1000)
                    errorVisibleData.setValue(true)
                    hideLoading()
                } else {
                    this@FendeMexScanningViewModel.barcode = scanResult.barcode
                    // The image is kept before the request so that a later failure report can
                    // upload it.
                    failedBarcodeImage = scanResult.image.bytes
                    requestScan()
                }
            }
            is ScanResult.ScanResultError -> {
                errorVisibleData.postValue(true)
            }
            ScanResult.ScanResultDismissed -> {
                errorVisibleData.postValue(true)
            }
        }
    }

    fun onOpenBasketClicked() {
        trackEvent("View.Action", EventParams("name", "scanGo-scanning-openBasket"))
        onScanningDisappear()
    }

    fun onBasketHidden() {
        basketPreviewHidden.set(true)
        trackErrorAutoDismiss()
    }

    /**
     * Shifting the timestamps makes scan-duration the gap between the last two attempts, e.g.
     * attempts at 10 000 ms and 14 500 ms report 4.5 s.
     */
    private suspend fun requestScan() {
        trackScanStarted()
        scanInProgress.set(true)
        prevNewArticleScanAttemptMillis = newArticleScanAttemptMillis
        newArticleScanAttemptMillis = System.currentTimeMillis()
        // Throws IllegalStateException when no card is selected or no barcode is held. The
        // customer card number goes in customerNumber, and the scanned code is sent Base64-encoded
        // as barcode.
        val scanResult = fendeMexRepository.requestScan(
            FendeMexArticleRequestBody(
                sessionId = basket?.uuid,
                customerNumber = customerRepository.fetchSelectedCustomer().selectedCard?.barcodeNumber
                    ?: throw IllegalStateException("User is not logged in"),
                storeNumber = session.getStoredStoreId().toString(),
                countryCode = sessionStore.getCountryCode().lowercase(Locale.ROOT),
                locale = Locale.getDefault(),
                barcode = Base64Encoder.encodeBase64(
                        barcode ?: throw IllegalStateException("Null barcode is not allowed")
                    )
            )
        )
        scanResult.onSuccess { response ->
            handleArticleResponse(response)
        }
        scanResult.onFailure { error ->
            scanInProgress.set(false)
            errorVisibleData.setValue(true)
            // Reloads the report flag asynchronously on each failure.
            loadReportErrorStatus()

            // NoInternet shows the connection error without counting a failure; other APIErrors
            // are counted and remembered for reporting; any other error only hides progress and
            // shows the error, leaving barcode held.
            when (error) {
                is APIErrors.NoInternet -> {
                    errorResourceData.postValue(Event(R.string.General_Error_CantConnectToServer_Title))
                    barcode = null
                }
                is APIErrors -> {
                    // failedBarcode outlives the cleared barcode and is used in the upload file
                    // name and the failure event.
                    failedBarcode = barcode
                    barcode = null
                    failureCount++

                    val errorRes =
                        if (error is APIErrors.Error400) {
                            // A 400 body is parsed as FendeMexScanArticleError; its description is
                            // used when non-null, otherwise the article-not-found string resource.
                            val responseModel = Gson().fromJson(
                                error.errorBody, FendeMexScanArticleError::class.java
                            )
                            responseModel.description ?: R.string.ScanGo_Error_ArticleNotFound
                        } else {
                            R.string.ScanGo_Scan_ReportFailure_Error_Message
                        }
                    // The message is errorRes.toString(): the server description text, or the
                    // digits of a string resource id when the fallback was chosen.
                    messageData.postValue(Event(errorRes.toString()))
                    trackArticleNotFound()
                }
            }
        }
    }

    fun onScanningError() {
        trackErrorAppear()
    }

    /**
     * One timestamp is shared by the upload path and the event. Starting the upload first sets
     * failedImagePath before the launched event reads it.
     */
    fun onReportErrorClicked() {
        trackReportError()
        val timestamp = DateTime.now().toString()
        uploadFailedScanImage(timestamp)
        launch { sendDataDogEventFailedScan(timestamp) }
    }

    private suspend fun sendDataDogEventFailedScan(timestamp: String) {
        val storeId = session.getStoredStoreId()
        val customer = customerRepository.fetchSelectedCustomer().selectedCard
        val cardId = customer?.barcodeNumber
        // Milliseconds divided by 1000 give seconds as a float.
        val scanDuration = (newArticleScanAttemptMillis - prevNewArticleScanAttemptMillis) / 1_000.0f

        // The fields are joined as newline-separated "key: value" lines, tagged scango, and sent
        // at INFO level.
        analyticsTracker.sendEvent(
            "ScanGo Scan Failure", listOf(
                "file-path: $failedImagePath",
                "barcode: $failedBarcode",
                "timestamp: $timestamp",
                "store-id: $storeId",
                "customer-card: $cardId",
                "scan-duration: $scanDuration",
                "number-of-failures: $failureCount",
                "user-agent: ${deviceInfoSource.getUserAgent()}"
            ).joinToString("\n"), arrayOf("scango"), DataDog.AlertType.INFO
        )
    }

    fun onScanningDisappear() {
        trackEvent("View.Disappear", EventParams("name", "scanGo-scanning"))
    }

    fun onReportSettingsBounced() {
        reportSuppressed = true
        trackReportSettingsBounce()
    }

    /**
     * Does nothing when no image was captured. Otherwise the path follows
     * /scango/failed_barcodes/<language>/<timestamp>___<store>___<barcode>.png. putBytes is
     * started but not awaited, so the path is recorded right after the upload starts.
     */
    private fun uploadFailedScanImage(timestamp: String) {
        failedBarcodeImage?.let { image ->
            val storeId = session.getStoredStoreId()
            val filePath =
                "/scango/failed_barcodes/${sessionStore.getLanguageCode()}/${timestamp}___${storeId}___${failedBarcode}.png"
            val imageRef = storageReference.child(filePath)
            imageRef.putBytes(image)
            failedImagePath = filePath
        }
    }

    /**
     * Returns silently without a basket or scanned article. An item with the same id gets the
     * amounts summed, e.g. 2 held plus 3 scanned becomes 5; otherwise the article is appended.
     */
    private fun addOrUpdateArticleToBasket() {
        val basket = basket ?: return
        val article = scannedArticle ?: return

        // Check if article is already in basket
        val matchedArticle = basket.getBasketItems(false).find { it.id == article.id }
        if (matchedArticle != null) {
            val sum = matchedArticle.amount + article.amount
            matchedArticle.amount = sum
        } else {
            basket.addArticle(article)
        }

        // Save basket
        launch {
            // The save target follows the same isSupersmartAllowed choice as getBasket, so the
            // basket is written back to where it was loaded from.
            if (isSupersmartAllowed()) {
                repository.saveOrUpdateBasket(basket)
            } else {
                fendeMexRepository.saveBasket(basket)
            }
        }

        // The basket is published without waiting for the launched save to complete.
        basketData.postValue(basket)

        updateScanButton(true)
    }

    /**
     * Pairs the response with the held barcode; if barcode was cleared in the meantime, the
     * response is dropped.
     */
    private fun handleArticleResponse(articleResponse: FendeMexArticleResponse) {
        scanInProgress.set(false)
        val barcode = barcode ?: return

        val article = FendeMexArticle(articleResponse, barcode)
        scannedArticle = article
        articleData.setValueAndReset(article)

        trackArticleFound()
        // Hides the scan button while the found article awaits a decision.
        updateScanButton(false)
    }

    /**
     * false always hides the button; true shows it only when the basket is empty, a null basket
     * counting as empty.
     */
    private fun updateScanButton(clickable: Boolean) {
        if (!clickable) {
            scanButtonVisibleData.setValue(false)
        } else {
            scanButtonVisibleData.setValue(isBasketEmpty())
        }
    }

    private fun updateBasketPreviewState() {
        if (isBasketEmpty()) {
            basketPreviewStateData.setValue(5)
        } else {
            basketPreviewStateData.setValue(6)
        }
    }

    private fun trackArticleFound() {
        trackEvent("View.Action", EventParams("name", "scanGo-scanning-article-found"))
    }

    private fun trackArticleNotFound() {
        trackEvent("View.Action", EventParams("name", "scanGo-scanning-article-notFound"))
    }

    private fun trackScanStarted() {
        trackEvent("View.Action", EventParams("name", "scanGo-scanning-scan"))
    }

    /**
     * Sends two events; the second reads reportingEnabled, which may still hold its previous value
     * while loadReportErrorStatus is running.
     */
    private fun trackErrorAppear() = trackEvent(
        "View.Appear",
        EventParams("name", "scanGo-scanning-error")
    ).also {
        trackEvent(
            "ScanGo.Scanning.Error.Appear",
            EventParams("reporting", if (reportingEnabled) "enabled" else "disabled")
        )
    }

    private fun trackErrorAutoDismiss() = trackEvent(
        "View.Action",
        EventParams("name", "scanGo-scanning-error-dismissAuto")
    ).also {
        trackEvent("View.Disappear", EventParams("name", "scanGo-scanning-error"))
    }

    private fun trackReportError() = trackEvent(
        "View.Action",
        EventParams("name", "scanGo-scanning-error-report")
    )

    private fun trackReportSettingsBounce() {
        trackEvent(
            "View.Action",
            EventParams("name", "scanGo-scanning-errorReportSettings-bounceAuto")
        )
    }

    fun setReportingEnabled(isEnabled: Boolean) {
        reportingEnabled = isEnabled
    }

    /**
     * The coroutine updates reportingEnabled later, not before this method returns.
     */
    private fun loadReportErrorStatus() {
        launch {
            val status = featureToggleRepository.getReportErrorStatus()
            setReportingEnabled(status.orFalse())
        }
    }

    fun getBasketSizeField(): ObservableField<Int> = basketSize

    fun getBasketIconField(): ObservableField<Int> = basketIcon

    fun getBasketLiveData(): LiveData<FendeMexBasket> = basketLiveData

    fun getBasketDataLiveData(): MutableLiveData<Int> = basketPreviewStateData

    fun getErrorVisibleData(): MutableLiveData<Boolean> = errorVisibleData

    fun getArticleLiveData(): LiveData<FendeMexArticle> = articleLiveData

    fun getScanButtonVisibleData(): MutableLiveData<Boolean> = scanButtonVisibleData

    /**
     * Returns 0 before a basket has been loaded.
     */
    fun getBasketSize() = basket?.getBasketSize() ?: 0

    fun getScanInProgress() = scanInProgress

    fun getErrorResourceLiveData(): LiveData<Event<Int>> = errorResourceLiveData

    fun getMessageLiveData(): LiveData<Event<String>> = messageLiveData

    fun getAddingToBasket() = addingToBasket

    fun isReportingEnabled() = reportingEnabled

    /**
     * False once the reporting flag was on at view creation or onReportSettingsBounced ran;
     * nothing in this class resets it.
     */
    fun isReportable(): Boolean = !reportSuppressed

    fun getBasketPreviewHidden(): ObservableField<Boolean> = basketPreviewHidden

    private var storage: FirebaseStorage = FirebaseStorage.getInstance()
    private var storageReference = storage.reference

    /**
     * Held from a new scan until add, cancel or a counted or network failure; it also serves as
     * the duplicate-scan guard in onBarcodeScanned.
     */
    private var barcode: String? = null
    private var failedBarcode: String? = null
    private var failedBarcodeImage: ByteArray? = null
    private var failedImagePath: String? = null
    /**
     * Counts non-network API failures for the life of the view model; it is sent in the failure
     * event.
     */
    private var failureCount = 0
    private var newArticleScanAttemptMillis = 0L
    private var prevNewArticleScanAttemptMillis = 0L
    private var basket: FendeMexBasket? = null

    private var reportSuppressed = false
    /**
     * orTrue makes a null basket count as empty.
     */
    private fun isBasketEmpty() = basket?.isEmpty().orTrue()

    private var reportingEnabled = false
}
