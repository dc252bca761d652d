/*
 * Drives a barcode price-check screen. Each new scanned code is sent, with the selected customer
 * card's barcode, to the article lookup, and the resulting flow is collected to either add a
 * priced row to the scanned list or post an error message. Scanning the same barcode again skips
 * the lookup. Each new barcode keeps its camera frame, so a report after a failed search can
 * upload that frame as a JPEG to Firebase Storage. Screen state goes out through LiveData events
 * and one ObservableField, while most public methods only send analytics.
 */
package app.pricecheck

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.pelratro.app.companion.data.services.fendemex.models.FendeMexArticleRequestBody
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.errors.APIErrors
import com.pelratro.app.companion.domain.errors.dallabex.DallaBexError
import com.pelratro.app.companion.domain.models.dallabex.ArticleByBarcode
import com.pelratro.app.companion.utils.data.NetDallaBex
import app.companion.AppBuildConfig
import app.companion.Base64Encoder
import app.companion.DataDog
import de.metro.alex.customer.priterix.makro.R
import app.extensions.Event
import app.extensions.orFalse
import app.filters.ArticleFilter
import java.io.ByteArrayOutputStream
import java.util.Comparator
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.user.CountryManager
import app.user.UserManagerCompanion
import app.user.ScanErrorReportManager
import app.user.StoreManager
import org.joda.time.DateTime
import org.koin.core.component.inject
import app.fendemex.FendeMexManager
import scanner.CardRequest
import scanner.ScanResult
import shoppinglist.ArticleAdapter.ViewHolderData as ScannedArticle
import shoppinglist.ArticleAdapter.ViewHolderData.ArticleInfo as ArticleInfoHolder

class DallaBexScanningViewModel : BaseViewModel() {

    /**
     * Provides the article lookup flow that onSingleBarcode collects.
     */
    private val fendeMexRepository: FendeMexManager by inject()
    /**
     * Read by loadReportErrorStatus after a failed lookup to set reportErrorEnabled.
     */
    private val reportSettingsStore: ScanErrorReportManager by inject()
    /**
     * Source of the selected customer card; a scan without a card barcode ends in the error mark
     * with no lookup.
     */
    private val customerRepository: UserManagerCompanion by inject()

    private val appServices by inject<AppBuildConfig>()
    private val shopSession by inject<StoreManager>()
    private val shopConfig by inject<CountryManager>()
    private val analyticsTracker by inject<AnalyticsTracker>()
    private val errorLogger by inject<DataDog>()

    private val storage = FirebaseStorage.getInstance()
    /**
     * Root reference under which failed barcode frames are uploaded.
     */
    private val storageReference = storage.reference

    /**
     * Country default price settings: they decide whether net or gross is the primary price and
     * whether each VAT label is shown. The value is lazy, so the country configuration is read
     * only on first use.
     */
    private val defaultPrice by lazy {
        shopConfig.getDefault2().price
    }

    private val currencyCode by lazy {
        defaultPrice.currency
    }

    /**
     * One random id per view model instance, sent with every lookup so all scans from this screen
     * share it.
     */
    private val sessionId: String by lazy {
        UUID.randomUUID().toString()
    }

    /**
     * Filters for the Search feature, which depend on whether the store is a depot; their
     * fulfillment type picks the bundle and price compared in logPriceMismatch.
     */
    private val searchFilters: ConfigurationModel.SearchFilters.Result by lazy {
        ArticleFilter.getSearchFilters(shopConfig, Feature.Search, shopSession.isDepot())
    }

    /**
     * Posts false when a scan result starts being handled and true when its handling ends.
     */
    private val mutableScanResultEvents = MutableLiveData<Event<Boolean>>()
    private val scanResultEvents: LiveData<Event<Boolean>> = mutableScanResultEvents


    private val loadingState = MutableLiveData<Boolean>()
    private val loadingStateLive: LiveData<Boolean> = loadingState


    /**
     * True only while showErrorCheckMark waits its 1500 ms.
     */
    private val scanInProgress = MutableLiveData<Boolean>()
    private val scanInProgressLive: LiveData<Boolean> = scanInProgress

    /**
     * Holds at most one entry per article id, because a found article replaces an existing row
     * with the same id.
     */
    private var scannedArticles = arrayListOf<ScannedArticle>()

