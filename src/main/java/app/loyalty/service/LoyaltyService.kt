/*
 * Declares the Retrofit GET call that fetches a customer's loyalty points, filling four path
 * segments from the arguments and sending the token in the Authorization header.
 */
package app.loyalty.service

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.loyalty.models.LoyaltyResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface LoyaltyService {
    /**
     * RequestTag repeats the path template with a leading slash, while the GET path has none, so
     * Retrofit resolves it against the base URL.
     */
    @RequestTag("/loyalty-prime-wrapper/country/{countryCode}/store/{storeNumber}/customer/{customerNumber}/cardholder/{cardholderNumber}")
    @GET("loyalty-prime-wrapper/country/{countryCode}/store/{storeNumber}/customer/{customerNumber}/cardholder/{cardholderNumber}")
    suspend fun getPoints(
        @Header("Authorization") token: String,
        @Path("countryCode") countryCode: String,
        @Path("storeNumber") storeNumber: String,
        @Path("customerNumber") customerNumber: Int,
        @Path("cardholderNumber") cardholderNumber: Int,
    ): ApiResult<LoyaltyResponse>
}
