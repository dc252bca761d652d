package app.promotions

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.suggestions.models.Suggestion
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import ei.f_2
import ei.i_2
import ei.s_2
import ei.t_2
import ei.u_2

/**
 * Request definitions for tailored assortment. Every call takes the token, country code, store
 * number and locale.
 */
interface RankedPromotionsService {

    /**
     * This is the same path as getRankedPromotionsBasic, plus customerNumber and businessId values
     * built from the selected card.
     */
    @RequestTag("/companion-tailored-assortment/v1/{countryCode}/ranked-promotions/store/{storeNumber}")
    @f_2("/tailored-assortment/v1/{countryCode}/ranked-promotions/store/{storeNumber}")
    suspend fun getRankedPromotions(
        @i_2("Authorization") token: String,
        @s_2("countryCode") countryCode: String,
        @s_2("storeNumber") storeNumber: Int,
        @t_2("locale") locale: String,
        @t_2("filter") filter: List<String>,
        @u_2 otherParameters: Map<String, String>,
        @t_2("customerNumber") barcodeNumber: String?,
        @t_2("businessId") businessId: String?
    ): ApiResult<List<WebshopArticle>>

    /**
     * This call is used for users without a business, or with the B2C workaround. It sends no
     * customer values.
     */
    @RequestTag("/companion-tailored-assortment/v1/{countryCode}/ranked-promotions/store/{storeNumber}")
    @f_2("/tailored-assortment/v1/{countryCode}/ranked-promotions/store/{storeNumber}")
    suspend fun getRankedPromotionsBasic(
        @i_2("Authorization") token: String,
        @s_2("countryCode") countryCode: String,
        @s_2("storeNumber") storeNumber: Int,
        @t_2("locale") locale: String,
        @t_2("filter") filter: List<String>,
        @u_2 otherParameters: Map<String, String>
    ): ApiResult<List<WebshopArticle>>

    /**
     * Detailed suggestions take no filter or extra parameters, only the customer number and
     * business id.
     */
    @RequestTag("/companion-tailored-assortment/v1/{countryCode}/detailed/store/{storeNumber}")
    @f_2("/tailored-assortment/v1/{countryCode}/detailed/store/{storeNumber}")
    suspend fun getDetailedSuggestions(
        @i_2("Authorization") token: String,
        @s_2("countryCode") countryCode: String,
        @s_2("storeNumber") storeNumber: Int,
        @t_2("locale") locale: String,
        @t_2("customerNumber") barcodeNumber: String?,
        @t_2("businessId") businessId: String?
    ): ApiResult<List<Suggestion>>
}