    /**
     * Always receives a new sorted list or an empty list, never the backing list, so later changes
     * to scannedArticles do not reach observers.
     */
    private val articlesEvent = MutableLiveData<List<ScannedArticle>>()
    private val articlesEventLive: LiveData<List<ScannedArticle>> = articlesEvent


    /**
     * Fires true when an article is found while the scanned list is still empty.
     */
    private val warningEvent = MutableLiveData<Event<Boolean>>()
    private val warningEventLive: LiveData<Event<Boolean>> = warningEvent

    /**
     * Observers of this property receive the events posted to notFoundEvent.
     */
    val scanEventsLive: LiveData<Event<Unit>>
        get() = notFoundEventLive

    val scanInProgressProperty: LiveData<Boolean>
        get() = scanInProgressLive

    val loadingStateProperty: LiveData<Boolean>
        get() = loadingStateLive


    val articlesLive: LiveData<List<ScannedArticle>>
        get() = articlesEventLive

    /**
     * Only clearScannedArticles posts to this in the shown code.
     */
    private val notFoundEvent = MutableLiveData<Event<Unit>>()
    private val notFoundEventLive: LiveData<Event<Unit>> = notFoundEvent


    /**
     * Carries the server's description for 400 responses other than the article search exception.
     */
    private val errorMessageEvent = MutableLiveData<Event<String>>()
    private val errorMessageEventLive: LiveData<Event<String>> = errorMessageEvent


    /**
     * Carries the server's description for an article search exception, the one case that records
     * lastScanRequestId.
     */
    private val searchErrorEvent = MutableLiveData<Event<String>>()
    private val searchErrorEventLive: LiveData<Event<String>> = searchErrorEvent


    /**
     * Posted each time a lookup returns an article; exposed as statusEventsLive.
     */
    private val reportEvent = MutableLiveData<Event<Unit>>()
    private val reportEventLive: LiveData<Event<Unit>> = reportEvent


    /**
     * Set to true by onErrorReportSettingsShown; nothing here sets it back to false.
     */
    private val showErrorReportSettings = ObservableField<Boolean>(false)

    /**
     * Frame of the most recent new barcode; uploadFailedBarcodeImage does nothing while this is
     * null.
     */
    private var lastFrameData: CardRequest? = null
    /**
     * Barcode of the last lookup started. A failed lookup or clearScannedArticles resets it to
     * null, so the same barcode can be looked up again.
     */
    private var lastBarcodeNumber: String? = null

    /**
     * Barcode of the last article search that failed; part of the uploaded image name.
     */
    private var lastScanRequestId: String? = null

    /**
     * True once the scan results preview has been dragged for the first time.
     */
    private var scanPreviewDragged = false

    /**
     * Determines if reporting errors is enabled.
     */
    private var reportErrorEnabled = false

    /**
     * Set to true when we've bounced the error report settings.
     */
    private var errorReportBounced = false

    val statusEventsLive: LiveData<Event<Unit>>
        get() = reportEventLive

    val showErrorReportSettingsProperty: ObservableField<Boolean>
        get() = showErrorReportSettings

    val scanResultLive: LiveData<Event<Boolean>>
        get() = scanResultEvents

    val warningLive: LiveData<Event<Boolean>>
        get() = warningEventLive

    val searchErrorLive: LiveData<Event<String>>
        get() = searchErrorEventLive

    val errorMessageLive: LiveData<Event<String>>
        get() = errorMessageEventLive

    val hasScannedArticles: Boolean
        get() = scannedArticles.isNotEmpty()

    val isReportErrorEnabled: Boolean
        get() = reportErrorEnabled

    /**
     * True until onErrorReportBounced runs, so the bounce happens at most once per view model.
     */
    val shouldBounceErrorReport: Boolean
        get() = !errorReportBounced

    /**
     * Tracks the scanning screen and the scan results preview as shown.
     */
    fun showScanningScreen() {
        analyticsTracker.trackViewAppear("dallaBex-scanning")
        analyticsTracker.trackViewAppear("dallaBex-scanning-scanResultsPreview")
    }

    /**
     * Tracks a drag of the scan results preview to the middle; the first call is not tracked.
     */
    fun onScanResultsDragged() {
        if (scanPreviewDragged) {
            analyticsTracker.trackViewAction("dallaBex-scanning-scanResultsPreview-drag-mid")
        } else {
            scanPreviewDragged = true
        }
    }

