/*
 * Declares the Retrofit endpoint that fetches a customer's preferred stores for one country,
 * reporting HTTP failures through ApiResult instead of throwing.
 */
package app.solvalia

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.solvalia.model.PreferredStore
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Callers pass the complete Authorization header value, which the repository builds with
 * BearerToken.
 */
interface SolvaLiaApi {
    /**
     * RequestTag attaches a fixed path label that is separate from the GET path Retrofit fills
     * from countryCode and customerId.
     */
    @RequestTag("/preferred-stores/de/customers/{customerId}/preferred-stores")
    @GET("preferred-stores/{countryCode}/customers/{customerId}/preferred-stores")
    suspend fun fetchSolvaLia(
        @Header("Authorization") token: String,
        @Path(value = "countryCode") countryCode: String,
        @Path(value = "customerId") customerId: String
    ): ApiResult<List<PreferredStore>>
}
