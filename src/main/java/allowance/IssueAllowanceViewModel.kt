/*
 * Requests a shopping-allowance invitation for the current user and reports the outcome to
 * observers through three relays, while recording analytics for the sharing screen. issueAllowance
 * first fetches an access token, then calls the allowance service with a bearer header, the
 * selected card's barcode and the device language. Every outcome, whether token failure, service
 * failure or success, emits false on loadingRelay before publishing a response or an error. The
 * open, close and share hooks only forward to the tracker.
 */
package allowance

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.extensions.logErrorForObject
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.api.IdamRealm
import com.google.gson.Gson
import com.pelratro.app.companion.data.services.allowance.models.AllowanceErrorResponse
import com.pelratro.app.companion.data.services.allowance.models.InvitationRequest
import com.pelratro.app.companion.data.services.allowance.models.InvitationResponse
import com.pelratro.app.companion.domain.errors.APIErrors
import errors.ErrorMapper
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.koin.core.component.inject
import com.jakewharton.rxrelay2.PublishRelay
import retrofit2.HttpException
import java.util.Locale

class IssueAllowanceViewModel(
    private val userManager: UserManagerCompanion
) : BaseViewModel() {

    /**
     * Emits true when a request starts and false before each success or error is published.
     */
    val loadingRelay: PublishRelay<Boolean> = PublishRelay.create()
    val responseRelay: PublishRelay<InvitationResponse> = PublishRelay.create()
    /**
     * The second value is a server-supplied description, set only for an HTTP 400 whose body
     * parses, otherwise null.
     */
    val errorRelay: PublishRelay<Pair<APIErrors, String?>> = PublishRelay.create()

    /**
     * Both dependencies are resolved lazily through Koin on first use.
     */
    private val tracker by inject<AnalyticsTracker>()
    private val allowanceService by inject<ShoppingAllowanceManager>()

    private fun trackFeatureClose() {
        tracker.trackViewDisappear("shoppingAllowance-share")
        tracker.trackEvent("Feature.Close", EventParams(key = "name", value = "shoppingAllowance-share"))
    }

    private fun trackFeatureOpen() {
        tracker.trackEvent(
            "Feature.Open",
            EventParams(key = "name", value = "shoppingAllowance-share"),
            EventParams(key = "source", value = "home")
        )
        tracker.trackViewAppear("shoppingAllowance-share")
    }

    // Reads the description from an allowance error body; null if the body is missing or unparsable.
    private fun parseErrorDescription(errorBody: ResponseBody?): String? =
        try {
            // A null body makes Gson return null, so reading description throws; that exception is
            // caught and yields null, as does malformed JSON.
            Gson().fromJson(
                errorBody?.string(),
                AllowanceErrorResponse::class.java
            ).description
        } catch (exception: Exception) {
            null
        }

    fun issueAllowance() {
        loadingRelay.accept(true)
        launch {
            // Token failure skips the service call entirely and goes to the outer onFailure
            // branch.
            userManager.retrieveIdamCustomerAccessTokenResult(IdamRealm.ALEX.id).onSuccess { token ->
                "Bearer $token".let { bearerToken ->
                    var retailerId = ""
                    // retailerId stays empty unless a card is selected and it has a barcode.
                    if (userManager.isCustomerCardSelected()) {
                        retailerId = userManager.fetchSelectedCustomer().selectedCard?.barcodeNumber.orEmpty()
                    }
                    allowanceService.issueAllowance(
                        bearerToken,
                        InvitationRequest(
                            retailerId,
                            Locale.getDefault().language
                        )
                    ).onSuccess { response ->
                        loadingRelay.accept(false)
                        responseRelay.accept(response)
                        trackObtainSuccess()
                    }.onFailure { exception ->
                        loadingRelay.accept(false)
                        val error: APIErrors = ErrorMapper.create(exception)
                        errorRelay.accept(
                            ErrorMapper.create(exception) to if (exception is HttpException && error is APIErrors.Error400) {
                                parseErrorDescription(exception.response()?.errorBody())
                            } else {
                                null
                            }
                        )
                        exception.logErrorForObject(this@launch, "issueAllowance")
                        trackObtainError()
                    }
                }
            }.onFailure { exception ->
                loadingRelay.accept(false)
                // Token errors never carry a description because no response body exists yet.
                errorRelay.accept(ErrorMapper.create(exception) to null)
                exception.logErrorForObject(this@launch, "issueAllowance")
                trackObtainError()
            }
        }
    }

    private fun trackObtainError() {
        tracker.trackViewAction("shoppingAllowance-share-obtain-error")
    }

    private fun trackShare() {
        tracker.trackViewAction("shoppingAllowance-share-share")
    }

    private fun trackObtainSuccess() {
        tracker.trackViewAction("shoppingAllowance-share-obtain-success")
    }

    fun onShareClosed() {
        trackFeatureClose()
    }

    fun onShareShared() {
        trackShare()
    }

    /**
     * Open tracks the event before the view appearance, while close records disappearance before
     * its event.
     */
    fun onShareOpened() {
        trackFeatureOpen()
    }
}