    /**
     * Clearing lastBarcodeNumber lets the last barcode be looked up again at once; a not-found
     * event is also posted.
     */
    fun clearScannedArticles() {
        scannedArticles.clear()
        lastBarcodeNumber = null
        articlesEvent.value = emptyList()
        notFoundEvent.value = Event(Unit)
    }

    /**
     * Entry point for each scanner result. It signals that handling started, shows loading and
     * tracks the scan, then launches a coroutine; dismissed and error results go straight to the
     * error mark without a lookup.
     */
    fun onBarcodeScanned(scanResult: ScanResult) {
        mutableScanResultEvents.postValue(Event(false))
        showLoading()
        trackScanSingle()
        launch {
            when (scanResult) {
                is ScanResult.ScanResultBarcode -> {
                    onSingleBarcode(scanResult)
                }
                is ScanResult.ScanResultDismissed, is ScanResult.ScanResultError -> {
                    onErrorBarcode()
                }
            }
        }
    }

    /**
     * Track the event that an error has automatically been dismissed.
     */
    fun onErrorDismissed() {
        analyticsTracker.trackViewAction("dallaBex-scanning-error-dismissAuto")
        analyticsTracker.trackViewDisappear("dallaBex-scanning-error")
    }

    /**
     * Report analytics for showing an error.
     */
    fun onErrorShown() {
        analyticsTracker.trackViewAppear("dallaBex-scanning-error")
        // The reporting parameter reflects reportErrorEnabled as last loaded by
        // loadReportErrorStatus.
        analyticsTracker.trackEvent(
            "DallaBex.Scanning.Error.Appear",
            EventParams("reporting", if (reportErrorEnabled) "enabled" else "disabled")
        )
    }

    /**
     * Report analytics for leaving the scanning screen.
     */
    fun onScanningHidden() {
        analyticsTracker.trackViewDisappear("dallaBex-scanning")
        analyticsTracker.trackViewDisappear("dallaBex-scanning-scanResultsPreview")
    }

    /**
     * Triggered when the error report settings have been bounced.
     */
    fun onErrorReportBounced() {
        analyticsTracker.trackViewAction("dallaBex-scanning-errorReportSettings-bounceAuto")
        errorReportBounced = true
    }

    /**
     * Triggered when the user clicks on "Report".
     */
    fun onErrorReportClicked() {
        analyticsTracker.trackViewAction("dallaBex-scanning-error-report")
        // Joda's text form of the current time becomes the first part of the uploaded file name.
        val timestamp = DateTime.now().toString()
        uploadFailedBarcodeImage(timestamp)
    }

    /**
     * Hides the error and shows the error report settings.
     */
    fun onErrorReportSettingsShown() {
        // Repeats the two tracking calls of onErrorDismissed before raising the settings flag.
        analyticsTracker.trackViewAction("dallaBex-scanning-error-dismissAuto")
        analyticsTracker.trackViewDisappear("dallaBex-scanning-error")
        showErrorReportSettings.set(true)
        analyticsTracker.trackViewAction("dallaBex-scanning-errorReportSettings")
    }

    /**
     * Reports the events which occur when data is found, `found` tells whether
     * webshop article data was found as well.
     */
    private fun trackFoundEvents(found: Boolean) {
        analyticsTracker.trackViewAction("dallaBex-scanning-found-mposData")
        if (found) {
            analyticsTracker.trackViewAction("dallaBex-scanning-found-articleData")
        }
    }

    /**
     * Reports analytics for a barcode whose article could not be loaded.
     */
    private fun trackNotFound() {
        analyticsTracker.trackViewAction("dallaBex-scanning-notFound")
    }

    fun showScanResultsPreview() {
        analyticsTracker.trackViewAppear("dallaBex-scanning-scanResultsPreview")
    }

    fun onPreviewDragMin() {
        analyticsTracker.trackViewAction("dallaBex-scanning-scanResultsPreview-drag-min")
    }

    fun onPreviewDragMax() {
        analyticsTracker.trackViewAction("dallaBex-scanning-scanResultsPreview-drag-max")
    }

