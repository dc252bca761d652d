/*
 * Fetches the allow list for a country using a token wrapped by BearerToken, and turns the API
 * wrapper into a Kotlin Result.
 */
package app.repository

import allowlist.api.AllowListApi
import app.companion.BearerToken
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.services.allowlist.models.AllowListResponse

class AllowListRepository(
    private val allowListService: AllowListApi,
) {
    suspend fun getAllowLists(authToken: String, countryCode: String): Result<AllowListResponse> {
        return allowListService.fetchAllowList(
            bearerToken = BearerToken(authToken).getToken(),
            country = countryCode,
        ).let {
            if (it.isSuccess) {
                Result.success(it.getBodyOrThrow())
            } else {
                // If the wrapper holds no error, a generic Exception naming this method is used,
                // so a failure always carries an exception.
                Result.failure(
                    exception = (it.getErrorOrNull() ?: Exception("Error in: getAllowLists")),
                )
            }
        }
    }
}
