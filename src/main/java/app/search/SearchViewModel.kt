/*
 * Connects a search screen to a Search repository. Screen callbacks run searches, set filters and
 * search type, and load further pages through the repository. Most other callbacks only send
 * analytics events, whose names change with whether source matches the promotions screen.
 * Repository results are re-emitted on articlesSubject, while error, loading and no-result streams
 * are handed out from the repository unchanged. The term, refresh and store relays are fed by hint
 * taps, a regular logout and checkStoreConfirmation. Availability flags are read on viewModelScope
 * into LiveData, and the repository is closed in onCleared.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import app.search2.SearchHintManager
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.services.webshop.models.Categories
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.LogoutReason
import com.pelratro.app.companion.domain.models.stores.Store
import com.pelratro.app.companion.utils.customviews.EmptyState
import com.pelratro.app.companion.utils.errors.NotConnectedException
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import search.filter.SearchFilter

/**
 * feature is only passed to the Search repository; source is compared with
 * Screen.PROMOTIONS.rawValue to choose promotions or plain search event names.
 */
class SearchViewModel(
    feature: Feature,
    private val source: String,
    private val countryManager: CountryManager,
    private val userManagerCompanion: UserManagerCompanion,
    private val storeManager: StoreManager,
    private val userTypeMatcher: UserTypeMatcher,
    private val searchHintManager: SearchHintManager,
    private val trackingClient: AnalyticsTracker
) : BaseViewModel() {

    /**
     * PublishRelay has no replay and never terminates, so a value accepted before the screen
     * subscribes to searchTermStream is lost.
     */
    private val searchTermSubject: com.jakewharton.rxrelay2.PublishRelay<String> = com.jakewharton.rxrelay2.PublishRelay.create()
    private val refreshSubject = com.jakewharton.rxrelay2.PublishRelay.create<Unit>()
    private val storeSubject = com.jakewharton.rxrelay2.PublishRelay.create<Store>()
    /**
     * Carries each result list from the repository to articlesStream subscribers; lists emitted
     * while nobody is subscribed are not replayed.
     */
    private val articlesSubject = com.jakewharton.rxrelay2.PublishRelay.create<List<WebshopArticle>>()

    private val searchRepository = Search(feature)

    private val dataLoadingMutable = MutableLiveData<Boolean>()
    val dataLoading: LiveData<Boolean> = dataLoadingMutable

    private val searchAvailabilityMutable = MutableLiveData<Boolean>()
    /**
     * Kept private and handed out through searchAvailabilityStream; it is written by
     * refreshSearchAvailability, which also runs on every logout state other than a regular
     * logout.
     */
    private val searchAvailability: LiveData<Boolean> = searchAvailabilityMutable

    private val scanAvailabilityMutable = MutableLiveData<Boolean>()
    private val scanAvailability: LiveData<Boolean> = scanAvailabilityMutable

    val categories: Categories?
        get() = searchRepository.categories

    /**
     * filterDataSource is passed to createResettableLazy when filterResultsProperty is built, so
     * this lazy manager is created during construction, not on first use.
     */
    private val filterDataLazy = lazy { createManager() }
    private val filterDataSource: ResettableManager by filterDataLazy

    /**
     * Filter results depend on the country, the Search feature and whether the selected store is a
     * depot; resetFilterData calls resetAll on the manager this is tied to.
     */
    private val filterResultsProperty = createResettableLazy(filterDataSource) {
        ArticleFilter.getSearchFilters(countryManager, Feature.Search, storeManager.isDepot())
    }

    val searchFiltersResults: ConfigurationModel.SearchFilters.Result by filterResultsProperty

    /**
     * observeArticles runs first so repository results are relayed from construction onward.
     */
    init {
        observeArticles()

        // The 500 ms debounce means only the last logout state of a quick burst is handled; the
        // collection runs in this view model's own scope through launchIn(this).
        userManagerCompanion.logoutReasonState
            .debounce(500)
            .onEach { state ->
                when (state) {
                    // A regular logout is only signalled on refreshSubject, leaving the reaction
                    // to refreshStream subscribers.
                    LogoutReason.REGULAR_LOGOUT -> {
                        refreshSubject.accept(Unit)
                    }
                    else -> {
                        refreshSearchAvailability()
                    }
                }
            }
            .launchIn(this)
    }

    /**
     * Written both by refreshShoppingListVisibility's coroutine and by setShoppingListVisible, so
     * whichever runs last wins.
     */
    private var shoppingListVisible: Boolean = false
    private var isSearching: Boolean = false
    /**
     * Returns the repository's term, whatever name the property carries.
     */
    val currentCategory: String
        get() = searchRepository.term
    /**
     * Only ever set to true here; nothing in this class resets it.
     */
    private var resultsReady: Boolean = false

    /**
     * Results are subscribed on the io scheduler. Every list is relayed, but only a non-empty one
     * triggers trackPromotionsSuccess, which itself sends only for the promotions source.
     */
    private fun observeArticles() {
        disposables.add(
            searchRepository.observeResults()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe { articles ->
                    if (articles.isNotEmpty()) {
                        trackPromotionsSuccess()
                    }
                    articlesSubject.accept(articles)
                }
        )
    }

    /**
     * The camera case is checked first, so a camera event from the promotions source still gives
     * "search-cameraPermission".
     */
    private fun screenName(isCameraEvent: Boolean): String {
        return when {
            isCameraEvent -> "search-cameraPermission"
            isPromotions() -> "promotions-search"
            else -> "search"
        }
    }

    private fun isPromotions(): Boolean {
        return source == Screen.PROMOTIONS.rawValue
    }

    private fun trackPromotionsSuccess() {
        if (isPromotions()) {
            trackingClient.trackViewAction("promotions-search-request-success")
        }
    }

    private fun trackScreenView(isCameraEvent: Boolean) {
        val screenName = screenName(isCameraEvent)
        trackingClient.trackViewAppear(screenName)
    }

    private fun trackSearchOpened() {
        trackingClient.trackEvent("Feature.Open", EventParams("name", "search"), EventParams("source", source))
    }

    private fun trackScreenExit(isCameraEvent: Boolean) {
        val screenName = screenName(isCameraEvent)
        trackingClient.trackViewDisappear(screenName)
    }

    private fun trackSearchClosed() {
        trackingClient.trackEvent("Feature.Close", EventParams("name", "search"))
    }

    /**
     * Emits nothing unless a customer card is selected and the store is selectable for the current
     * catalogues. Otherwise it looks up the first store whose id equals the effective store id,
     * and emits nothing if none matches.
     */
    fun checkStoreConfirmation() {
        launch {
            if (!userManagerCompanion.isCustomerCardSelected()) {
                return@launch
            }
            if (!storeManager.isStoreSelectableFeature(countryManager.getCatalogues2())) {
                return@launch
            }
            val selectedStoreId = storeManager.getEffectiveStoreId()
            val stores = storeManager.getStores()
            stores
                .find { it.id == selectedStoreId }
                ?.let {
                    storeSubject.accept(it)
                }
        }
    }

    /**
     * Only returns the name; the caller sends the event.
     */
    fun basketEventName(): String {
        return if (isPromotions()) {
            "promotions-search-basket"
        } else {
            "search-basket"
        }
    }

    private fun trackSearchAuto() {
        val action = if (isPromotions()) {
            "promotions-search-refresh-auto"
        } else {
            "search-doSearch-auto"
        }
        trackingClient.trackViewAction(action)
    }

    fun asViewModel(): SearchViewModel {
        return this
    }

    /**
     * viewModelScope runs on the main dispatcher, so assigning value here updates observers
     * directly.
     */
    fun refreshScanAvailability() {
        viewModelScope.launch {
            scanAvailabilityMutable.value = userTypeMatcher.isSearchScanBarcodeAvailable()
        }
    }

    fun refreshSearchAvailability() {
        viewModelScope.launch {
            searchAvailabilityMutable.value = userTypeMatcher.isSearchAvailable()
        }
    }

    fun refreshShoppingListVisibility() {
        viewModelScope.launch {
            shoppingListVisible = userTypeMatcher.isShoppingListVisible()
        }
    }

    /**
     * Resets every lazy registered with the filter manager, so searchFiltersResults is computed
     * afresh on its next read.
     */
    fun resetFilterData() {
        filterDataSource.resetAll()
    }

    fun markResultsReady() {
        resultsReady = true
    }

    fun openVelviLio() {
        trackingClient.trackViewAction("search-velviLio")
    }

    fun onScroll() {
        val action = if (isPromotions()) {
            "promotions-search-scroll"
        } else {
            "search-list-scroll"
        }
        trackingClient.trackViewAction(action)
    }

    /**
     * clear() and search() each launch their own coroutine, so the repository clear and the new
     * search run as separate jobs.
     */
    fun searchManually(searchTerm: String) {
        clear()
        trackingClient.trackViewAction("search-doSearch-manual")
        search(searchTerm)
    }

    fun submitSearch(searchTerm: String) {
        trackSearchAuto()
        search(searchTerm)
    }

    fun refreshSearch(searchTerm: String) {
        trackingClient.trackViewAction("search-doSearch-refresh")
        search(searchTerm)
    }

    /**
     * isSearching is reset to false first, so it ends true only for a non-blank term. For example,
     * "  " stores no hint and leaves it false, yet the repository is still searched with "  ".
     */
    private fun search(searchTerm: String) {
        launch {
            setSearching(false)
            // Only non-blank terms are remembered as search hints
            if (!searchTerm.isBlank()) {
                searchHintManager.addToRecentlySearchedArticles(searchTerm)
                setSearching(true)
            }
            searchRepository.search(searchTerm)
        }
    }

    fun openScreen() {
        trackScreenView(isCameraEvent = false)
    }

    fun openCamera() {
        trackScreenView(isCameraEvent = true)
    }

    /**
     * Only publishes the hint on searchTermStream; running the search is left to the subscriber.
     */
    fun onHintSelected(hintItem: String, fromSuggestions: Boolean) {
        val action = if (fromSuggestions) {
            "search-searchSuggestions-suggestions-item"
        } else {
            "search-searchSuggestions-recent-item"
        }
        trackingClient.trackViewAction(action)
        searchTermSubject.accept(hintItem)
    }

    /**
     * Sends Feature.Open plus a non-camera screen view, which is "search" or "promotions-search"
     * depending on source.
     */
    fun openScanner() {
        trackSearchOpened()
        trackScreenView(isCameraEvent = false)
    }

    fun trackQueryFieldActivate() {
        trackingClient.trackViewAction("search-queryField-activate")
    }

    fun trackShortcut(feature: String) {
        trackingClient.trackEvent("General.Shortcut", EventParams("feature", feature))
    }

    fun onShoppingListClick() = trackShortcut("shoppingList")

    fun onBasketClick() = trackShortcut("basket")

    fun onProfileClick() = trackShortcut("profile")

    /**
     * Same events as openScanner.
     */
    fun onScanClick() = openScanner()

    fun onNotificationsClick() = trackShortcut("notifications")

    fun onMenuClick() = trackShortcut("menu")

    fun onHelpClick() = trackShortcut("help")

    fun closeCamera() {
        trackScreenExit(isCameraEvent = true)
    }

    /**
     * Sends the screen disappear event before Feature.Close.
     */
    fun closeSearchTracked() {
        trackScreenExit(isCameraEvent = false)
        trackSearchClosed()
    }

    fun trackBarcodeScanner() {
        trackingClient.trackViewAction("search-barcodeScanner")
    }

    fun trackCategoryFilter() {
        trackingClient.trackViewAction("search-filter-category")
    }

    fun trackScannerCancel() {
        trackingClient.trackViewAction("metroCardScanner-cameraPermission-cancel-denied")
    }

    fun trackCameraDeny() {
        trackingClient.trackViewAction("search-cameraPermission-system-deny")
    }

    fun trackCameraAllowSystem() {
        trackingClient.trackViewAction("search-cameraPermission-system-allow")
    }

    fun selectCategory(categoryId: String) {
        searchRepository.setCategoryId(categoryId)
    }

    /**
     * Only the Promotions type sets a minimum amount of 5; other types leave any minimum set
     * earlier in place.
     */
    fun setSearchType(searchType: Search.SearchType) {
        searchRepository.setSearchType(searchType)
        if (searchType == Search.SearchType.Promotions) {
            searchRepository.setMinimumAmount(5)
        }
    }

    fun openCameraSettings() {
        trackingClient.trackViewAction("search-cameraPermission-settings")
    }

    /**
     * States other than the three listed send no event.
     */
    fun onEmptyStateRetry(state: EmptyState.State) {
        when (state) {
            EmptyState.State.NO_CONNECTION -> {
                trackingClient.trackViewAction("search-list-empty-noInternet-retry")
            }
            EmptyState.State.ERROR -> {
                trackingClient.trackViewAction("search-list-empty-unknown-retry")
            }
            EmptyState.State.EMPTY -> {
                trackingClient.trackViewAction("search-list-empty-noResults-retry")
            }
            else -> {
                // No-op
            }
        }
    }

    /**
     * The promotions check comes first, so from promotions even a NotConnectedException is
     * reported as "promotions-search-request-error".
     */
    fun onSearchError(throwable: Throwable) {
        when {
            isPromotions() -> {
                trackingClient.trackViewAction("promotions-search-request-error")
            }
            throwable is NotConnectedException -> {
                trackingClient.trackViewAction("search-list-empty-noInternet")
            }
            else -> {
                trackingClient.trackViewAction("search-list-empty-unknown")
            }
        }
    }

    fun trackCameraAllow() {
        trackingClient.trackViewAction("search-cameraPermission-allow")
    }

    /**
     * Showing the scanner counts as leaving the search screen, and hiding it as showing that
     * screen again, using the non-camera name.
     */
    fun setScannerVisible(visible: Boolean) {
        if (visible) {
            trackScreenExit(isCameraEvent = false)
        } else {
            trackScreenView(isCameraEvent = false)
        }
    }

    fun setSearching(isSearching: Boolean) {
        this.isSearching = isSearching
    }

    fun setShoppingListVisible(visible: Boolean) {
        shoppingListVisible = visible
    }

    /**
     * Each selection sends two events, a view action and a named event carrying the list position
     * as "index".
     */
    fun onItemSelected(position: Int) {
        val action = if (isPromotions()) {
            "promotions-search-item-select"
        } else {
            "search-list-item-select"
        }
        trackingClient.trackViewAction(action)
        val eventName = if (isPromotions()) {
            "Promotions.Search.Item.Select"
        } else {
            "Search.List.Item.Select"
        }
        trackingClient.trackEvent(eventName, EventParams("index", position))
    }

    /**
     * setFilter runs with the default triggerSearch = true, so toggling re-runs the search. The
     * events use "promotions" names whichever filter was toggled.
     */
    fun onFilterToggled(filter: SearchFilter, active: Boolean) {
        setFilter(filter, active)
        if (active) {
            trackingClient.trackViewAction("search-filter-promotions-on")
        } else {
            trackingClient.trackViewAction("search-filter-promotions-off")
        }
    }

    fun trackNoResults() {
        trackingClient.trackViewAction("search-list-empty-noResults")
    }

    /**
     * The repository is closed before the base class finishes clearing.
     */
    override fun onCleared() {
        searchRepository.close()
        super.onCleared()
    }

    fun isPromotionSearch(): Boolean = searchRepository.isPromotionSearch

    /**
     * The next-page event is sent only after loadNextPage returns. If that call throws, the
     * coroutine ends and no event is sent.
     */
    fun loadMoreResults() {
        launch {
            searchRepository.loadNextPage()
            val key = if (isPromotions()) {
                "promotions-search-nextPage"
            } else {
                "search-doSearch-nextPage"
            }
            trackingClient.trackViewAction(key)
        }
    }

    fun searchTermStream(): io.reactivex.Observable<String> = searchTermSubject

    fun refreshStream(): io.reactivex.Observable<Unit> = refreshSubject

    fun isSearching(): Boolean = isSearching

    fun dismissScanner() {
        trackScreenExit(isCameraEvent = false)
    }

    fun errorStream(): io.reactivex.Observable<Throwable> = searchRepository.observeErrors()

    fun isShoppingListVisible(): Boolean = shoppingListVisible

    fun booleanStream(): io.reactivex.Observable<Boolean> = searchRepository.observeLoading()

    fun isResultsReady(): Boolean = resultsReady

    fun articlesStream(): io.reactivex.Observable<List<WebshopArticle>> = articlesSubject

    fun scanAvailabilityStream(): LiveData<Boolean> = scanAvailability

    fun searchAvailabilityStream(): LiveData<Boolean> = searchAvailability

    fun unitStream(): io.reactivex.Observable<Unit> = searchRepository.observeNoResults()

    /**
     * Returns the repository's isLastPage flag.
     */
    fun hasPromotions(): Boolean = searchRepository.isLastPage

    /**
     * Returns the repository's isLoading flag.
     */
    fun hasCategories(): Boolean = searchRepository.isLoading

    fun storeStream(): io.reactivex.Observable<Store> = storeSubject

    /**
     * Clears the repository before applying the filter. The when covers every SearchFilter value,
     * so PROMOTION sets a minimum amount of 5 and CATEGORIES clears it with null. A new search
     * starts only when triggerSearch is true.
     */
    fun setFilter(filter: SearchFilter, value: Boolean, triggerSearch: Boolean = true) {
        launch {
            searchRepository.clear()
            searchRepository.setFilter(filter, value)
            val minimumAmount = when (filter) {
                SearchFilter.PROMOTION -> 5
                SearchFilter.CATEGORIES -> null
            }
            searchRepository.setMinimumAmount(minimumAmount)
            if (triggerSearch) {
                searchRepository.searchAgain()
            }
        }
    }

    /**
     * Runs in its own coroutine, so the clear happens after this call returns, not before.
     */
    fun clear() {
        launch {
            searchRepository.clear()
        }
    }
}
