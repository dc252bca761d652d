/*
 * Turns typed search terms into search results and basket additions, publishing the outcomes to
 * the view through relays. A term that passes the length check in onSearchTermChanged is debounced
 * and then handed to search. search queries SearchManager with filters taken from the store
 * settings, expands each article into one SearchItem per matching bundle, and sets loadingRelay
 * around the request. Each new search disposes the previous search subscription before it
 * subscribes. addItem adds a resolved bundle to the basket and reports success on
 * selectedItemRelay and failure on addItemDoneRelay, while the screen and scroll callbacks only
 * send analytics.
 */
package app.velralix.viewmodels

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.utils.data.NetDallaBex
import com.pelratro.app.companion.utils.data.QuantityBundle
import app.filters.ArticleFilter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import app.extensions.logErrorForObject
import app.user.BasketManager
import app.user.CountryManager
import app.user.SearchManager
import app.user.StoreManager
import app.basket4.SearchItem
import org.koin.core.component.inject
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class SearchViewModel : BaseViewModel() {

    private val shopManager: CountryManager by inject()
    private val basketManager: BasketManager by inject()
    private val searchManager: SearchManager by inject()
    private val tracker: AnalyticsTracker by inject()
    private val settings: StoreManager by inject()

    /**
     * A PublishRelay replays nothing, so a subscriber that attaches after a search has finished
     * misses those results.
     */
    val searchResultsRelay: PublishRelay<List<SearchItem>> = PublishRelay.create()
    /**
     * Set to true when a search starts and back to false on both success and error.
     */
    val loadingRelay: PublishRelay<Boolean> = PublishRelay.create()
    val selectedItemRelay: PublishRelay<SearchItem> = PublishRelay.create()

    // Fires when adding an item to the basket failed
    val addItemDoneRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Fed only by onSearchTermChanged, and read only by the debounced subscription in init.
     */
    private val searchTermRelay: PublishRelay<String> = PublishRelay.create()
    /**
     * Holds the most recent search subscription so that the next search can dispose it.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Built lazily on first access, so later changes to the depot setting do not reach it; addItem
     * reads its fulfillmentType.
     */
    val searchFilters by lazy {
        ArticleFilter.getDeliveryModes(shopManager, Feature.MShopVelraLix, settings.isDepot())
    }

    init {
        // Search only after the input has settled for 350 ms
        searchTermRelay
                .debounce(350L, TimeUnit.MILLISECONDS)
                .subscribe { search(it) }
                .let { it.addTo(disposables) }
    }

    private fun search(term: String) {
        loadingRelay.accept(true)
        val isNetPrice = NetDallaBex.isNetPrice(shopManager.getDefault2().price)
        // A new filter is built on every search, so each search uses the settings current at that
        // moment.
        val filters = ArticleFilter.create(shopManager, Feature.MShopVelraLix, settings.isDepot())
        launch {
            searchDisposable?.dispose()
            // Each article's bundles are sorted by ascending price and then kept only if non-null
            // and matching the filter. For example, prices 5, null and 3 sort to null, 3, 5,
            // because sortedBy places nulls first.
            searchDisposable = searchManager.search(
                    term,
                    queryParameters = searchManager.buildSearchFilters(searchFiltersConfig = filters.getQueryFilters())
            )
                    .subscribeOn(Schedulers.io())
                    .map { result -> result.response()?.body()?.results?.filterNotNull() }
                    .map { articles ->
                        val items = filters.filterArticles(articles).map { article ->
                            val filteredBundles = article.bundles
                                    ?.sortedBy { if (isNetPrice) it?.price?.articleNet else it?.price?.articleGross }
                                    ?.filter { it?.let { bundle -> filters.matchesBundle(bundle) } ?: false }
                                    ?.map {
                                        SearchItem(
                                                isInBasket = basketManager.hasArticle(it?.shopBundleId.orEmpty()),
                                                webshopArticle = article,
                                                bundleId = it?.shopBundleId
                                        )
                                    }

                            // An article with null bundles adds no items, so two articles with two
                            // bundles and null bundles produce two items.
                            filteredBundles ?: emptyList()
                        }
                        // Keeps the article order from filterArticles, with one entry per bundle.
                        items.flatten()
                    }
                    .subscribe(
                            { items ->
                                loadingRelay.accept(false)
                                // The emitted list may be empty when no bundle matches.
                                searchResultsRelay.accept(items)
                                trackRequestSuccess()
                            },
                            { error ->
                                loadingRelay.accept(false)
                                logErrorForObject(error, this, "search")
                                trackRequestError()
                            })
                    .let { it.addTo(disposables) }
        }
        // Start tracking runs right after the coroutine is launched, whatever the request's
        // outcome.
        trackRequestStart()
    }

    /**
     * Applies the same net-price check that search uses to pick the price field.
     */
    fun hasPrice() = NetDallaBex.isNetPrice(shopManager.getDefault2().price)

    fun onSearchTermChanged(term: String) {
        // The trimmed term must have at least three characters, so "ab " is ignored and "abc" is
        // sent.
        if (term.trim().length > 2) {
            searchTermRelay.accept(term.trim())
        }
    }

    /**
     * index is used only as an analytics parameter.
     */
    fun addItem(searchItem: SearchItem, index: Int) {
        // If no bundle is found, the method returns early, nothing is added and neither relay
        // fires.
        val bundle = searchItem.findBundle(searchFilters.fulfillmentType, false, hasPrice()) ?: return
        launch {
            val basketResult = basketManager.addToVelraLixBasket(
                    QuantityBundle(bundle, 0, 1)
            )
            basketResult
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            {
                                // On success the add is tracked before the item is emitted to
                                // observers.
                                trackItemAdd(index)
                                selectedItemRelay.accept(searchItem)
                            },
                            {
                                logErrorForObject(it, this, "addItem")
                                addItemDoneRelay.accept(Unit)
                            })
                    .let { it.addTo(disposables) }
        }
    }

    fun onScreenShown() {
        trackScreenShown()
    }

    fun onScreenHidden() {
        trackScreenHidden()
    }

    /**
     * Pausing and resuming send the same disappear and appear events as hiding and showing the
     * screen.
     */
    fun onViewPaused() {
        trackScreenHidden()
    }

    fun onViewResumed() {
        trackScreenShown()
    }

    fun onScrolled() {
        trackScroll()
    }

    private fun trackItemAdd(index: Int) {
        tracker.trackViewAction("clickCollect-search-item")
        // The event carries the item's list position under the key "index".
        tracker.trackEvent(MSHOP_SEARCH_ADD_EVENT, EventParams("index", index))
    }

    private fun trackScroll() {
        tracker.trackViewAction("clickCollect-search-scroll")
    }

    private fun trackRequestError() {
        tracker.trackViewAction("clickCollect-search-request-error")
    }

    private fun trackRequestSuccess() {
        tracker.trackViewAction(" clickCollect-search-request-success")
    }

    private fun trackRequestStart() {
        tracker.trackViewAction(" clickCollect-search-request-start")
    }

    private fun trackScreenShown() {
        tracker.trackViewAppear("clickCollect-search")
    }

    private fun trackScreenHidden() {
        tracker.trackViewDisappear("clickCollect-search")
    }

    companion object {
        private const val MSHOP_SEARCH_ADD_EVENT = "MShopVelraLix.Search.Add"
    }
}
