/*
 * Wraps the shopping-allowance endpoints of InvitationApi and turns their ApiResult responses into
 * Kotlin Result values, or a Flow of them. Activation first fetches a customer access token for
 * the ALEX realm and wraps it in BearerToken, while issuing uses a token the caller passes in. On
 * an API failure with a 400 error, each path clears ShoppingAllowanceStorage, the same store that
 * customerName reads. Dependencies are resolved lazily through Koin on first use.
 */
package allowance

import android.annotation.SuppressLint
import app.companion.BearerToken
import app.invitation.api.InvitationApi
import app.storage.AppPreferences
import app.storage.ShoppingAllowanceStorage
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.services.allowance.models.ActivationRequest
import com.pelratro.app.companion.data.services.allowance.models.ActivationResponse
import com.pelratro.app.companion.data.services.allowance.models.InvitationRequest
import com.pelratro.app.companion.data.services.allowance.models.InvitationResponse
import com.pelratro.app.companion.domain.errors.APIErrors
import errors.ErrorMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ShoppingAllowanceManager() : KoinComponent {
    private val allowanceApi: InvitationApi by inject()
    private val profileStore: ShoppingAllowanceStorage by inject()
    private val tokenProvider: UserManagerCompanion by inject()
    private val preferences: AppPreferences by inject()

    /**
     * Returns the stored shoppingAllowanceId, which the flow-based activation sends as the first
     * ActivationRequest field.
     */
    val customerName: String?
        get() = profileStore.shoppingAllowanceId

    suspend fun activateShoppingAllowance(activationRequestBody: ActivationRequest): Result<ActivationResponse> {
        // A token failure returns early without calling the API. The generic exception is used
        // only when that failure carries no throwable.
        val tokenResult = tokenProvider.retrieveIdamCustomerAccessTokenResult(IdamRealm.ALEX.id)
        if (tokenResult.isFailure) {
            return Result.failure(
                tokenResult.exceptionOrNull() ?: Exception("Error in: activateShoppingAllowance")
            )
        }
        val response = allowanceApi.activate(token = BearerToken(tokenResult.getOrThrow()).token, activationRequestBody)
        return if (response.isSuccess) {
            Result.success(response.getBodyOrThrow())
        } else {
            val error = response.getErrorOrNull()
            if (error != null) {
                // An error that is already an APIErrors passes through unchanged; any other error
                // is converted by the factory, so the 400 check below sees the mapped type.
                val apiError = error as? APIErrors ?: ErrorMapper.ApiErrorFactory.create(error)
                // A bad request invalidates the locally stored allowance
                if (apiError is APIErrors.Error400) {
                    profileStore.clear()
                }
                Result.failure(apiError)
            } else {
                Result.failure(
                    Exception("Error in: activateShoppingAllowance")
                )
            }
        }
    }


    @SuppressLint("CheckResult")
    suspend fun issueAllowance(
        token: String,
        body: InvitationRequest
    ): Result<InvitationResponse> {
        // Unlike activation, the token goes to the API exactly as given, without BearerToken
        // wrapping.
        val response = allowanceApi.generateInvite(token, body)
        return if (response.isSuccess) {
            Result.success(response.getBodyOrThrow())
        } else {
            val error = response.getErrorOrNull()
            if (error != null) {
                val apiError = error as? APIErrors ?: ErrorMapper.ApiErrorFactory.create(error)
                // Same rule as activation: a 400 clears the stored profile before the failure is
                // returned.
                if (apiError is APIErrors.Error400) {
                    profileStore.clear()
                }
                Result.failure(apiError)
            } else {
                Result.failure(
                    Exception("Error in: issueAllowance")
                )
            }
        }
    }

    /**
     * Sends an activation for the shopping allowance
     * @return Flow<Result<Unit>> The result of the activation, a success of Unit or a failure with the error
     */
    fun activateShoppingAllowanceFlow(): Flow<Result<Unit>> = flow {
        // The block runs only when the flow is collected, and it emits at most one Result per
        // collection.
        tokenProvider.retrieveIdamCustomerAccessTokenResult(IdamRealm.ALEX.id).onSuccess {
            // Null customerName or installation id is sent as an empty string; the last field is
            // the device language code, for example "en".
            val response = allowanceApi.activateLegacy(
                token = BearerToken(it).token,
                ActivationRequest(
                    customerName ?: "",
                    preferences.uniqueInstallationId ?: "",
                    Locale.getDefault().language
                )
            )

            if (response is ApiResult.Success) {
                response.body
                emit(Result.success(Unit))
            }

            // Uses the apiError from ApiResult directly, without the factory mapping the suspend
            // methods apply.
            if (response is ApiResult.Failure) {
                val error = response.apiError
                if (error is APIErrors.Error400) {
                    profileStore.clear()
                }
                emit(Result.failure(error))
            }
        }.onFailure {
            // A token failure is emitted as is, and no API call is made.
            emit(Result.failure(it))
        }
    }
}
