/*
 * Retrofit endpoints for a cardholder consent service. One call posts a consent request body, and
 * the other reads the consent tracking records for a cardholder identified by country, store,
 * customer and cardholder. Both are suspend calls that send the caller's Authorization header and
 * return their response wrapped in ApiResult.
 */
package app.consent.api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.consent.model.CardholderConsentRequestBody
import com.pelratro.app.companion.data.services.consent.model.ConsentTrackingResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface CardholderConsentApi {

  /**
   * The tag string is the same as the route, placeholders included.
   */
  @RequestTag("/companion-consent-service/v1/cardholder")
  @POST("/companion-consent-service/v1/cardholder")
  suspend fun setCardholderConsent(
    @Header("Authorization") token: String,
    @Body setConsentForCardHolderRequestBody: CardholderConsentRequestBody
  ): ApiResult<ResponseBody>

  /**
   * The result is a list, so one cardholder can come back with several tracking entries.
   */
  @RequestTag("/companion-consent-service/v1/cardholder/{country}/{storeId}/{customer}/{cardholder}")
  @GET("/companion-consent-service/v1/cardholder/{country}/{storeId}/{customer}/{cardholder}")
  suspend fun getCardholderConsent(
    @Header("Authorization") token: String,
    @Path("country") country: String,
    @Path("storeId") storeId: String,
    @Path("customer") customer: String,
    @Path("cardholder") cardholder: String
  ): ApiResult<List<ConsentTrackingResponse>>
}