    fun showChangeStoreAlert() {
        analyticsTracker.trackViewAppear("dallaBex-scanning-changeStoreConfirmationAlert")
    }

    fun onChangeStoreCancel() {
        analyticsTracker.trackViewAction("dallaBex-scanning-changeStoreConfirmationAlert-cancel-action")
    }

    fun onChangeStoreConfirm() {
        analyticsTracker.trackViewAction("dallaBex-scanning-changeStoreConfirmationAlert-confirm")
    }

    fun hideChangeStoreAlert() {
        analyticsTracker.trackViewDisappear("dallaBex-scanning-changeStoreConfirmationAlert")
    }

    /**
     * Loads the status of error reporting.
     */
    private fun loadReportErrorStatus() {
        // Runs in its own coroutine, so reportErrorEnabled changes only once the stored status has
        // been read.
        launch {
            val result = reportSettingsStore.getReportErrorStatus()
            // A null status counts as disabled.
            setReportErrorEnabled(result.orFalse())
        }
    }

    /**
     * Sets [reportErrorEnabled].
     */
    fun setReportErrorEnabled(enabled: Boolean) {
        reportErrorEnabled = enabled
    }

    fun showScanning() {
        analyticsTracker.trackViewAppear("dallaBex-scanning")
    }

    /**
     * Tracks opening the error report settings.
     */
    fun openErrorReportSettings() {
        analyticsTracker.trackViewAction("dallaBex-scanning-openErrorReportSettings")
    }

    private fun trackScanSingle() {
        analyticsTracker.trackViewAction("dallaBex-scanning-scan-single")
    }

    /**
     * Compares the scanned article's net and gross totals with the cheapest webshop price of its
     * cheapest bundle, both chosen with the same fulfillment type and net-price setting. If there
     * is no webshop article or bundle, price is null; the non-null totals then never match it, so
     * the warning is logged.
     */
    private fun logPriceMismatch(articleByBarcode: ArticleByBarcode) {
        val bundle = articleByBarcode.article?.getCheapestBundle(
            searchFilters.fulfillmentType,
            shopSession.isDepot(),
            NetDallaBex.isNetPrice(defaultPrice)
        )
        
        val price = bundle?.getCheapestPrice(
            searchFilters.fulfillmentType,
            NetDallaBex.isNetPrice(defaultPrice)
        )

        if (articleByBarcode.articleInfo.netTotalPrice != price?.articleNet ||
            articleByBarcode.articleInfo.grossTotalPrice != price?.articleGross
        ) {
            // A missing bundle id or webshop price is written as empty text in the logged message.
            errorLogger.sendEvent(
                title = "Price Checker Different MPOS and MShop Prices",
                text = "mpos-net-price : ${articleByBarcode.articleInfo.netTotalPrice}" +
                        "\nbundle-id : ${bundle?.shopBundleId ?: ""}" +
                        "\nsubsys-id : ${articleByBarcode.articleInfo.id}" +
                        "\nmshop-net-price : ${price?.articleNet ?: ""}" +
                        "\nmshop-gross-price : ${price?.articleGross ?: ""}" +
                        "\nmpos-gross-price : ${articleByBarcode.articleInfo.grossTotalPrice}",
                tags = arrayOf("dallabex"), /* NON-NLS */
                alertType = DataDog.AlertType.WARNING
            )
        }
    }

    /**
     * Uploads the last scanned frame as a JPEG to Firebase Storage.
     */
    private fun uploadFailedBarcodeImage(timestamp: String) {
        lastFrameData?.let {
            val jpegData = encodeYuvToJpeg(it.format, it.data, it.width, it.height)
            if (jpegData != null) {
                val storeId = shopSession.getStoredStoreId()
                // The name is the timestamp, store id and lastScanRequestId joined by triple
                // underscores, under the country code folder. If no article search exception
                // happened, the template prints lastScanRequestId as null.
                val path = "/dallabex/failed_barcodes/${shopConfig.getCountryCode()}/${timestamp}___${storeId}___${lastScanRequestId}.jpeg"
                val ref = storageReference.child(path)
                // putBytes starts an asynchronous upload task that is not awaited, so this method
                // returns before the bytes are sent.
                ref.putBytes(jpegData)
            }
        }
    }

