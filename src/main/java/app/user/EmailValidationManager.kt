/*
 * Checks one email address against a remote validation service and emits the verdict as a single
 * Result in a flow. It first fetches a client token for the ALEX realm from TokenManager and wraps
 * it as a bearer token. It then reads that address's entry from the JSON reply into an
 * EmailValidationStatusBody with Gson.
 */
package app.user

import api.EmailValidationApi
import app.companion.BearerToken
import app.extensions.JsonConverter
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.services.signup.models.EMailResult
import com.pelratro.app.companion.data.services.signup.models.EmailValidationStatusBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

class EmailValidationManager(
    private val emailValidationService: EmailValidationApi,
    private val userManager: TokenManager,
) {

    // Emits a failure only when the address is reported as bad; every other outcome counts as passed
    suspend fun validate(email: String): Flow<Result<Unit>> = flow {
        val initialToken = userManager.retrieveIdamClientAccessToken(IdamRealm.ALEX)
            .fold({ it }, {
                emit(Result.success(Unit))
                return@flow
            })
        val token = BearerToken(initialToken).token

        when (val response = emailValidationService.validateEmails(token, arrayOf(email))) {
            is ApiResult.Success -> {
                val responseBody = response.body
                // A successful call with no body is treated as a pass.
                if (responseBody == null) {
                    emit(Result.success(Unit))
                    return@flow
                }
                var result: Result<Unit> = Result.success(Unit)
                try {
                    // The reply is keyed by address, so only this email's entry is parsed; a
                    // missing key makes get throw, and the catch below turns that into success.
                    val body =
                        JSONObject(responseBody.string()).get(email).toString()
                            .let { JsonConverter.gson.fromJson<EmailValidationStatusBody>(it, EmailValidationStatusTypeToken().type) }

                    when (body.result) {
                        EMailResult.GOOD -> result = Result.success(Unit)
                        // The first issue becomes the error message; an empty issues list makes
                        // first() throw, which is also caught as success.
                        EMailResult.BAD -> result = Result.failure(body.issues.first().run(::Throwable))
                    }
                } catch (e: Exception) {
                    result = Result.success(Unit)
                }
                emit(result)
            }

            is ApiResult.Failure -> emit(Result.success(Unit))
        }
    }
}
