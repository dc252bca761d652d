/*
 * Retrofit endpoint that fetches the caller's allow list for one country and returns it wrapped in
 * an ApiResult.
 */
package allowlist.api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.allowlist.models.AllowListResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface AllowListApi {
    /**
     * The Authorization header is sent exactly as passed, so bearerToken must already include any
     * scheme prefix.
     */
    @RequestTag("/allowlist/v1/{country}/self")
    @GET("allowlist/v1/{country}/self")
    suspend fun fetchAllowList(
        @Header("Authorization")
        bearerToken: String,
        @Path("country")
        country: String
    ): ApiResult<AllowListResponse>
}