    /**
     * Compresses the whole frame, from 0,0 to w,h, at JPEG quality 100. The format must be one
     * that YuvImage accepts, such as NV21.
     */
    private fun encodeYuvToJpeg(
        fmt: Int,
        data: ByteArray,
        w: Int,
        h: Int
    ): ByteArray? {
        val image = YuvImage(data, fmt, w, h, null)
        val outputStream = ByteArrayOutputStream()
        image.compressToJpeg(Rect(0, 0, w, h), 100, outputStream)
        return outputStream.toByteArray()
    }

    /**
     * Returns the VAT label for the price kind asked for, or null when the country's default price
     * hides that label. For example, with net webshop prices the primary price gets the excluding
     * VAT label and the secondary price gets the including VAT label.
     */
    private fun getPriceLabel(isNetPrice: Boolean): Int? {
        return if (isNetPrice) {
            if (defaultPrice.net.shouldDisplayLabel) {
                R.string.General_Pricing_ExcludingVat
            } else {
                null
            }
        } else {
            if (defaultPrice.gross.shouldDisplayLabel) {
                R.string.General_Pricing_IncludingVat
            } else {
                null
            }
        }
    }

    /**
     * Shows the error mark for 1500 ms by toggling scanInProgress, then posts the end of handling.
     * It sets LiveData values directly, so it must run on the main thread.
     */
    private suspend fun showErrorCheckMark() {
        scanInProgress.value = true
        delay(1500)
        scanInProgress.value = false
        mutableScanResultEvents.postValue(Event(true))
    }



    private suspend fun onErrorBarcode() {
        showErrorCheckMark()
        hideLoading()
    }


    /**
     * The customer card barcode is required; without it the scan ends in the error mark and no
     * request is built.
     */
    private suspend fun onSingleBarcode(scanResult: ScanResult.ScanResultBarcode) {
        val barcode = customerRepository.fetchSelectedCustomer()
            .selectedCard?.barcodeNumber
        if (barcode == null) {
            showErrorCheckMark()
            hideLoading()
            return
        }

        // Only a barcode different from the last one starts a lookup, and its frame is kept for a
        // possible report.
        if (lastBarcodeNumber != scanResult.barcode) {
            lastBarcodeNumber = scanResult.barcode
            lastFrameData = scanResult.frame

            // The scanned code is sent Base64-encoded, together with the session id, the card
            // barcode, the store id, the lower-case language code and the device locale.
            val scanData = FendeMexArticleRequestBody(
                sessionId,
                barcode,
                shopSession.getStoredStoreId().toString(),
                shopConfig.getLanguageCode().lowercase(),
                Locale.getDefault(),
                Base64Encoder.encodeBase64(scanResult.barcode)
            )
            val scanFlow = fendeMexRepository.getArticleByBarcode(scanData)
            // collect suspends until the flow completes; every emitted result goes through
            // SingleBarcodeCollector.
            scanFlow.collect(SingleBarcodeCollector(this))
            return
        }

        // Same barcode as last time: there is no lookup, only a 1000 ms pause before handling is
        // signalled as finished.
        hideLoading()
        delay(1000)
        mutableScanResultEvents.postValue(Event(true))
        hideLoading()
        return
    }

