/*
 * Runs a paged article search for a term and publishes the outcome through relays that callers
 * subscribe to. search resets the paging state and sends the first request. Each response passes
 * through authorization checks, trace-id capture and article filtering, then reaches
 * handleSearchResponse, which may chain more page requests through retryPage and fetchPage before
 * it emits one accumulated list. loadNextPage continues paging from the last page index, but only
 * when no request is in flight. The filter set, category id, minimum amount and search type are
 * set beforehand and read on every request, and close disposes all request subscriptions.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.companion.DataDog
import app.extensions.logErrorForObject
import app.filters.ArticleFilter
import app.user.CountryManager
import app.user.FilterManager
import app.user.MshopBlockStatusManager
import app.user.SearchManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import com.google.gson.Gson
import com.pelratro.app.companion.data.services.webshop.models.Categories
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.services.webshop.models.WebshopSearch
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.orderlist.OrderListCategories
import com.pelratro.app.companion.domain.models.orderlist.OrderListItem
import errors.MshopError
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.jakewharton.rxrelay2.PublishRelay as RelaySubject
import retrofit2.adapter.rxjava2.Result
import search.filter.SearchFilter

/**
 * Must be closed when no longer needed, because close is what disposes the request subscriptions
 * held in disposables.
 */
class Search(private val feature: Feature) : KoinComponent, Closeable {

    companion object

    private val categoryStore: FilterManager by inject()
    private val userSession: UserManagerCompanion by inject()
    private val storeSettings: StoreManager by inject()
    private val analytics: AnalyticsTracker by inject()
    private val searchRepository: SearchManager by inject()
    private val cartRepository: MshopBlockStatusManager by inject()
    private val logger: DataDog by inject()
    private val userProfile: CountryManager by inject()
    private val scope: CoroutineScope by inject()

    /**
     * Holds every request subscription, and search clears it so that a new term cancels
     * subscriptions still waiting on the previous term's responses.
     */
    private val disposables = CompositeDisposable()

    /**
     * Links of the most recent response. They are null before the first response and after search
     * resets them, and isLastPage reads both cases as having no next page.
     */
    private var searchLinks: WebshopSearch.Links? = null
    private var pageIndex = 1
    /**
     * Article count reported to analytics, holding the size reached at the last response rather
     * than the size left after the emitted list is cleared.
     */
    private var articleCount = 0
    var categories: Categories? = null
        private set

    /**
     * When set, pages keep being fetched until at least this many filtered articles have
     * accumulated or the last page is reached.
     */
    private var minimumAmount: Int? = null
    private var loading: Boolean = false
    /**
     * Number of follow-up pages fetched automatically for the current load. search and
     * loadNextPage reset it, and the NextPageLoad event reports it.
     */
    private var loadCount: Int = 0

    var term = ""
        private set
    private var categoryId = "0"
    private var traceId: String = ""

    /**
     * Buffer of filtered articles carried across automatically fetched pages. It is cleared after
     * each emission, so a later loadNextPage emits only the new pages' articles.
     */
    private val articles = ArrayList<WebshopArticle>()

    private var searchType: SearchType = SearchType.Default

    private val filters = mutableSetOf<SearchFilter>()

    private val loadingSubject = RelaySubject.create<Boolean>()
    private val termSubject = RelaySubject.create<String>()
    private val resultsSubject = RelaySubject.create<List<WebshopArticle>>()
    private val orderListLiveData =
        MutableLiveData<Pair<List<OrderListCategories>, List<OrderListItem>>>()
    private val noResultsSubject = RelaySubject.create<Unit>()
    private val errorSubject = RelaySubject.create<Throwable>()
    private val traceIdSubject = RelaySubject.create<String>()

    /**
     * Analytics value for the category: the current id only while the categories filter is on, and
     * "none" when it is off, even if an id was set.
     */
    private fun getCategoryParam(): String {
        return if (filters.contains(SearchFilter.CATEGORIES)) {
            categoryId
        } else {
            "none"
        }
    }

    val isLoading: Boolean
        get() = loading

    val isPromotionSearch: Boolean
        get() = searchType == SearchType.Promotions || filters.contains(SearchFilter.PROMOTION)

    /**
     * True when the last response had no next link, or when no response has been received yet.
     */
    val isLastPage: Boolean get() = searchLinks?.next.isNullOrEmpty()

    private fun logNextPageLoad() = logger.sendEvent(
        title = "NextPageLoad",
        text =
        "index: $pageIndex\ncount: $loadCount\nstore: ${if (storeSettings.isDepot()) "depot" else "store"}\ntrace-id: $traceId",
        alertType = DataDog.AlertType.INFO,
        tags = arrayOf("nextpageload")
    )

