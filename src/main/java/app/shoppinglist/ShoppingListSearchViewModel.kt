/*
 * Backs shopping list search. Typed terms are gated, trimmed and debounced, then sent to the
 * search manager, and filtered results and loading state are pushed to observers through relays.
 * Adding and removing items go through the shopping list manager, and most view events are
 * forwarded to analytics. searchEnabled starts false, so refreshSearchAvailable must complete
 * before any term is searched.
 */
package app.shoppinglist

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.companion.UserTypeMatcher
import app.extensions.logErrorForObject
import app.filters.ArticleFilter
import app.rx2.addTo
import app.user.CountryManager
import app.user.SearchManager
import app.user.StoreManager
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

class ShoppingListSearchViewModel(
    private val shoppingListManager: ShoppingListManager,
    private val searchManager: SearchManager,
    private val userTypeMatcher: UserTypeMatcher,
    private val storeManager: StoreManager
) :
    BaseViewModel() {

    companion object {}
    /**
     * Checked by isSearchable; set asynchronously by refreshSearchAvailable.
     */
    var searchEnabled = false
    private val analytics: AnalyticsTracker by inject()

    private val storeProvider: CountryManager by inject()

    /**
     * Computed once on first access with Feature.Search, unlike the Feature.ShoppingList filters
     * that search builds for each query.
     */
    val searchFilters: ConfigurationModel.SearchFilters.Result by lazy {
        ArticleFilter.createSearchFilters(
            storeProvider,
            Feature.Search,
            storeManager.isDepot()
        )
    }

    /**
     * Relays emit only to current subscribers and never terminate, so a failed search cannot end
     * these streams.
     */
    val searchAvailable = com.jakewharton.rxrelay2.PublishRelay.create<Boolean>()
    val loadingSubject = com.jakewharton.rxrelay2.PublishRelay.create<Boolean>()
    val searchResults = com.jakewharton.rxrelay2.PublishRelay.create<List<WebshopArticle>>()
    /**
     * Holds the in-flight request so that a newer query can dispose it and drop its results.
     */
    private var searchDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Only a term that stays unchanged for 350 ms reaches search; for example, "mil" followed
     * quickly by "milk" triggers a single request for "milk". The subscription is tied to the view
     * model's disposables.
     */
    private val onDebounceSearch = com.jakewharton.rxrelay2.PublishRelay.create<String>().apply {
        debounce(350, TimeUnit.MILLISECONDS).subscribe { search(it) }
            .addTo(disposables)
    }

    private fun search(query: String) {
        loadingSubject.accept(true)
        analytics.trackViewAction("shoppingList-search-request-start")
        val filters = ArticleFilter.create(storeProvider, Feature.ShoppingList, storeManager.isDepot())
        launch {
            val searchFilters = searchManager.buildSearchFilters(searchFiltersConfig = filters.getQueryFilters())
            // The previous request is disposed before the new one starts, so only the latest query
            // delivers results.
            searchDisposable?.dispose()
            searchDisposable = searchManager.search(
                query,
                queryParameters = searchFilters
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map {
                    it.response()?.body()?.results?.toList()
                }
                .map {
                    // Applies the ShoppingList feature filters to the raw webshop results before
                    // they are emitted.
                    filters.filterArticles(it)
                }
                .subscribe({
                    // Loading is cleared on both success and error, so the indicator does not stay
                    // on.
                    loadingSubject.accept(false)
                    analytics.trackViewAction("shoppingList-search-request-success")
                    searchResults.accept(it)
                },
                    {
                        loadingSubject.accept(false)
                        analytics.trackViewAction("shoppingList-search-request-error")

                        logErrorForObject(
                            it,
                            this,
                            this@ShoppingListSearchViewModel::search.name
                        )
                    }).addTo(
                    disposables
                )
        }
    }

    private fun trackItemAdd(position: Int) {
        analytics.trackViewAction("shoppingList-search-item-add")
        analytics.trackEvent(
            "ShoppingList.Search.Add",
            EventParams("index", position)
        )
    }

    fun setSearchActive(isActive: Boolean) {
        when (isActive) {
            true -> trackSearchStart()
            else -> trackSearchEnd()
        }
    }

    fun onItemSelected(position: Int) {
        analytics.trackViewAction("shoppingList-search-item-select")
        analytics.trackEvent(
            "ShoppingList.Search.Select",
            EventParams("index", position)
        )
    }

    fun onSearchTermChanged(term: String) {
        // The trimmed term is what gets debounced and searched.
        if (isSearchable(term)) onDebounceSearch.accept(term.trim())
    }

    fun addItem(item: ShoppingListArticle, position: Int) {
        launch {
            shoppingListManager.addItem(item, "shoppingList-search-item-add")
            // Fires only after the add finishes inside the coroutine; trackItemAdd below runs
            // right away without waiting.
            searchAvailable.accept(true)
        }
        trackItemAdd(position)
    }

    private fun swipeDeleteTrackingName(isArticleItem: Boolean) =
        if (isArticleItem) "shoppingList-main-item-swipe-delete-article" else "shoppingList-main-item-swipe-delete-text"

    /**
     * Requires search to be enabled and at least three characters after trimming; for example, "ab
     * " trims to 2 and is rejected, while "abc" passes.
     */
    private fun isSearchable(term: String) = searchEnabled && term.trim().length > 2

    private fun trackSearchEnd() {
        analytics.trackViewAppear("shoppingList-search")

    }

    private fun trackSearchStart() {
        analytics.trackViewDisappear("shoppingList-search")
    }

    fun self() = this

    fun onSearchCollapsed() {
        trackSearchEnd()
    }

    fun onSearchExpanded() {
        trackSearchStart()
    }

    fun onSearchExpandedAgain() {
        trackSearchStart()
    }

    fun onSearchCollapsedAgain() {
        trackSearchEnd()
    }

    fun trackScroll() {
        analytics.trackViewAction("shoppingList-search-scroll")
    }

    /**
     * searchEnabled changes only after isSearchAvailable returns; until then, terms are ignored.
     */
    fun refreshSearchAvailable() {
        viewModelScope.launch {
            searchEnabled = userTypeMatcher.isSearchAvailable()
        }
    }

    fun deleteItem(item: ShoppingListArticle) {
        launch {
            // Entries with a webshop article use the article tracking name; plain text entries use
            // the text name.
            val trackingName = swipeDeleteTrackingName(item.webshopArticle != null)
            shoppingListManager.removeItem(item, trackingName)
        }
    }
}
