/*
 * Drives the barcode step of adding a business card during sign-up, from a raw scan to a server
 * check. A scan passes a type check, a repeat check against the last accepted number and a
 * digit-format check, then its frame is stored on the IO dispatcher and, after a short pause, the
 * number is sent to the sign-up repository. Each result the repository emits either posts the card
 * to add or resets the scan state and maps the error to a LiveData event or a string message.
 * scannedCardNumber, scanEnabled and the loading flag are shared across these steps, and each
 * outcome is also sent to analytics.
 */
package app.businesscard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.camera.SymbologyNames
import app.companion.AppBuildConfig
import app.companion.PhotoFileStorage
import app.extensions.Event
import scanner.CardRequest
import scanner.ScanResult
import app.user.SelfSignUpManager
import com.google.gson.Gson
import com.pelratro.app.companion.domain.errors.APIErrors
import com.pelratro.app.companion.domain.errors.signup.ValidationErrorBody
import com.pelratro.app.companion.domain.models.signup.CardToBeAdded
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

/**
 * Only fileIO among the constructor values is used here, to store the card frame; the repository
 * and tracker are resolved lazily through Koin on first access.
 */
class ScanCardViewModel constructor(private val versionProvider: AppBuildConfig, private val fileIO: PhotoFileStorage) : BaseViewModel() {

    private val cardRepository: SelfSignUpManager by inject()
    private val tracker: AnalyticsTracker by inject()

    /**
     * Raised once the frame is stored and lowered on every failure path and on each server result;
     * it is separate from the showLoading and hideLoading calls.
     */
    private val loadingMutable = MutableLiveData<Boolean>()
    val loading3: LiveData<Boolean>
        get() {
            return loadingMutable
        }

    private val successMutable = MutableLiveData<Event<Unit>>()
    val success: LiveData<Event<Unit>>
        get() = successMutable

    private val errorMutable = MutableLiveData<Event<Unit>>()
    val error: LiveData<Event<Unit>>
        get() = errorMutable

    private val nameMissingMutable = MutableLiveData<Event<Unit>>()
    val nameMissing: LiveData<Event<Unit>>
        get() = nameMissingMutable

    private val cardAddedMutable = MutableLiveData<Event<CardToBeAdded>>()
    val cardAdded: LiveData<Event<CardToBeAdded>>
        get() = cardAddedMutable

    private val scanSuccessMutable = MutableLiveData<Event<Unit>>()
    val scanSuccess: LiveData<Event<Unit>>
        get() = scanSuccessMutable

    /**
     * Written with postValue, so setErrorShown can run off the main thread.
     */
    private val errorVisibleMutable = MutableLiveData<Boolean>()
    val errorVisible: LiveData<Boolean> get() = errorVisibleMutable

    /**
     * Last number that passed the format check; it is cleared when storing fails or the server
     * returns an error, so the same card can then be retried.
     */
    private var scannedCardNumber: String? = null
    private var cardRequest: CardRequest? = null

    /**
     * Whether the scanner will listen for scanned codes or not
     */
    var scanEnabled = true
        /**
         * Callers switch this off through setScanEnabled; each failure path in this class switches
         * it back on.
         */
        private set

    private fun setErrorShown(visible: Boolean) {
        errorShown = visible
        errorVisibleMutable.postValue(visible)
    }

    /**
     * Uses setValue on loadingMutable, so it must run on the main thread.
     */
    fun resetScanner() {
        hideLoading()
        loadingMutable.value = false
        scanEnabled = true
    }

    fun setScanEnabled(enabled: Boolean){
        scanEnabled = enabled
    }

    /**
     * errorShown is declared below; member order does not matter for Kotlin properties.
     */
    fun toggleErrorShown() {
        setErrorShown(!errorShown)
    }

