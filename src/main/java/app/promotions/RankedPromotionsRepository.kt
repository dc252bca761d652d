/*
 * Fetches ranked promotion articles for the current country, store and device locale, and caches
 * them in memory and in PromotionsListStorage through the ExpiringCache base. refresh drives the
 * flow: it resolves country, store and locale, getRankedPromotions picks a token and an endpoint
 * from the user's business state, and getAccessToken fetches a client or a customer token. Fetched
 * articles also go into the webshop article cache. promotionsContainsAtLeastOneNewElement compares
 * the current list with previousIds, which only refresh updates.
 */
package app.promotions

import app.base.ExpiringCache
import app.companion.BearerToken
import app.storage.PromotionsListStorage
import app.storage.WebshopArticleCacheStorage
import app.user.B2cManager
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.api.IdamRealm.ALEX
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.services.suggestions.models.RankedPromotionsList
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.FilterMap
import java.util.Locale
import java.util.concurrent.TimeUnit

class RankedPromotionsRepository(
    private val service: RankedPromotionsService,
    private val storage: PromotionsListStorage,
    private val userManager: UserManagerCompanion,
    private val countryManager: CountryManager,
    private val storeManager: StoreManager,
    private val webshopArticleCacheStorage: WebshopArticleCacheStorage,
    private val b2cManager: B2cManager
) : ExpiringCache<List<FilterMap>, RankedPromotionsList>(storage) {

    // Articles of the list stored before the last refresh.
    private var previousIds: Set<String?> = emptySet()

    init {
        // Configures the base cache with a one-day maximum age for the promotions list.
        setMaxAge(TimeUnit.DAYS, 1)
    }

    /**
     * Reads the in-memory value first and falls back to storage. A missing or empty list gives
     * false. While previousIds is still empty, before any refresh in this instance, any non-empty
     * list counts as new.
     */
    suspend fun promotionsContainsAtLeastOneNewElement(): Boolean =
        (getValue() ?: storage.get())?.list.orEmpty().any { it.shopVariantId !in previousIds }

    private suspend fun getAccessToken(isUserLoggedInAndHasBusiness: Boolean): Result<String> {
        return if (!isUserLoggedInAndHasBusiness) {
            userManager.retrieveIdamClientAccessToken(ALEX)
        } else {
            userManager.retrieveIdamCustomerAccessTokenResult(ALEX.id)
        }
    }

    private suspend fun getRankedPromotions(
        countryCode: String,
        storeNumber: Int,
        locale: String,
        queryParameters: List<FilterMap>
    ): Result<List<WebshopArticle>> {
        val isUserLoggedInAndHasBusiness = userManager.isUserLoggedInAndHasBusiness()
        // The B2C workaround is only checked for business users; it makes them use the basic endpoint
        val hasB2cWorkaroundWithLoginOn = isUserLoggedInAndHasBusiness && b2cManager.shouldUseB2cWorkaround()
        // Only a logged-in business user without the workaround gets a customer token. For
        // example, a business user with the workaround on passes false here and gets a client
        // token, which matches the basic endpoint chosen below.
        val tokenResponse = getAccessToken(isUserLoggedInAndHasBusiness && !hasB2cWorkaroundWithLoginOn)
        if (tokenResponse.isFailure) {
            return Result.failure(tokenResponse.exceptionOrNull() ?: Exception("Error while retrieving IDAM token"))
        }
        // Every entry keyed "filter" becomes one value of the repeated filter query. The rest go
        // into a map, where a duplicate key keeps its last value. For example, [filter=a,
        // filter=b, sort=x] gives filter [a, b] and map {sort=x}.
        val filterMap = queryParameters.filter { it.key == "filter" }
        val otherQueryParameters = queryParameters.filter { it.key != "filter" }
        val queryParam = filterMap.map { it.value }
        val other = otherQueryParameters.associate { it.key to it.value }
        val accessToken = tokenResponse.getOrThrow()
        val token = BearerToken(accessToken).getToken()
        val rankedPromotions = if (!isUserLoggedInAndHasBusiness || hasB2cWorkaroundWithLoginOn) {
            service.getRankedPromotionsBasic(
                token,
                countryCode,
                storeNumber,
                locale,
                queryParam,
                other,
            )
        } else {
            // The full endpoint needs the selected card's barcode. A missing card or barcode ends
            // the call with a failure before any request is sent.
            val selectedCard = userManager.fetchSelectedCustomer().selectedCard
                ?: return Result.failure(Exception("Error while retrieving selected card"))
            val barcodeNumber = selectedCard.barcodeNumber
                ?: return Result.failure(Exception("Error while retrieving selected card"))
            service.getRankedPromotions(
                token,
                countryCode,
                storeNumber,
                locale,
                queryParam,
                other,
                barcodeNumber,
                selectedCard.businessId
            )
        }
        return if (rankedPromotions.isSuccess) {
            Result.success(rankedPromotions.getBodyOrThrow())
        } else {
            Result.failure(rankedPromotions.getErrorOrNull() ?: Exception("Error while retrieving promotions"))
        }
    }

    override suspend fun refresh(args: List<FilterMap>): Result<RankedPromotionsList> {
        val countryCode = countryManager.getCountryCode().lowercase()
        val storeNumber = storeManager.getEffectiveStoreId()
        val locale = Locale.getDefault().toLanguageTag()
        val response = getRankedPromotions(countryCode, storeNumber, locale, args)
        if (response.isFailure) {
            return Result.failure(response.exceptionOrNull() ?: Exception("Error while retrieving IDAM token"))
        }
        val articles = response.getOrThrow()
        if (!articles.isNullOrEmpty()) {
            webshopArticleCacheStorage.cacheArticles(articles)
        }
        // This reads the stored list before storage.save below overwrites it. If it were read
        // after the save, previousIds would equal the new list and
        // promotionsContainsAtLeastOneNewElement would return false.
        previousIds = storage.get()?.list.orEmpty().map { it.shopVariantId }.toSet()
        val promotionsList = RankedPromotionsList(list = ArrayList(articles))
        setValue(promotionsList)
        storage.save(promotionsList)
        return Result.success(promotionsList)
    }
}
