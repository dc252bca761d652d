/*
 * Retrofit declaration of the kickback lookup. It is a GET whose path segments are country code,
 * store number, customer and card holder. The token is sent unchanged as the Authorization header,
 * and the locale goes in a query parameter.
 */
package app.kickback2

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.kickback.models.KickbackResponse
import com.pelratro.app.companion.data.services.webshop.models.WebshopLocale
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface KickbackService {

    /**
     * The GET path has no leading slash, so Retrofit resolves it relative to the base URL's path.
     */
    @RequestTag("/companion-loyalty-kickback/v1/{countryCode}/{storeNumber}/{customer}/{cardHolder}")
    @GET("companion-loyalty-kickback/v1/{countryCode}/{storeNumber}/{customer}/{cardHolder}")
    suspend fun fetchKickback(
        @Header("Authorization") idamBearerToken: String,
        @Path("countryCode") countryCode: String,
        @Path("storeNumber") storeNumber: String,
        @Path("customer") customer: String,
        @Path("cardHolder") cardholder: String,
        @Query("locale") local: WebshopLocale,
    ): ApiResult<KickbackResponse>
}
