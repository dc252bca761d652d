/*
 * Runs article searches against the webshop API for the current store and country, and caches the
 * returned articles in the injected article store. Filters are built as key/value FilterMap
 * entries. Each search splits them into "filter" values and other query parameters. Before every
 * request an IDAM access token is obtained. A customer id is sent only for logged-in business
 * users whose selected card is not blocked. search returns an Rx Observable of the raw response,
 * while searchResult waits for the call and returns a Kotlin Result.
 */
package app.user

import app.companion.BearerToken
import app.companion.UserTypeMatcher
import retrofit2.adapter.rxjava2.Result as ResourceResponse
import app.storage.WebshopArticleCacheStorage
import app.webshop2.WebshopApi
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.services.webshop.models.WebshopLocale
import com.pelratro.app.companion.data.services.webshop.models.WebshopSearch
import com.pelratro.app.companion.data.storages.models.FilterMap
import io.reactivex.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import search.filter.SearchFilter

class SearchManager(
    private val webshopMarsService: WebshopApi,
    private val countryManager: CountryManager,
    private val storeManager: StoreManager,
    private val userManagerCompanion: UserManagerCompanion
) : KoinComponent {

    /**
     * These four dependencies come from Koin by lazy injection rather than the constructor, so
     * each is resolved on first use.
     */
    private val articleStore by inject<WebshopArticleCacheStorage>()
    private val searchRepository by inject<MshopBlockStatusManager>()
    private val featureToggles by inject<UserTypeMatcher>()
    private val tokenRepository by inject<B2cManager>()

    /**
     * Returns null for guests, for users without a business, and for users whose selected card is
     * blocked, so the request then carries no customer id.
     */
    private suspend fun getCustomerId(): String? {
        return if (userManagerCompanion.isUserLoggedInAndHasBusiness() && !isUserBlocked()) {
            userManagerCompanion.getCustomerId()
        } else {
            null
        }
    }

    /**
     * A missing selected card, a missing barcode or an empty barcode all count as not blocked.
     * Only a non-empty barcode is checked with searchRepository.
     */
    private suspend fun isUserBlocked(): Boolean {
        return (userManagerCompanion.fetchSelectedCustomer().selectedCard?.barcodeNumber?.let {
            if (it.isNotEmpty()) {
                searchRepository.isUserBlocked(it)
            } else {
                false
            }
        } ?: false)
    }

    // Logged-in, unblocked business users get a realm token; everyone else only when search is unrestricted
    private suspend fun retrieveIdamAccessToken(): Result<String> {
        return if (userManagerCompanion.isUserLoggedInAndHasBusiness() && !isUserBlocked()) {
            // When the B2C workaround applies, even a logged-in business user gets a client token
            // for the realm instead of a customer token.
            if (tokenRepository.shouldUseB2cWorkaround().not()) {
                userManagerCompanion.retrieveIdamCustomerAccessTokenResult(IdamRealm.BETTY.id)
            } else {
                userManagerCompanion.retrieveIdamClientAccessToken(IdamRealm.BETTY)
            }
        } else if (featureToggles.isSearchUnrestricted()) {
            userManagerCompanion.retrieveIdamClientAccessToken(IdamRealm.BETTY)
        } else {
            // Both search methods turn this failure into an error result without sending any
            // request.
            Result.failure(Throwable("Search not available"))
        }
    }

    /**
     * Example: searchFilters {PROMOTION, CATEGORIES}, categoryId "12", a non-depot store and an
     * empty config give [filter=promotion:true, filter=category:12]. A categoryId of "0" or
     * categoryFilters=false drops the category entry.
     */
    fun buildSearchFilters(
        categoryFilters: Boolean = true,
        categoryId: String = "0",
        searchFilters: Set<SearchFilter> = emptySet(),
        searchFiltersConfig: Set<FilterMap>
    ): List<FilterMap> {
        val promotionFilter =
            if (searchFilters.contains(SearchFilter.PROMOTION)) listOf(
                FilterMap(
                    "filter",
                    "promotion:" + true.toString()
                )
            ) else listOf()
        val categories =
            if (categoryFilters && searchFilters.contains(SearchFilter.CATEGORIES) && categoryId != "0") listOf(
                FilterMap(
                    "filter",
                    "category:$categoryId"
                )
            ) else listOf()
        // Depot stores always add fsd:true, whatever flags are passed.
        val fsd = if (storeManager.isDepot()) listOf(FilterMap("filter", "fsd:true")) else listOf()

        // The order is promotion, category, fsd, then the config entries. distinct drops equal
        // repeats and keeps the first occurrence.
        return (emptySequence<FilterMap>() + promotionFilter + categories + fsd + searchFiltersConfig).distinct().toList()
    }

    /**
     * The default queryParameters is computed at each call, so with no arguments it holds only the
     * fsd entry for depot stores.
     */
    suspend fun search(
        term: String,
        page: Int = 1,
        queryParameters: List<FilterMap> = buildSearchFilters(searchFiltersConfig = emptySet()),
        categories: Boolean = false
    ): Observable<ResourceResponse<WebshopSearch>> {

        val storeId = storeManager.getEffectiveStoreId()
        val countryCode = countryManager.getCountryCode().lowercase()

        // Example: [filter=promotion:true, sort=price] gives filters ["promotion:true"] and
        // otherParameters {sort=price}.
        val (filtersList, generalQueryParameters) = queryParameters.partition {
            it.key == "filter"
        }

        val filters = filtersList.map { it.value }
        // If a key appears more than once, associate keeps the last value.
        val additionalQueryParameters = generalQueryParameters.associate { it.key to it.value }

        val customerId = getCustomerId()
        val idamTokenResult = retrieveIdamAccessToken()
        return if (idamTokenResult.isSuccess) {
            // doOnNext caches the articles of each emitted response body, and doOnError hands
            // errors to logError. Neither step changes what the stream emits.
            webshopMarsService.searchArticlesCall(
                countryCode,
                BearerToken.toBearerHeader(idamTokenResult.getOrThrow()),
                categories,
                storeId,
                WebshopLocale(countryCode),
                page = page,
                query = term,
                filter = filters,
                customerId = customerId,
                otherParameters = additionalQueryParameters
            )
                .doOnNext { this.handleSearchResults(it) }
                .doOnError { this.logError(it) }
        } else {
            Observable.error(idamTokenResult.exceptionOrNull())
        }

    }

    /**
     * Same request setup as search, but it waits for searchArticles directly. Results are cached
     * only on success. A failed call becomes its own error, or a generic exception if it has none.
     */
    suspend fun searchResult(
        term: String,
        page: Int,
        queryParameters: List<FilterMap>,
        categories: Boolean
    ): Result<WebshopSearch> {

        val storeId = storeManager.getEffectiveStoreId()
        val countryCode = countryManager.getCountryCode().lowercase()

        val (filtersList, generalQueryParameters) = queryParameters.partition {
            it.key == "filter"
        }

        val filters = filtersList.map { it.value }
        val additionalQueryParameters = generalQueryParameters.associate { it.key to it.value }

        val customerId = getCustomerId()

        val idamTokenResult = retrieveIdamAccessToken()

        return if (idamTokenResult.isSuccess) {
            val searchResult = webshopMarsService.searchArticles(
                country = countryCode,
                bearerToken = BearerToken.toBearerHeader(idamTokenResult.getOrThrow()),
                categories = categories,
                storeId = storeId,
                webshopLocale = WebshopLocale(countryCode),
                page = page,
                query = term,
                filter = filters,
                customerId = customerId,
                otherParameters = additionalQueryParameters
            )

            if (searchResult.isSuccess) {
                val webshopSearch = searchResult.getBodyOrThrow()

                articleStore.cacheArticles(webshopSearch.results.toList())

                Result.success(webshopSearch)
            } else {
                return Result.failure(searchResult.getErrorOrNull()
                    ?: Exception("Error while retrieving search result"))
            }
        } else {
            return Result.failure(idamTokenResult.exceptionOrNull()
                ?: Exception("Error while retrieving IDAM token"))
        }
    }

    /**
     * If the response, body or results are null, nothing is cached.
     */
    private fun handleSearchResults(it: ResourceResponse<WebshopSearch>) {
        it.response()?.body()?.results?.let { articles -> articleStore.cacheArticles(articles.toList()) }
    }

    /**
     * Wraps the throwable from the search stream in an error ResourceResponse.
     */
    private fun logError(it: Throwable) {
        val error = ResourceResponse.error<WebshopSearch>(it)
    }
}
