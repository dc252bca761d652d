/*
 * Declares a Retrofit call that POSTs assortment interaction data with an Authorization header and
 * returns the raw response body wrapped in ApiResult.
 */
package assortment.api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.services.danalytics.models.AssortmentInteractionRequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AssortmentInteractionApi {

    /**
     * Retrofit sends the token string as the header value unchanged, so any scheme prefix must
     * already be part of it.
     */
    @POST("companion-danalytics/v1/assortment-interactions")
    suspend fun postAssortmentInteractions(
        @Header("Authorization") idamBearerToken: String,
        @Body body: AssortmentInteractionRequestBody,
    ): ApiResult<ResponseBody>
}
