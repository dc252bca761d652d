package app.user

import app.companion.UserTypeMatcher
import app.filters.ArticleFilter
import app.promotions.RankedPromotionsRepository
import com.pelratro.app.companion.data.services.suggestions.models.RankedPromotionsList
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.services.webshop.models.WebshopSearch
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.data.storages.models.FilterMap
import io.reactivex.Observable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Serves ranked promotion lists and picks the source per call from featureToggles: the promotions
 * repository when it reports true, or paged webshop search results when it reports false.
 */
class RankedPromotionsManager : KoinComponent {

    private val promotionsRepository: RankedPromotionsRepository by inject()
    private val searchManager: SearchManager by inject()
    private val featureToggles: UserTypeMatcher by inject()
    private val configuration: CountryManager by inject()

    /**
     * Loads with the filters from buildSearchFilters, filters the articles and keeps the first
     * limit of them; the Result becomes an Observable that either emits one list or fails with the
     * stored exception.
     */
    private suspend fun getFromV2(isDepotSelected: Boolean, limit: Int): Observable<RankedPromotionsList> {
        val searchFilters = buildSearchFilters(isDepotSelected, ArticleFilter.createQueryFilters(configuration, Feature.Promotions, isDepotSelected))
        val result = promotionsRepository.load(searchFilters)
            .map { RankedPromotionsList(filterArticles(isDepotSelected, it?.list).take(limit)) }
        return if (result.isSuccess) {
            Observable.just(result.getOrThrow())
        } else {
            Observable.error(result.exceptionOrNull()!!)
        }
    }

    /**
     * The same toggle as getRankedPromotions decides the rules here. When it is on, null entries
     * are dropped and each article must match both the delivery mode and the fulfillment type from
     * the search filters. When it is off, the work goes to ArticleFilter.
     */
    private fun filterArticles(isDepotSelected: Boolean, articles: List<WebshopArticle>?): List<WebshopArticle> {
        return if (featureToggles.isFeatureEnabledForUser()) {
            val result = ArticleFilter.getSearchFilters(configuration, Feature.Promotions, isDepotSelected)

            articles?.asSequence()?.filterNotNull()
                ?.filter { it.inDeliveryModes(result.deliveryMode) }
                ?.filter { it.isPromotedForFulfillmentType(result.fulfillmentType) }
                ?.toList()
                ?: emptyList()
        } else {
            ArticleFilter.create(
                configuration,
                Feature.Promotions,
                isDepotSelected
            ).filterArticles(articles, true)
        }
    }

    /**
     * Asks the search for page 1 with an empty term, so only the promotion query filters narrow
     * the results.
     */
    private suspend fun getFromSearch(isDepotSelected: Boolean, limit: Int): Observable<RankedPromotionsList> {
        val searchResult = searchManager.searchResult(
            term = "",
            page = 1,
            queryParameters = searchManager.buildSearchFilters(
                false,
                "",
                searchFiltersConfig = ArticleFilter.createQueryFilters(configuration, Feature.Promotions, isDepotSelected)
            ),
            categories = true
        )
        return if (searchResult.isSuccess) {
            val webshopSearch = searchResult.getOrThrow()
            val result = filterArticles(isDepotSelected, webshopSearch.results).take(limit)
            // Example: with limit 10, page 1 gives 4 articles after filtering and has a next link,
            // so more pages are fetched starting at page 2.
            if (result.size >= limit || hasNoNextPage(webshopSearch)) {
                Observable.just(RankedPromotionsList(filterArticles(isDepotSelected, webshopSearch.results).take(limit)))
            } else {
                // This copy is the list that loadNextPage appends to in place across its recursive
                // calls.
                val currentResult = ArrayList(result)
                val nextPage = loadNextPage(1, currentResult, isDepotSelected, limit)
                if (nextPage.isSuccess) {
                    Observable.just(nextPage.getOrThrow())
                } else {
                    Observable.error(nextPage.exceptionOrNull()!!)
                }
            }
        } else {
            Observable.error(searchResult.exceptionOrNull()!!)
        }
    }

    /**
     * Fetches page currentPage + 1, filters it and adds the matches to currentResult. It then
     * recurses until limit is reached, the search has no next link, or isLastPage holds. Only the
     * first limit articles are returned.
     */
    private suspend fun loadNextPage(
        currentPage: Int,
        currentResult: ArrayList<WebshopArticle>,
        isDepotSelected: Boolean,
        limit: Int
    ): Result<RankedPromotionsList> {
        val searchResult = searchManager.searchResult(
            term = "",
            page = currentPage + 1,
            queryParameters = searchManager.buildSearchFilters(
                false,
                "",
                searchFiltersConfig = ArticleFilter.createQueryFilters(configuration, Feature.Promotions, isDepotSelected)
            ),
            categories = true
        )
        return if (searchResult.isSuccess) {
            val webshopSearch = searchResult.getOrThrow()
            currentResult.addAll(filterArticles(isDepotSelected, webshopSearch.results))
            // All three checks must pass to fetch again, so any single one ends the paging.
            if (currentResult.size < limit && !hasNoNextPage(webshopSearch) && !isLastPage(currentPage)) {
                loadNextPage(currentPage + 1, currentResult, isDepotSelected, limit)
            } else {
                Result.success(RankedPromotionsList(currentResult.take(limit)))
            }
        } else {
            // If the failed Result holds no exception, a generic one is used so the failure is
            // still reported.
            Result.failure(searchResult.exceptionOrNull() ?: Exception("Error while retrieving search result"))
        }
    }

    /**
     * Public entry point. The feature toggle is read again on each call, so the source can change
     * between calls.
     */
    suspend fun getRankedPromotions(isDepotSelected: Boolean, limit: Int): Observable<RankedPromotionsList> =
        when (featureToggles.isFeatureEnabledForUser()) {
            true -> getFromV2(isDepotSelected, limit)
            false -> getFromSearch(isDepotSelected, limit)
        }

    /**
     * A null or empty next link marks the final page of results.
     */
    private fun hasNoNextPage(webShopSearch: WebshopSearch): Boolean =
        webShopSearch.links.next.isNullOrEmpty()

    // paging through search results stops at the tenth page
    private fun isLastPage(currentPage: Int) = currentPage == 10

    /**
     * With a depot selected, the fsd:true filter is put first. distinct then removes any equal
     * entry that also comes from the configuration set.
     */
    private fun buildSearchFilters(isDepotSelected: Boolean, searchFiltersConfig: Set<FilterMap>): List<FilterMap> =
        buildList {
            if (isDepotSelected) {
                add(FilterMap("filter", "fsd:true"))
            }
        }.plus(searchFiltersConfig).distinct()

    suspend fun hasPromotions(): Boolean = promotionsRepository.hasValue()

    /**
     * Refreshing only clears the repository. No new promotions are loaded here.
     */
    suspend fun refreshPromotions() {
        promotionsRepository.clear()
    }

    suspend fun hasNewPromotions(): Boolean = promotionsRepository.promotionsContainsAtLeastOneNewElement()

}
