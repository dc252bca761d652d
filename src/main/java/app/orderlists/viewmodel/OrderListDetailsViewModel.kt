/*
 * Backs a screen that shows one order list. It hands the list and typed search terms to an
 * OrderListSearchViewModel and passes on that searcher's results, paging flags, and error, loading
 * and empty-result streams. Each result pair from the searcher is split: categories go to their
 * own LiveData and items to orderItems. Availability and visibility flags come from
 * UserTypeMatcher through refresh calls, while store confirmations and regular logouts reach the
 * screen as relay-backed event streams. Nearly every UI callback also sends an analytics event
 * whose name depends on whether source is the promotions screen.
 */
package app.orderlists.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.Screen
import app.base.BaseViewModel
import app.companion.createManager
import app.companion.createResettableLazy
import app.companion.ResettableManager
import app.companion.UserTypeMatcher
import app.filters.ArticleFilter
import app.orderlist.CategoriesDataHolder
import app.orderlists.search.OrderListSearchViewModel
import stream.EventStream
import com.jakewharton.rxrelay2.PublishRelay as RelaySubject
import app.search2.SearchHintManager
import app.user.CategoriesManager
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion

import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.LogoutReason
import com.pelratro.app.companion.domain.models.orderlist.OrderListItem
import com.pelratro.app.companion.domain.models.stores.Store
import com.pelratro.app.companion.domain.models.webshop.OrderListUi
import com.pelratro.app.companion.utils.errors.NotConnectedException

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * source is compared with Screen.PROMOTIONS.rawValue to pick event and screen names, and is sent
 * as the source parameter of the Feature.Open event.
 */
