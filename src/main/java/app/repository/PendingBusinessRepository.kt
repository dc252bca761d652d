/*
 * Fetches pending businesses for a raw auth token and turns the service response into a Kotlin
 * Result. The token is wrapped as a BearerToken before the call, a successful response yields its
 * body, and any other outcome becomes a failure.
 */
package app.repository

import app.companion.BearerToken
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.services.companioncard.CardsApi
import com.pelratro.app.companion.data.services.companioncard.model.PendingBusinessesResponse

class PendingBusinessRepository(
    private val companionCardService: CardsApi,
) {

    suspend fun getPendingBusiness(authToken: String): Result<PendingBusinessesResponse> {
        val response = companionCardService.getPendingBusinesses(BearerToken(authToken).getToken())

        if (response.isSuccess) {
            return Result.success(response.getBodyOrThrow())
        } else {
            // When an unsuccessful response carries no error, a generic exception naming this
            // method is used, so the failure still has a cause.
            val exception: Throwable = response.getErrorOrNull() ?: Exception("Error in: getPendingBusiness")
            return Result.failure(exception)
        }
    }
}