    private var errorShown = false
    /**
     * Checks run in a fixed order: result type, repeat number, digit format, then image storage,
     * then the server call.
     */
    fun onBarcodeScanned(code: ScanResult){
        launch {
            // A non-barcode result re-enables scanning and posts the success event without storing
            // anything.
            if (code !is ScanResult.ScanResultBarcode) {
                trackInvalidBarcode()
                /** Code is not barcode type (an error) */
                setScanEnabled(true)
                loadingMutable.value = false
                successMutable.value = Event(Unit)
                return@launch
            }
            
            // same card scanned again
            if (scannedCardNumber == code.barcode) {
                // A repeat of the last accepted number ends here, before storage or any server
                // call.
                hideLoading()
                launch { delay(1000) }
                hideLoading()
                return@launch
            }
            
            // A format mismatch returns without tracking, posting an event or changing
            // scanEnabled.
            if (!matchesBarcodeFormat(code.barcode, code.symbology)) {
                return@launch
            }
            trackValidBarcode()

            // Recorded only after the format check passes, so a rejected code never blocks a later
            // scan. Until a save or server check fails, scanning the same number again ends early
            // and never reaches the server or the file store.
            scannedCardNumber = code.barcode
            cardRequest = code.frame

            // fold is inline, so the suspending delay and setCardsToBeAdded can be called from its
            // lambdas.
            saveCardImage(code.frame).fold(
                onSuccess = {
                    /** Code has been saved */
                    loadingMutable.value = true

                    scanSuccessMutable.value = Event(Unit)

                    pendingCardNumber = code.barcode

                    delay(200)

                    setCardsToBeAdded(pendingCardNumber.toString())
                },
                onFailure = {
                    /** Code could not be saved for some reason */
                    scannedCardNumber = null
                    setScanEnabled(true)
                    loadingMutable.value = false
                    successMutable.value = Event(Unit)
                }
            )
        }
    }

    /**
     * Digits only, with an exact length per symbology. For example, "4006381333931" (13 digits)
     * passes as ean13, while interleaved2of5 and code128 need exactly 22 digits. A null or any
     * other symbology is rejected.
     */
    private fun matchesBarcodeFormat(barcodeNumber: String, symbol: SymbologyNames.Symbology?): Boolean {
        return when(symbol) {
            // uses regular expression
            SymbologyNames.Symbology.ean13 -> Regex("^[0-9]{13}$").matches(barcodeNumber)
            SymbologyNames.Symbology.interleaved2of5 -> Regex("^[0-9]{22}$").matches(barcodeNumber)
            SymbologyNames.Symbology.code128 -> Regex("^[0-9]{22}$").matches(barcodeNumber)
            else -> false
        }
    }

    /**
     * Sends the server-error analytics action and posts the generic unknown-error message.
     */
    private fun showUnknownError(){
        trackServerError()
        postIntEvent(R.string.General_Error_Unknown_Body)
    }


    /**
     * Public and set to the barcode just before the 200 ms pause; the server call reads it back
     * after the pause.
     */
    var pendingCardNumber: String? = null
    /**
     * Moves the file write onto the IO dispatcher and returns the Result from storeSignUpCardImage
     * unchanged.
     */
    private suspend fun saveCardImage(cardRequest: CardRequest) = withContext(Dispatchers.IO){
        fileIO.storeSignUpCardImage(cardRequest)
    }

