/*
 * Declares the Retrofit endpoint that fetches one country's stores, with the token sent as the
 * Authorization header and the locale as a query parameter; the response is wrapped in ApiResult.
 */
package app.stores

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.stores.model.ApiStores
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface StoresService {

    @GET("companion-store/v1/stores/{country}")
    @RequestTag("/companion-store/v1/stores")
    suspend fun fetchStores(
        @Header("Authorization") token: String,
        @Path("country") country: String,
        @Query("locale") locale: String
    ): ApiResult<ApiStores>
}
