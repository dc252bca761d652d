/*
 * Declares the Retrofit endpoints of the tailored-assortment service. Each call sends the token in
 * the Authorization header, fills country and store into the path, and returns an ApiResult
 * wrapper. The two ranked-promotions calls share one path and differ only in the customer-specific
 * query parameters, so the repository picks one by user type.
 */
package app.promotions

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.suggestions.models.Suggestion
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RankedPromotionsService {

    @RequestTag("/companion-tailored-assortment/v1/{countryCode}/ranked-promotions/store/{storeNumber}")
    @GET("/tailored-assortment/v1/{countryCode}/ranked-promotions/store/{storeNumber}")
    suspend fun getRankedPromotions(
        @Header("Authorization") token: String,
        @Path("countryCode") countryCode: String,
        @Path("storeNumber") storeNumber: Int,
        @Query("locale") locale: String,
        @Query("filter") filter: List<String>,
        @QueryMap otherParameters: Map<String, String>,
        @Query("customerNumber") barcodeNumber: String?,
        @Query("businessId") businessId: String?
    ): ApiResult<List<WebshopArticle>>

    @RequestTag("/companion-tailored-assortment/v1/{countryCode}/ranked-promotions/store/{storeNumber}")
    @GET("/tailored-assortment/v1/{countryCode}/ranked-promotions/store/{storeNumber}")
    suspend fun getRankedPromotionsBasic(
        @Header("Authorization") token: String,
        @Path("countryCode") countryCode: String,
        @Path("storeNumber") storeNumber: Int,
        @Query("locale") locale: String,
        @Query("filter") filter: List<String>,
        @QueryMap otherParameters: Map<String, String>
    ): ApiResult<List<WebshopArticle>>

    /**
     * Returns Suggestion items rather than webshop articles. The customer is identified through
     * customerNumber and businessId, and a null value again drops its parameter.
     */
    @RequestTag("/companion-tailored-assortment/v1/{countryCode}/detailed/store/{storeNumber}")
    @GET("/tailored-assortment/v1/{countryCode}/detailed/store/{storeNumber}")
    suspend fun getDetailedSuggestions(
        @Header("Authorization") token: String,
        @Path("countryCode") countryCode: String,
        @Path("storeNumber") storeNumber: Int,
        @Query("locale") locale: String,
        @Query("customerNumber") barcodeNumber: String?,
        @Query("businessId") businessId: String?
    ): ApiResult<List<Suggestion>>
}
