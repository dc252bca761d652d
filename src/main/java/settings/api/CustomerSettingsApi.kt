/*
 * Retrofit interface for the customer settings endpoint. The PUT call sends a
 * CustomerSettingsBody, and the GET call fetches settings for cardholderIds passed as one query
 * string. Both calls send the caller's Authorization value exactly as given and return ApiResult
 * wrapping CustomerSettingsResponse.
 */
package settings.api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.invoicesSettings.models.CustomerSettingsBody
import com.pelratro.app.companion.data.services.invoicesSettings.models.CustomerSettingsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query

interface CustomerSettingsApi {
    @RequestTag("/v1/settings/customer")
    @PUT("/v1/settings/customer")
    suspend fun updateSettings(
        @Header("Authorization") idamBearerToken: String,
        @Body body: CustomerSettingsBody,
    ): ApiResult<CustomerSettingsResponse>

    @RequestTag("/v1/settings/customer")
    @GET("/v1/settings/customer")
    suspend fun fetchSettings(
        @Header("Authorization") idamBearerToken: String,
        @Query("cardholderIds") cardholderIds: String,
    ): ApiResult<CustomerSettingsResponse>
}