    /**
     * Handles every Result the repository flow emits. A success posts the card to add. A failure
     * resets the scan state before the error is mapped.
     */
    private suspend fun setCardsToBeAdded(cardNumber: String) {
        showLoading()
        cardRepository.setCardsToBeAdded(cardNumber).collect {
            hideLoading()
            loadingMutable.value = false


            // getOrThrow cannot throw on this branch, because isSuccess was checked first.
            if (it.isSuccess){
                trackServerValid()
                    cardAddedMutable.value = Event(it.getOrThrow())
            }
            val err = it.exceptionOrNull()
            if (err != null){
                scannedCardNumber = null
                setScanEnabled(true)
                loadingMutable.value = false
//                enable scanner again and present the matching error
                when (err) {
                    is APIErrors.Error400 -> {
                        val errorBody = err.errorBody

                        var error: ValidationErrorBody? = null
                        if (errorBody != null) {
                            // A body that Gson cannot parse becomes null, so it falls through to
                            // the generic invalid-server branch.
                            error = try { Gson().getAdapter(ValidationErrorBody::class.java).fromJson(errorBody) } catch (e: Exception) { null }
                        }
                        if (error != null && error.error != null) {
//                            check if name is missing
                            if (error.error.contains("personNameIsMissing")) {
                                trackNoName()
                                nameMissingMutable.value = Event(Unit)
                            } else {
                                trackInvalidServer()
                                errorMutable.value = Event(Unit)
                            }
                        } else {
                            trackInvalidServer()
                            errorMutable.value = Event(Unit)
                        }
                    }
                    is APIErrors.Error404 -> {
                        // A 404 is tracked as not found but posts the success event.
                        trackNotFound()
                        successMutable.value = Event(Unit)
                    }

                    is APIErrors.Error409 -> {
                        //                        check for accountAlreadyConnected
                        val errorBody = err.errorBody

                        var error: ValidationErrorBody? = null
                        if (errorBody != null) {
                            // Same lenient parsing as the 400 branch; only
                            // "accountAlreadyConnected" gets the business-specific message.
                            error = try { Gson().getAdapter(ValidationErrorBody::class.java).fromJson(errorBody) } catch (e: Exception) { null }
                        }
                        if (error != null && error.error != null) {
                            if (error.error.contains("accountAlreadyConnected")) {
                                trackAlreadyConnected()
                                //                        show message specific to error
                                postIntEvent(R.string.ScanCard_ErrorSnackbar_MessageBusiness)
                            } else {
                                showUnknownError()
                            }
                        } else {
                            showUnknownError()
                        }
                    }
                    is APIErrors.Error423 -> {
                        // A 423 is tracked as a blocked person and posts the same error event as
                        // an invalid 400.
                        trackPersonBlocked()
                        errorMutable.value = Event(Unit)
                    }
                    is APIErrors.NoInternet -> {
                        // The offline case posts the connection message and sends no analytics
                        // action.
                        postIntEvent(R.string.General_Error_CantConnectToServer_Header)

                    }
                    else -> {
                        // Any other error type ends as an unknown error.
                        showUnknownError()
                    }
                }
            }
        }
    }

    /**
     * e.g. registration-addBusiness-scanCard-barcode-invalid
     */
    private fun trackInvalidBarcode() {
        // Each track helper below sends one fixed view-action key; the keys tell the outcomes
        // apart in analytics.
        tracker.trackViewAction("registration-addBusiness-scanCard-barcode-invalid")
    }

    private fun trackValidBarcode() {
        tracker.trackViewAction("registration-addBusiness-scanCard-barcode-valid")
    }

    private fun trackServerError() {
        tracker.trackViewAction("registration-addBusiness-scanCard-serverValidation-error")
    }

    private fun trackServerValid() {
        tracker.trackViewAction("registration-addBusiness-scanCard-serverValidation-valid")
    }

    private fun trackAlreadyConnected() {
        tracker.trackViewAction("registration-addBusiness-scanCard-serverValidation-alreadyConnected")
    }

    private fun trackPersonBlocked() {
        tracker.trackViewAction("registration-addBusiness-scanCard-serverValidation-personBlocked")
    }

    private fun trackInvalidServer() {
        tracker.trackViewAction("registration-addBusiness-scanCard-serverValidation-invalid")
    }

    private fun trackNotFound() {
        tracker.trackViewAction("registration-addBusiness-scanCard-serverValidation-notFound")
    }

    private fun trackNoName() {
        tracker.trackViewAction("registration-addBusiness-scanCard-serverValidation-noName")
    }


    /**
     * Pairs with trackScreenClosed, which sends the disappear event for the same screen key.
     */
    fun trackScreenOpened() {
        tracker.trackViewAppear("registration-addBusiness-scanCard")
    }

    fun trackScreenClosed() {
        tracker.trackViewDisappear("registration-addBusiness-scanCard")
    }

    /**
     * Called from outside this class; nothing here calls it.
     */
    fun trackErrorHideAuto(){
        tracker.trackViewAction("registration-addBusiness-scanCard-error-hide-auto")
    }
    /**
     * Called from outside this class, separate from toggleErrorShown.
     */
    fun trackErrorShown(){
        tracker.trackViewAction("registration-addBusiness-scanCard-error-show")
    }
}
