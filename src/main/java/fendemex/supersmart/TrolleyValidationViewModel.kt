/*
 * Runs the trolley-validation screen of the self-scanning checkout and turns the repository's
 * validation and lookup results into LiveData that the view observes: title, overlay button,
 * animation resource, loading flag and one-shot events. startValidation shows the processing state
 * and collects validateOrder for the stored session through ValidationResultCollector. Failures
 * there are retried up to three times before the failure screen is shown, while onRefreshClicked
 * runs a lookup through LookupResultCollector instead. Both collectors set currentStateName, whose
 * observer logs view swaps, and write to the same LiveData fields, so whichever emits last decides
 * what the screen shows.
 */
package fendemex.supersmart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventParams
import app.extensions.Event
import app.fendemex.viewmodels.FendeMexBase
import app.user.CountryManager
import app.user.QualtricsSurveyManager.ScanGoResult
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import com.pelratro.app.companion.domain.models.fendemex.FendeMexResult
import com.pelratro.app.companion.domain.models.fendemex.supersmart.ValidationResult
import de.metro.alex.customer.priterix.makro.R
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class TrolleyValidationViewModel(
    private val countryManager: CountryManager
) : FendeMexBase() {

    /**
     * Number of failed validation attempts in the current run. The retry branch raises it, and it
     * is reset to 0 only when the code gives up.
     */
    private var retryCount = 0

    /**
     * The country default is read only when a price is first formatted, not when the view model is
     * built.
     */
    private val priceLazy = lazy { countryManager.getDefault2().price }
    private val price get() = priceLazy.value

    private val _lookupEvents: MutableLiveData<Event<Unit>> = MutableLiveData()
    val lookupEvents: LiveData<Event<Unit>> = _lookupEvents
    private val _uiState: MutableLiveData<ValidationTitle> = MutableLiveData()
    private val _animationPath = MutableLiveData<Int>()
    private val _showOverlayState = MutableLiveData<ButtonState>()
    private val _loadingVisible: MutableLiveData<Boolean> = MutableLiveData()
    private val _exitEvents: MutableLiveData<Event<Unit>> = MutableLiveData()

    /**
     * Stays CANCEL until a validation result arrives. It is updated through its result, never
     * replaced from outside.
     */
    var fendeMexResult = FendeMexResult(ScanGoResult.CANCEL, false)
        private set

    /**
     * Delegates.observable runs on every assignment, even when the value is the same. So each
     * assignment logs a Disappear for the old name and an Appear for the new one.
     */
    private var currentStateName by Delegates.observable(
        "scanGo-supersmart-cartVerification"
    ) { _, previousViewName, viewName -> logViewSwap(previousViewName, viewName) }

    private fun clearSession() {
        launch {
            repository.clearSession()
        }
    }

    val uiState: LiveData<ValidationTitle> = _uiState
    val animationPath: LiveData<Int> = _animationPath
    val showOverlayState: LiveData<ButtonState> = _showOverlayState
    val loadingVisible: LiveData<Boolean> = _loadingVisible
    val exitEvents: LiveData<Event<Unit>> = _exitEvents

    fun onExitFendeMexClicked() {
        // The exit event is set only after clearSession has returned, so the view does not leave
        // before the session is cleared.
        viewModelScope.launch {
            repository.clearSession()
            _exitEvents.value = Event(Unit)
        }
    }

    fun onRefreshClicked() {
        logEvent("scanGo-supersmart-cartInvalid-refresh")
        requestLookup()
    }

    fun logEvent(eventParameter: String) {
        trackEvent("View.Action", EventParams("name", eventParameter))
    }

    fun startValidation() {
        _uiState.value = ValidationTitle.ProcessingTitle()
        _showOverlayState.value = ButtonState.Hidden()
        _loadingVisible.value = true
        // If getSession returns null, no collector runs, and the screen stays in the processing
        // state with loading visible.
        requestValidation()
        trackEvent("View.Appear", EventParams("name", "scanGo-supersmart-cartVerification"))
    }

    fun onViewDisappeared() {
        trackEvent("View.Disappear", EventParams("name", currentStateName))
    }

    /**
     * Called only from the currentStateName observer, so the analytics view names follow the state
     * names the collectors assign.
     */
    private fun logViewSwap(previousViewName: String, viewName: String) {
        trackEvent("View.Disappear", EventParams("name", previousViewName))
        trackEvent("View.Appear", EventParams("name", viewName))
    }

    private fun requestValidation() {
        launch {
            repository.getSession()?.let {
                repository.validateOrder(it).collect(ValidationResultCollector())
            }
        }
    }

    private fun requestLookup() {
        launch {
            repository.getSession()?.let {
                repository.lookUp(it).collect(LookupResultCollector())
            }
        }
    }

    /**
     * Unlike validation, a lookup never changes fendeMexResult and never retries on failure.
     */
    private inner class LookupResultCollector: FlowCollector<Result<ValidationResult>> {
        override suspend fun emit(value: Result<ValidationResult>) {
            value.onSuccess {
                when (it) {
                    is ValidationResult.Success -> {
                        // The session is cleared as soon as the cart is confirmed valid, before
                        // the UI is updated.
                        clearSession()
                        // When the result has no price, the title argument is null and the string
                        // without a placeholder is chosen. Otherwise the amount is formatted with
                        // the country's currency.
                        _uiState.value = ValidationTitle.PriceTitle(
                            it.price?.let { amount -> CompanionCurrency.format(amount.toFloat(), price.currency) },
                            if (it.price != null) R.string.ScanGo_Supersmart_Validation_Success_Title
                            else R.string.ScanGo_Supersmart_Validation_Success_Title_WithoutPlaceholder
                        )
                        _showOverlayState.value = ButtonState.ShowMyCardButton("scanGo-supersmart-cartValid-showCard")
                        _animationPath.value = R.raw.lottie_scan_and_go_validation_success
                        _loadingVisible.value = true
                        currentStateName = "scanGo-supersmart-cartVerification-success"
                        logCartVerificationResult(true)
                    }

                    else -> {
                        _uiState.value = ValidationTitle.AssistanceTitle()
                        _showOverlayState.value = ButtonState.RefreshButton()
                        _animationPath.value = R.raw.lottie_scan_and_go_validation_exception
                        _loadingVisible.value = false
                        currentStateName = "scanGo-supersmart-cartVerification-failure"
                        logCartVerificationResult(false)
                    }
                }
            }
            value.onFailure {
                // The session is cleared so that the failure screen, which only offers the card
                // button, does not leave a stale session behind.
                clearSession()
                _uiState.value = ValidationTitle.FailureTitle()
                _showOverlayState.value = ButtonState.ShowMyCardButton("scanGo-supersmart-cartVerificationFailure-showCard")
                _animationPath.value = R.raw.lottie_scan_and_use_regular_till
                _loadingVisible.value = true
                currentStateName = "scanGo-supersmart-cartVerification-failure"
                logCartVerificationResult(false)
            }
        }
    }

    /**
     * Records the outcome in fendeMexResult: SUCCESS for a valid cart, VALIDATION_ERROR for any
     * other ValidationResult, and LOOKUP_FAILED once the retries run out.
     */
    private inner class ValidationResultCollector : FlowCollector<Result<ValidationResult>> {
        override suspend fun emit(value: Result<ValidationResult>) {
            value.onSuccess {
                when (it) {
                    is ValidationResult.Success -> {
                        fendeMexResult.result = ScanGoResult.SUCCESS
                        clearSession()
                        _uiState.value = ValidationTitle.PriceTitle(
                            it.price?.let { amount -> CompanionCurrency.format(amount.toFloat(), price.currency) },
                            if (it.price != null) R.string.ScanGo_Supersmart_Validation_Success_Title
                            else R.string.ScanGo_Supersmart_Validation_Success_Title_WithoutPlaceholder
                        )
                        _loadingVisible.value = true
                        currentStateName = "scanGo-supersmart-cartValid"
                        _showOverlayState.value = ButtonState.ShowMyCardButton("scanGo-supersmart-cartValid-showCard")
                        _animationPath.value = R.raw.lottie_scan_and_go_validation_success
                        logCartVerificationResult(true)
                    }

                    else -> {
                        // An invalid cart keeps its session so that the Refresh button can run a
                        // lookup on it.
                        fendeMexResult.result = ScanGoResult.VALIDATION_ERROR
                        _uiState.value = ValidationTitle.AssistanceTitle()
                        _showOverlayState.value = ButtonState.RefreshButton()
                        _animationPath.value = R.raw.lottie_scan_and_go_validation_exception
                        _loadingVisible.value = false
                        currentStateName = "scanGo-supersmart-cartInvalid"
                        logCartVerificationResult(false)
                    }
                }
            }
            value.onFailure {
                // Retry the validation up to three times before giving up.
                if (++retryCount <= 3) {
                    // postValue is used here instead of direct assignment, so observers receive
                    // the event asynchronously.
                    _lookupEvents.postValue(Event(Unit))
                    requestValidation()
                } else {
                    fendeMexResult.result = ScanGoResult.LOOKUP_FAILED
                    clearSession()
                    // The count is reset before logCartVerificationResult, so a run that gives up
                    // reports retry 0.
                    retryCount = 0
                    _uiState.value = ValidationTitle.FailureTitle()
                    _showOverlayState.value = ButtonState.ShowMyCardButton("scanGo-supersmart-cartVerificationFailure-showCard")
                    _animationPath.value = R.raw.lottie_scan_and_use_regular_till
                    _loadingVisible.value = true
                    currentStateName = "scanGo-supersmart-cartVerification-failure"
                    logCartVerificationResult(false)
                }
            }
        }
    }

    /**
     * Sends two events: a View.Action with a success or failure name, and a CartVerification event
     * carrying the current retryCount. For example, a success after two failed attempts reports
     * retry 2.
     */
    private fun logCartVerificationResult(isSuccessful: Boolean) {
        when (isSuccessful) {
            true -> {
                trackEvent(
                    "View.Action",
                    EventParams("name", "scanGo-supersmart-cartVerification-success")
                )
                trackEvent(
                    "ScanGo.Supersmart.CartVerification",
                    EventParams("result", "success"),
                    EventParams("retry", retryCount)
                )
            }
            false -> {
                trackEvent(
                    "View.Action",
                    EventParams("name", "scanGo-supersmart-cartVerification-failure")
                )
                trackEvent(
                    "ScanGo.Supersmart.CartVerification",
                    EventParams("result", "failure"),
                    EventParams("retry", retryCount)
                )
            }
        }
    }
}