    private fun logEmptyResults() = logger.sendEvent(
        title = "Empty Search Results",
        text =
        "term: $term\nfilters: ${searchRepository.buildSearchFilters(
            searchFilters = filters,
            searchFiltersConfig = ArticleFilter.createQueryFilters(userProfile, feature, storeSettings.isDepot())
        )}\nstore: ${if (storeSettings.isDepot()) "depot" else "store"}\ntrace-id: $traceId",
        alertType = DataDog.AlertType.INFO,
        tags = arrayOf("searchzero")
    )

    /**
     * Emits only on an actual change, so the repeated setLoading(true) of chained page fetches
     * produces one true followed by the final false.
     */
    private fun setLoading(value: Boolean) {
        if (this.loading != value) {
            this.loading = value
            loadingSubject.accept(value)
        }
    }

    private fun trackManualSearch() {
        if (searchType == SearchType.Default) {
            analytics.trackViewAction("search-doSearch-manual")
        }
    }

    private fun trackSearchList(success: Boolean = false) {
        analytics.trackEvent(
            "Search.List.Response",
            EventParams("page", pageIndex),
            EventParams("category", getCategoryParam()),
            EventParams("promotion", isPromotionSearch),
            EventParams("articles", articleCount),
            EventParams("success", success)
        )
    }

    /**
     * Runs once per response. Example with minimumAmount 20: page 1 yields 8 filtered articles and
     * has a next link, so page 2 is fetched; it adds 15, making 23, which is emitted as one list
     * before the buffer is cleared.
     */
    private suspend fun handleSearchResponse(search: WebshopSearch) {
        this.searchLinks = search.links

        val filtered = filterArticles(search.results)

        this.articles.addAll(filtered)

        articleCount = this.articles.size

        trackSearchList(true)

        // An empty filtered buffer with more pages available moves straight to the next page
        // instead of reporting no results.
        if (!isLastPage && this.articles.isEmpty()) {
            retryPage()
            return
        }

        // If a minimum amount of items has been set and fewer have been
        // received so far, go to the next page and load more
        if (!isLastPage && minimumAmount != null && this.articles.size < minimumAmount!!) {
            retryPage()
            return
        }

        // No-results is reported only when the last page is reached with nothing accumulated;
        // every other case emits a copy of the buffer and then clears it.
        if (isLastPage && this.articles.isEmpty()) {
            setLoading(false)
            noResultsSubject.accept(Unit)

            logEmptyResults()
        } else {
            setLoading(false)
            resultsSubject.accept(this.articles.toList())
            this.articles.clear()
        }
    }

    /**
     * Ignored while a request is in flight; otherwise continues from the current pageIndex with a
     * fresh loadCount.
     */
    suspend fun loadNextPage() {
        restartPagination()
    }

    private suspend fun fetchPage() {
        // The index is incremented before the request, so the first follow-up after search(term)
        // requests page 2.
        pageIndex++
        setLoading(true)
        searchWithDefaultSearch(false)
    }

    private suspend fun restartPagination() {
        if (isLoading) return

        loadCount = 0
        fetchPage()
    }

    private suspend fun retryPage() {
        loadCount++
        logNextPageLoad()

        fetchPage()
    }

    /**
     * A transport failure is rethrown so that it reaches the error callback in
     * searchWithDefaultSearch. Responses with 401 or 403 have their body parsed for an error to
     * throw, and all other codes pass through.
     */
    private fun checkAuthorization(response: Result<WebshopSearch>) {
        response.error()?.let { throw it }
        val code = response.response()?.code()
        if (code == 401 || code == 403) parseAuthError(response.response()?.errorBody())
    }

    // Throws the error described by the body of an unauthorized response
    private fun parseAuthError(errorBody: okhttp3.ResponseBody?) {
        if (errorBody == null) return

        // string() reads the body stream, so the body can be consumed only once here. Gson returns
        // null for empty input, and in that case nothing is thrown.
        val responseBodyString = errorBody.string()
        val error = Gson().fromJson(responseBodyString, MshopError::class.java)
        error?.throwError()
    }

    /**
     * Order-list searches keep results unfiltered; every other feature filters through an
     * ArticleFilter built from the user profile, the feature and the depot setting, with promotion
     * handling driven by isPromotionSearch.
     */
    private fun filterArticles(results: List<WebshopArticle>): List<WebshopArticle> {
        if (!isWebshopFeature()) return results

        return ArticleFilter.create(userProfile, feature, storeSettings.isDepot())
            .filterArticles(results, isPromotionSearch)
    }

    private fun isWebshopFeature(): Boolean {
        return feature != Feature.OrderLists
    }

    private suspend fun searchWithDefaultSearch(initialSearch: Boolean) {
        // Two requests are made only for the initial search with the categories filter on. Later
        // pages and searches without that filter use a single request, and that same response also
        // supplies the stored categories.
        val searchObservable = if (filters.contains(SearchFilter.CATEGORIES) && initialSearch) {
            // The second search without a category provides the categories and their total amount
            Observables.zip(
                searchRepository.search(
                    term,
                    pageIndex,
                    searchRepository.buildSearchFilters(
                        categoryFilters = filters.contains(SearchFilter.CATEGORIES),
                        categoryId,
                        filters,
                        ArticleFilter.createQueryFilters(userProfile, feature, storeSettings.isDepot())
                    ),
                    false
                ),
                searchRepository.search(
                    term,
                    pageIndex,
                    searchRepository.buildSearchFilters(
                        categoryFilters = false,
                        searchFilters = filters,
                        searchFiltersConfig = ArticleFilter.createQueryFilters(userProfile, feature, storeSettings.isDepot())
                    ),
                    true
                )
            ).subscribeOn(Schedulers.io())
                .map {
                    // The zip pairs the category-filtered response with the unfiltered one. Both
                    // are checked for authorization before the categories from the second are
                    // stored, and only the first continues down the stream.
                    val articles = it.first
                    val categories = it.second
                    checkAuthorization(articles)
                    checkAuthorization(categories)
                    categories.response()?.body()?.let { search ->
                        categoryStore.setCategories(search.categories)
                        categoryStore.setCategoriesTotalAmount(search.totalCount)
                    }
                    articles
                }
        } else {
            searchRepository.search(
                term,
                pageIndex,
                searchRepository.buildSearchFilters(
                    categoryFilters = filters.contains(SearchFilter.CATEGORIES),
                    categoryId,
                    filters,
                    ArticleFilter.createQueryFilters(userProfile, feature, storeSettings.isDepot())
                ),
                true
            ).subscribeOn(Schedulers.io())
                .doOnNext { response ->
                    checkAuthorization(response)
                    response.response()?.body()?.let { search ->
                        categoryStore.setCategories(search.categories)
                        categoryStore.setCategoriesTotalAmount(search.totalCount)
                    }
                }
        }

        searchObservable
            .map {
                // The Calltreeid header becomes the trace id used in log events and is published,
                // falling back to an empty string when the header is absent.
                traceId = it.response()?.headers()?.get("Calltreeid") ?: ""
                traceIdSubject.accept(traceId)

                it
            }
            .map { it.response()!!.body()!! }
            .subscribe({ scope.launch { handleSearchResponse(it) } }, {
                // Any exception from the chain, including authorization errors and a response
                // without a body, ends loading and is tracked as an unsuccessful response before
                // it is published.
                logErrorForObject(it, this@Search, "Search Error")
                setLoading(false)
                trackSearchList()
                errorSubject.accept(it)
            }).addTo(disposables)
    }

    fun observeTraceId(): Observable<String> = traceIdSubject

    fun observeErrors(): Observable<Throwable> = errorSubject

    fun observeLoading(): Observable<Boolean> = loadingSubject

    fun observeResults(): Observable<List<WebshopArticle>> = resultsSubject

    fun observeNoResults(): Observable<Unit> = noResultsSubject

    /**
     * A filter change takes effect from the next request and does not restart the search.
     */
    fun setFilter(filter: SearchFilter, isChecked: Boolean) {
        if (isChecked) {
            filters.add(filter)
        } else {
            filters.remove(filter)
        }
    }

    /**
     * Repeats the current term from page 1, tracking a manual search only for the Default type.
     */
    suspend fun searchAgain() {
        trackManualSearch()
        search(term)
    }

    suspend fun clear() {
        // Resets the published results and order lists only when a customer card is selected;
        // otherwise it does nothing.
        if (userSession.isCustomerCardSelected()) {
            setLoading(false)
            resultsSubject.accept(emptyList())
            orderListLiveData.value = Pair(emptyList(), emptyList())
        }
    }

    /**
     * Resets paging, the buffer and the links before the first request, so results from an earlier
     * term never accumulate with the new term's results.
     */
    suspend fun search(term: String) {
        disposables.clear()
        setLoading(true)
        searchLinks = null
        this.term = term
        articles.clear()

        pageIndex = 1
        articleCount = 0
        loadCount = 0

        termSubject.accept(this.term)

        searchWithDefaultSearch(true)
    }

    fun setCategoryId(categoryId: String) {
        this.categoryId = categoryId
    }

    fun setMinimumAmount(desiredMinimumAmount: Int?) {
        this.minimumAmount = desiredMinimumAmount
    }

    fun setSearchType(searchType: SearchType) {
        this.searchType = searchType
    }

    /**
     * Unlike the clear in search, dispose leaves the composite unusable, so any request started
     * after close is disposed as soon as it is added.
     */
    override fun close() {
        disposables.dispose()
    }

    /**
     * Promotions makes isPromotionSearch true regardless of the promotion filter, and only Default
     * triggers manual-search tracking.
     */
    enum class SearchType {
        Default,
        Promotions,
        OrderLists
    }
}