class OrderListDetailsViewModel(
    private val source: String,
    private val countryManager: CountryManager,
    private val userManagerCompanion: UserManagerCompanion,
    private val storeManager: StoreManager,
    private val userTypeMatcher: UserTypeMatcher,
    private val searchHintManager: SearchHintManager,
    private val categoriesManager: CategoriesManager,
    private val trackingClient: AnalyticsTracker,
) : BaseViewModel() {
    /**
     * Reset to false at the start of every search and set to true only for a non-blank term.
     */
    private var hasSearchTerm: Boolean = false
    private var searchEnabled: Boolean = false
    /**
     * Holds the last value given to setShoppingListVisible, so it can be read at once while the
     * LiveData copy is posted later.
     */
    private var shoppingListVisible: Boolean = false
    /**
     * A PublishRelay keeps no value, so a logout or store confirmation emitted before the screen
     * subscribes is not replayed to it.
     */
    private val logoutSubject: RelaySubject<Unit> = RelaySubject.create()
    private val storeConfirmationSubject: RelaySubject<Store> = RelaySubject.create()
    /**
     * Holds the search term, paging state and result streams that most getters below simply read
     * through.
     */
    private val orderListSearcher: OrderListSearchViewModel = OrderListSearchViewModel()
    // Each result also publishes its categories, all initially unselected.
    private val orderItems: LiveData<List<OrderListItem>> = orderListSearcher.getResults().switchMap { (searchCategories, orderListItems) ->
        mutableCategories.value = searchCategories.map { CategoriesDataHolder(it, false) }
        // Wrapping the items in a new MutableLiveData makes switchMap swap to a fresh source on
        // every result pair.
        MutableLiveData(orderListItems)
    }
    private val mutableCategories = MutableLiveData<List<CategoriesDataHolder>>()
    private val categories: LiveData<List<CategoriesDataHolder>> = mutableCategories
    private val mutableFiltersVisible = MutableLiveData<Boolean>()
    private val filtersVisible: LiveData<Boolean> = mutableFiltersVisible
    private val mutableSearchAvailable = MutableLiveData<Boolean>()
    private val searchAvailable: LiveData<Boolean> = mutableSearchAvailable
    private val mutableScanAvailable = MutableLiveData<Boolean>()
    private val scanAvailable: LiveData<Boolean> = mutableScanAvailable
    private val mutableShoppingListVisibility = MutableLiveData<Boolean>()
    /**
     * Created on first use. It is the manager that searchFiltersResults is tied to and that
     * resetSearchManager resets.
     */
    private val searchManager: ResettableManager by lazy { createManager() }
    /**
     * Delivery-mode filters for search, built from the country configuration and whether the store
     * is a depot, through the resettable lazy bound to searchManager.
     */
    val searchFiltersResults: ConfigurationModel.SearchFilters.Result by createResettableLazy(searchManager) {
        ArticleFilter.getDeliveryModes(
            countryManager,
            Feature.Search,
            storeManager.isDepot()
        )
    }

    /**
     * Runs inside the view model's own coroutine scope, so the work stops with that scope.
     */
    private fun search(term: String) {
        launch {
            hasSearchTerm = false
            // A blank term still runs the search but is neither stored as a recent search nor
            // counted by hasSearchTerm.
            if (term.isNotBlank()) {
                searchHintManager.addToRecentlySearchedArticles(term)
                hasSearchTerm = true
            }
            // Each value the categories flow emits starts the search again with the same term, so
            // a categories update refreshes the results.
            categoriesManager.getCategories().collect {
                orderListSearcher.startSearch(term)
            }
        }
    }

    /**
     * Reports the screen as appearing; callers use it for resume, retry-after-empty and non-pull
     * refreshes.
     */
    private fun trackSearchPage(fromCamera: Boolean) {
        trackingClient.trackViewAppear(screenName(fromCamera))
    }

    /**
     * Reports the screen as disappearing, under the same screen name that trackSearchPage uses.
     */
    private fun trackSearchRefresh(fromCamera: Boolean) {
        trackingClient.trackViewDisappear(screenName(fromCamera))
    }

    /**
     * Empties the base class's disposables container. It runs from init before the logout
     * subscription starts.
     */
    fun initialize() {
        disposables.clear()
    }

    /**
     * Emits a store only when a customer card is selected and store selection is enabled for the
     * current catalogues.
     */
    fun checkStoreConfirmation() {
        launch {
            if (userManagerCompanion.isCustomerCardSelected() &&
                storeManager.isStoreSelectableFeature(countryManager.getCatalogues2())) {
                val storeId = storeManager.getEffectiveStoreId()
                // If no known store matches the effective id, nothing is emitted and the screen
                // gets no confirmation.
                val store = storeManager.getStores().firstOrNull { it.id == storeId }
                store?.let { storeConfirmationSubject.accept(it) }
            }
        }
    }

    fun getDefaultConfiguration(): ConfigurationModel.Default {
        return countryManager.getDefault2()
    }

    fun getCategories(): LiveData<List<CategoriesDataHolder>> {
        return categories
    }

    fun getOrderItems(): LiveData<List<OrderListItem>> {
        return orderItems
    }

    fun refreshScanAvailability() {
        // viewModelScope runs on the main thread, so assigning value directly is allowed here.
        viewModelScope.launch {
            mutableScanAvailable.value = userTypeMatcher.isSearchScanBarcodeAvailable()
        }
    }

    fun refreshSearchAvailability() {
        viewModelScope.launch {
            mutableSearchAvailable.value = userTypeMatcher.isSearchAvailable()
        }
    }

    fun refreshShoppingListVisibility() {
        viewModelScope.launch {
            setShoppingListVisible(userTypeMatcher.isShoppingListVisible())
        }
    }

    fun getFiltersVisible(): LiveData<Boolean> = filtersVisible


    fun getScanAvailable(): LiveData<Boolean> = scanAvailable
    fun getShoppingListVisibility(): LiveData<Boolean> = mutableShoppingListVisibility
    fun getSearchAvailable(): LiveData<Boolean> = searchAvailable

    fun getSearchQuery(): String {
        return orderListSearcher.searchTerm
    }

    fun hasNextPage(): Boolean {
        return !orderListSearcher.hasNoNextPage
    }

    /**
     * Example: results holding only non-Item entries, or an empty list, give true. When no result
     * has arrived yet, the null falls through to false.
     */
    fun isEmptyResult(): Boolean {
        return orderListSearcher.getResults().value?.second?.none { it is OrderListItem.Item } ?: false
    }

    fun isPromotionFilterActive(): Boolean {
        return orderListSearcher.isPromotionFilterActive()
    }

    fun isSearchEnabled(): Boolean {
        return searchEnabled
    }

    /** True once a non-blank term has been searched, so a store change repeats that search. */
    fun shouldRestartSearch(): Boolean = hasSearchTerm

    fun isShoppingListVisible(): Boolean {
        return shoppingListVisible
    }

    fun getLogoutEvents(): EventStream<Unit> = logoutSubject

    fun getSearchResults(): EventStream<Unit> = orderListSearcher.getEmptyResultStream()

    fun getErrors(): EventStream<Throwable> = orderListSearcher.getErrorStream()

    fun getLoadingStates(): EventStream<Boolean> = orderListSearcher.getLoadingStream()

    fun getStoreConfirmations(): EventStream<Store> = storeConfirmationSubject

    private fun isPromotions() = source == Screen.PROMOTIONS.rawValue

    // This screen always shows an order list.
    private fun isOrderList() = true

    /**
     * A promotions source gives "promotions-search-basket"; otherwise the isOrderList check gives
     * "orderLists-list-basket".
     */
    fun basketEventName(): String {
        return when {
            isPromotions() -> "promotions-search-basket"
            isOrderList() -> "orderLists-list-basket"
            else -> "search-basket"
        }
    }

    fun loadMoreResults() {
        // The refresh runs asynchronously, so the next-page action below is tracked before the new
        // page arrives.
        launch {
            orderListSearcher.refresh()
        }
        trackingClient.trackViewAction(if (isPromotions()) "promotions-search-nextPage" else "search-doSearch-nextPage")
    }

    fun onFeatureShortcut(feature: String) {
        trackingClient.trackEvent("General.Shortcut", EventParams("feature", feature))
    }

    fun onItemSelected(index: Int) {
        trackingClient.trackViewAction(
            when {
                isPromotions() -> "promotions-search-item-select"
                isOrderList() -> "orderLists-list-item-select"
                else -> "search-list-item-select"
            }
        )
        if (!isOrderList()) {
            trackingClient.trackEvent(
                if (isPromotions()) "Promotions.Search.Item.Select" else "Search.List.Item.Select",
                EventParams("index", index),
            )
        }
    }

    fun onNoResult() {
        trackingClient.trackViewAction("search-list-empty-noResults")
    }

    /**
     * A pull-to-refresh reports a view disappear; any other refresh reports a view appear.
     */
    fun onRefreshTriggered(isPullToRefresh: Boolean) {
        if (isPullToRefresh) {
            trackSearchRefresh(false)
        } else {
            trackSearchPage(false)
        }
    }

    fun onResume() {
        // The open event is sent before the view-appear event, and onPause reverses that order.
        trackOpen()
        trackSearchPage(false)
    }

    fun onPause() {
        trackSearchRefresh(false)
        trackClose()
    }

    /**
     * fromCamera is checked first and wins over the source. Every caller here passes false, so a
     * promotions source gives "promotions-search" and any other gives "orderLists-list".
     */
    private fun screenName(fromCamera: Boolean): String {
        return when {
            fromCamera -> "search-cameraPermission"
            isPromotions() -> "promotions-search"
            isOrderList() -> "orderLists-list"
            else -> "search"
        }
    }

    private fun trackOpen() {
        trackingClient.trackEvent(
            "Feature.Open",
            EventParams("name", "search"),
            EventParams("source", source),
        )
    }

    private fun trackClose() {
        trackingClient.trackEvent(
            "Feature.Close",
            EventParams("name", "search")
        )
    }

    fun onScroll() {
        trackingClient.trackViewAction(
            when {
                isPromotions() -> "promotions-search-scroll"
                isOrderList() -> "orderLists-list-scroll"
                else -> "search-list-scroll"
            },
        )
    }
    fun onSearchError(throwable: Throwable) {
        // Branches are tried in order, so the exception type only matters when neither the
        // promotions nor the order-list check matches.
        when {
            isPromotions() -> trackingClient.trackViewAction("promotions-search-request-error")
            isOrderList() -> trackingClient.trackViewAction("orderLists-list-fetch-error")
            throwable is NotConnectedException -> trackingClient.trackViewAction("search-list-empty-noInternet")
            else -> trackingClient.trackViewAction("search-list-empty-unknown")
        }
    }

    fun onRetryEmpty() {
        trackSearchPage(false)
    }

    fun onRetry() {
        trackSearchRefresh(false)
    }

    fun onSearchQueryChanged(value: String) {
        // The auto-refresh action is tracked at once, while the search itself starts later in a
        // coroutine.
        trackAutoRefresh()
        search(value)
    }

    private fun trackAutoRefresh() {
        val action = when {
            isPromotions() -> "promotions-search-refresh-auto"
            isOrderList() -> "orderLists-list-refresh-auto"
            else -> "search-doSearch-auto"
        }
        trackingClient.trackViewAction(action)
    }
    /**
     * Resets everything registered with searchManager, including the lazy searchFiltersResults.
     */
    fun resetSearchManager() {
        searchManager.resetAll()
    }

    /**
     * This block sits after all property declarations, so the relays and LiveData it uses are
     * already initialized when it runs.
     */
    init {
        initialize()
        // Only a logout reason that stays unchanged for 500 ms is handled, so quick successive
        // changes collapse into the last one. The collection lives in this view model's scope.
        userManagerCompanion.logoutReasonState.debounce(500L).onEach {
            // A regular logout is forwarded to the screen; any other reason only re-checks whether
            // search is available.
            when (it) {
                LogoutReason.REGULAR_LOGOUT -> logoutSubject.accept(Unit)
                else -> refreshSearchAvailability()
            }
        }.launchIn(this)
    }

    /**
     * Hands the list to the searcher, which produces the results that orderItems and the
     * categories are derived from.
     */
    fun setOrderList(list: OrderListUi) {
        orderListSearcher.setOrderList(list)
    }

    /**
     * postValue lets this be called from any thread, but observers see the change on a later
     * main-thread pass, while the field updates immediately.
     */
    fun setShoppingListVisible(shoppingListVisible: Boolean) {
        this.shoppingListVisible = shoppingListVisible
        mutableShoppingListVisibility.postValue(shoppingListVisible)
    }
}
