/*
 * Drives a forgot-password screen: resetPassword emits true on the reset flag, builds locale and
 * redirect parameters, calls the auth API inside a coroutine and reports the outcome through
 * relays exposed as read-only Observables. On success the flag goes false and the response body is
 * emitted; on failure the flag goes false, the APIErrors is emitted and, for non-5xx HTTP errors
 * carrying a body, a numeric error code is extracted. The remaining methods forward fixed screen
 * event names to an analytics tracker fetched lazily through Koin.
 */
package app.login.forgotpassword

import app.analytics.AnalyticsTracker
import app.auth.api.AuthApi
import app.base.BaseViewModel
import app.companion.DataDog
import app.extensions.logErrorForObject
import app.user.CountryManager
import com.google.gson.Gson
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.services.oauth.model.IdamErrorResponse
import com.pelratro.app.companion.data.services.oauth.model.IdamResponse
import com.pelratro.app.companion.domain.errors.APIErrors
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.koin.core.component.get
import retrofit2.HttpException
import io.reactivex.Observable
import java.util.Locale
import com.jakewharton.rxrelay2.PublishRelay

class ForgotPasswordViewModel(
    private val idamService: AuthApi,
    private val countryManager: CountryManager,
    private val dataDog: DataDog
) : BaseViewModel() {
    /**
     * PublishRelay replays nothing, so a subscriber attached after resetPassword emits misses
     * those values; the UI must subscribe to these streams first.
     */
    private val idamResponseRelay = PublishRelay.create<IdamResponse>()
    private val resetSuccessRelay = PublishRelay.create<Boolean>()
    private val errorsRelay = PublishRelay.create<APIErrors>()
    private val errorCodeRelay = PublishRelay.create<Int>()

    /**
     * Resolved from Koin on the first tracking call, not at construction.
     */
    private val tracker: AnalyticsTracker by lazy { get() }

    val errors: Observable<APIErrors>
        get() = errorsRelay
    val errorCodes: Observable<Int>
        get() = errorCodeRelay
    val resetSuccess: Observable<Boolean>
        get() = resetSuccessRelay
    val idamResponse: Observable<IdamResponse>
        get() = idamResponseRelay

    /**
     * Reads the body as a string, which consumes it, then takes the errorCode of the first element
     * of the first inner list. Example: errorCode "1234" emits 1234. A null at any level emits
     * nothing, while malformed JSON, an empty list or a non-numeric code throws and ends in the
     * catch, which emits 0.
     */
    private fun parseErrorResponse(body: ResponseBody) {
        try {
            // the IDAM error body wraps error codes in a list of lists
            val rawBody = body.string()
            val errorBody = Gson().fromJson(rawBody, IdamErrorResponse::class.java)
            val result = errorBody.results?.get(0)?.get(0)?.errorCode
            if (result != null) {
                val errorCode = Integer.parseInt(result)
                errorCodeRelay.accept(errorCode)
            }
        } catch (e: Exception) {
            dataDog.sendEvent("IDAM error parsing", e.toString(), emptyArray())
            errorCodeRelay.accept(0)
        }
    }

    fun resetPassword(email: String, buildVersion: String) {
        tracker.trackViewAction("login-forgotPassword-reset")
        // Emitted synchronously before the coroutine starts, so observers see true before any
        // result.
        resetSuccessRelay.accept(true)

        launch {
            // Locale.ROOT keeps the upper-casing independent of the device language.
            val countryCode = countryManager.getCountryCode().uppercase(Locale.ROOT)
            val languageTag = Locale.getDefault().toLanguageTag()
            val uiLocale = languageTag.replace("_", "-") // make sure to have dash instead of underscore: en_US > en-US
            val successUrl = "companionapp$buildVersion://redirect/forgotPasswordSuccess"
            val errorUrl = "companionapp$buildVersion://redirect/forgotPasswordExpired"

            val response = idamService.resetPassword(email, "CUST", countryCode, uiLocale, successUrl, errorUrl)

            if (response is ApiResult.Success) {
                // A success with a null body still clears the flag but emits no IdamResponse.
                val idamResponse = response.body
                resetSuccessRelay.accept(false)
                if (idamResponse != null) {
                    idamResponseRelay.accept(idamResponse)
                }
            }
            if (response is ApiResult.Failure) {
                val error = response.apiError

                error.logErrorForObject(this, "resetPassword")

                resetSuccessRelay.accept(false)
                // errors is emitted before any code from parseErrorResponse, so observers of both
                // see the general error first.
                errorsRelay.accept(error)
                if (error.rootException is HttpException) {
                    // 5xx responses and responses without an error body skip parsing, leaving
                    // errorCodes silent.
                    if ((error.rootException as HttpException).code() !in 500..599 &&
                        (error.rootException as HttpException).response()?.errorBody() != null) {
                        parseErrorResponse((error.rootException as HttpException).response()!!.errorBody()!!)
                    }
                }
            }
        }
    }

    fun trackEmailSent() {
        tracker.trackViewAppear("login-forgotPassword-emailSent")
    }

    fun trackWrongEmailLocal() {
        tracker.trackViewAction("login-forgotPassword-wrongEmail-local")
    }

    /**
     * Passes any caller-supplied name straight through as a view action.
     */
    fun trackEvent(event: String) {
        tracker.trackViewAction(event)
    }

    fun startScreenTracking() {
        tracker.trackViewAppear("login-forgotPassword")
    }

    fun stopScreenTracking() {
        tracker.trackViewDisappear("login-forgotPassword")
    }

    fun stopEmailSentTracking() {
        tracker.trackViewDisappear("login-forgotPassword-emailSent")
    }

    fun trackEmailSentOk() {
        tracker.trackViewAction("login-forgotPassword-emailSent-ok")
    }
}
