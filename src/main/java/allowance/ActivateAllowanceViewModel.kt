/*
 * Runs shopping allowance activation and reports its outcome and analytics. activateAllowance
 * emits true on successSubject as a busy flag. It then calls ShoppingAllowanceManager in a
 * coroutine with the allowance id, the installation id and the device language. When the call
 * returns it emits false and routes the result: an error-free response goes to
 * activationResultSubject with the id, a response with errors goes to errorMessageSubject, and a
 * failed call goes to errorSubject. The click handlers only send tracking events.
 */
package allowance

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.storage.AppPreferences
import app.extensions.logErrorForObject
import com.google.gson.Gson
import com.pelratro.app.companion.data.services.allowance.models.ActivationRequest
import com.pelratro.app.companion.data.services.allowance.models.ActivationResponse
import com.pelratro.app.companion.data.services.allowance.models.AllowanceErrorResponse
import com.pelratro.app.companion.domain.errors.APIErrors
import errors.ErrorMapper
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.util.Locale
import com.jakewharton.rxrelay2.PublishRelay

class ActivateAllowanceViewModel(private val trackingClient: AnalyticsTracker) : BaseViewModel() {

    private val activationService: ShoppingAllowanceManager by lazy {
        getKoin().get<ShoppingAllowanceManager>()
    }

    private val allowanceRepository: AppPreferences by lazy {
        getKoin().get<AppPreferences>()
    }

    val successSubject = PublishRelay.create<Boolean>()
    val activationResultSubject = PublishRelay.create<Pair<ActivationResponse, String>>()
    val errorSubject = PublishRelay.create<Pair<APIErrors, String?>>()
    val errorMessageSubject = PublishRelay.create<String>()

    /**
     * Reads the error body as an AllowanceErrorResponse and returns its description; any exception
     * while reading or parsing gives null.
     */
    private fun parseErrorDescription(responseBody: ResponseBody?): String? {
        var description: String? = null
        return try {
            val errorResponse = Gson().fromJson(responseBody?.string(), AllowanceErrorResponse::class.java)
            description = errorResponse.description
            description
        } catch (e: Exception) {
            description
        }
    }

    private fun handleActivationResponse(response: ActivationResponse, code: String) {
        // A response counts as a success only when both errorCode and errorMessage are null. An
        // error code alone is still tracked as an error and emits an empty message.
        if (response.errorCode == null && response.errorMessage == null) {
            trackObtainSuccess()
            activationResultSubject.accept(Pair(response, code))
        } else {
            trackObtainError()
            errorMessageSubject.accept(response.errorMessage ?: "")
        }
    }

    private fun trackCloseEvent() {
        trackingClient.trackViewDisappear("shoppingAllowance-activate")
        trackingClient.trackEvent("Feature.Close", EventParams("name", "shoppingAllowance-activate"))
    }

    private fun trackOpenEvent() {
        trackingClient.trackEvent(
            "Feature.Open",
            EventParams("name", "shoppingAllowance-activate"),
            EventParams("source", "home")
        )
        trackingClient.trackViewAppear("shoppingAllowance-activate")
    }

    fun activateAllowance(allowanceId: String) {
        // Signals busy before the request; each result path below emits false again.
        successSubject.accept(true)

        launch {
            // Without a stored installation id, the request carries an empty string.
            val id = allowanceRepository.uniqueInstallationId ?: ""
            val language = Locale.getDefault().language
            val result = activationService.activateShoppingAllowance(ActivationRequest(allowanceId, id, language))
            result.onSuccess { response ->
                successSubject.accept(false)
                handleActivationResponse(response, allowanceId)
            }
            result.onFailure { throwable ->
                val error = throwable as? APIErrors ?: ErrorMapper.create(throwable)
                // The server's description is read only for an HTTP 400 that maps to Error400;
                // every other failure pairs the error with null.
                val description = if (throwable is HttpException && error is APIErrors.Error400) {
                    val errorResponse = throwable.response()
                    parseErrorDescription(errorResponse?.errorBody())
                } else null
                // On failure the error is emitted before the busy flag clears, while on success
                // the flag clears first.
                errorSubject.accept(Pair(error, description))
                successSubject.accept(false)
                throwable.logErrorForObject(this, "activateAllowance")
                trackObtainError()
            }
        }
    }

    private fun trackActivateEvent() {
        trackingClient.trackViewAction("shoppingAllowance-activate-activate")
    }

    private fun trackObtainError() {
        trackingClient.trackViewAction("shoppingAllowance-activate-obtain-error")
    }

    private fun trackOpenByUrl() {
        trackingClient.trackViewAction("shoppingAllowance-activate-openByURL")
    }

    private fun trackObtainSuccess() {
        trackingClient.trackViewAction("shoppingAllowance-activate-obtain-success")
    }

    /**
     * Only tracks the tap; activation itself starts through activateAllowance.
     */
    fun onActivateClicked() {
        trackActivateEvent()
    }

    fun onCloseClicked() {
        trackCloseEvent()
    }

    fun onOpenClicked() {
        trackOpenEvent()
    }

    fun onOpenByUrlClicked() {
        trackOpenByUrl()
    }
}