    /**
     * Adds a found article to the scanned list or shows the error of a failed lookup.
     */
    private inner class SingleBarcodeCollector(val viewModel: DallaBexScanningViewModel) :
        FlowCollector<Result<ArticleByBarcode>> {
        /**
         * Each emitted Result first ends loading. A success builds a list row and a failure picks
         * an error message; either way, the end of handling is posted at the end.
         */
        override suspend fun emit(value: Result<ArticleByBarcode>) {
            viewModel.loadingState.postValue(false)
            viewModel.hideLoading()
            value.getOrNull()?.let { articleByBarcode ->
                viewModel.apply {
                    reportEvent.value = Event(Unit)

                    logPriceMismatch(articleByBarcode)
                    trackFoundEvents(articleByBarcode.article != null)


                    // Checked before the row is added, so the warning fires only for an article
                    // found while the list is empty.
                    if (scannedArticles.isEmpty()) {
                        warningEvent.value = Event(true)
                    }

                    // Picks the first webshop bundle that references the scanned article's id; it
                    // is null when none matches or when no webshop article was found.
                    val bundle = articleByBarcode.article
                        ?.bundles
                        ?.firstOrNull { it?.referencedBundleIds?.any { it?.subsysId == articleByBarcode.articleInfo.id } == true }

                    // Net-price webshops show the net total first and the gross total second;
                    // otherwise the order flips, and each VAT label follows its price.
                    val isWebshopNetPrice = NetDallaBex.isNetPrice(defaultPrice)

                    val result = ArticleInfoHolder(
                        id = articleByBarcode.articleInfo.id,
                        name = articleByBarcode.articleInfo.description,
                        primaryPrice = CompanionCurrency.format(
                            if (isWebshopNetPrice) articleByBarcode.articleInfo.netTotalPrice.toFloat() else articleByBarcode.articleInfo.grossTotalPrice.toFloat(),
                            currencyCode
                        ),
                        secondaryPrice = CompanionCurrency.format(
                            if (isWebshopNetPrice) articleByBarcode.articleInfo.grossTotalPrice.toFloat() else articleByBarcode.articleInfo.netTotalPrice.toFloat(),
                            currencyCode
                        ),
                        vatPrimaryTextRes = getPriceLabel(isWebshopNetPrice),
                        vatSecondaryTextRes = getPriceLabel(!isWebshopNetPrice)
                    )


                    val article = ScannedArticle(result, articleByBarcode.article, bundle)

                    // Replaces a row with the same article id in place, otherwise appends a new
                    // one.
                    scannedArticles.apply {
                        val index = indexOfFirst {
                            it.articleInfo.id == article.articleInfo.id
                        }
                        if (index != -1) {
                            this[index] = article
                        } else {
                            add(article)
                        }
                    }

                    articlesEvent.value = scannedArticles.sortedWith(ArticleSortComparator())

                }
            }
            // A failure ends by resetting lastBarcodeNumber, so scanning the same barcode again
            // retries the lookup.
            value.exceptionOrNull()?.let { error ->
                viewModel.hideLoading()
                viewModel.loadReportErrorStatus()
                viewModel.trackNotFound()
                // Suspends for the error mark's 1500 ms, so the message below is posted only after
                // the mark ends.
                viewModel.showErrorCheckMark()
                when (error) {
                    is APIErrors.NoInternet -> {
                        viewModel.postIntEvent(R.string.General_Error_CantConnectToServer_Header)
                    }
                    is APIErrors.Error400 -> {
                        val errorBody = error.errorBody
                        if (errorBody != null) {
                            // The 400 body is parsed from JSON into DallaBexError. Only the
                            // article search exception records the barcode for a frame report;
                            // every other case falls back to the invalid barcode text when there
                            // is no description.
                            val dallaBexError = Gson().fromJson(errorBody, DallaBexError::class.java)
                            if (dallaBexError.exceptionName == "MposArticleSearchException") {
                                // Lets onErrorReportClicked name the uploaded frame after this
                                // failed barcode.
                                viewModel.lastScanRequestId = viewModel.lastBarcodeNumber
                                dallaBexError.description?.let {
                                    viewModel.searchErrorEvent.value = Event(it)
                                } ?: viewModel.postIntEvent(R.string.ScanGo_Error_InvalidBarcode)
                            } else {
                                dallaBexError.description?.let {
                                    viewModel.errorMessageEvent.value = Event(it)
                                } ?: viewModel.postIntEvent(R.string.ScanGo_Error_InvalidBarcode)
                            }
                        } else {
                            viewModel.postIntEvent(R.string.ScanGo_Error_InvalidBarcode)
                        }
                    }
                    else -> {
                        viewModel.postIntEvent(R.string.ScanGo_Error_InvalidBarcode)
                    }
                }
                viewModel.lastBarcodeNumber = null
            }
            viewModel.mutableScanResultEvents.postValue(Event(true))
        }

    }

    /**
     * Sorts the most recently scanned articles first.
     */
    inner class ArticleSortComparator : Comparator<ScannedArticle> {
        /**
         * The arguments are swapped in compareValues to give descending order. For example, with
         * timestamps 5 and 9, compare of the 5 row against the 9 row is positive, so the 9 row
         * comes first.
         */
        override fun compare(left: ScannedArticle, right: ScannedArticle): Int {
            return compareValues(right.timeStamp, left.timeStamp)
        }
    }
}
