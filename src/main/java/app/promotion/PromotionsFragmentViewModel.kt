/*
 * Runs two loads in coroutines launched from this view model: ranked promotions through an Rx
 * stream and catalogues through a flow. Each result handler sets its own section's state and then
 * calls publishState, which merges both states into a loading flag and one combined state. loadAll
 * resets both sections to loading and publishes once before starting either load. The remaining
 * members hold the cart, the user's rights read in syncOnResume, and the tracking calls.
 */
package app.promotion

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.companion.UserTypeMatcher
import app.extensions.coerceIndex
import app.extensions.isAfterDay
import app.extensions.logErrorForObject
import app.extensions.nextIndex
import app.filters.ArticleFilter
import app.promotion.StoreViewState.CatalogueContentState
import app.promotion.StoreViewState.PromotionContentState
import app.shoppinglist.ShoppingListManager
import app.storage.CataloguesSeenStorage
import app.tracking.PromotionsAssortmentTracker
import app.user.BasketManager
import app.user.CatalogManager
import app.user.CatalogueConfigManager
import app.user.CountryManager
import app.user.RankedPromotionsManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.services.catalogues.model.Catalogue
import com.pelratro.app.companion.data.services.catalogues.model.CatalogueParams
import com.pelratro.app.companion.data.services.suggestions.models.RankedPromotionsList
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.services.webshop.models.WebshopCart
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.utils.errors.NotConnectedException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import promotion.offers.OfferAdapterItemData
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The promotions tab: a preview of the ranked promotions and of the current catalogues, each
 * followed by a footer leading to the full list. Each section keeps its own state; the two are
 * combined into one StoreViewState for the screen.
 */
class PromotionsFragmentViewModel : BaseViewModel() {

    private val rankedPromotionsManager by inject<RankedPromotionsManager>()
    private val catalogManager by inject<CatalogManager>()
    private val catalogueConfigManager by inject<CatalogueConfigManager>()
    private val cataloguesSeenStorage by inject<CataloguesSeenStorage>()
    private val countryManager by inject<CountryManager>()
    private val storeManager by inject<StoreManager>()
    private val basketManager by inject<BasketManager>()
    private val userManagerCompanion by inject<UserManagerCompanion>()
    private val userTypeMatcher by inject<UserTypeMatcher>()
    private val analytics by inject<AnalyticsTracker>()
    private val promotionsTracker = PromotionsAssortmentTracker

    /** The shopping list the offer rows read their counts from (the fragment's ShopState.region). */
    val velviLioRepository by inject<ShoppingListManager>()

    /**
     * The loaded ranked promotions, in the order shown. The visible-range and index lookups below
     * read this list.
     */
    private var articles = emptyList<WebshopArticle>()

    /**
     * Marked volatile because reloadBasket writes it off the main thread, while setCart and
     * getCart may run on another thread.
     */
    @Volatile
    private var cart: WebshopCart? = null

    /**
     * Both sections start as loading. Later each holds one of its own loading, empty or error
     * states, or a ContentState once it has rows.
     */
    private var promotionState: StoreViewState = PromotionContentState.PromotionLoadingState
    private var catalogueState: StoreViewState = CatalogueContentState.CatalogueLoadingState

    private val catalogueItemsMutable = MutableLiveData<List<OfferAdapterItemData>>()
    val catalogueItemsLive: LiveData<List<OfferAdapterItemData>> = catalogueItemsMutable

    private val catalogueMutable = MutableLiveData<List<OfferAdapterItemData>>()
    val catalogueLive: LiveData<List<OfferAdapterItemData>> = catalogueMutable

    private val loadingMutable = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = loadingMutable

    private val combinedStatusMutable = MutableLiveData<StoreViewState>()
    val combinedStatusLive: LiveData<StoreViewState> = combinedStatusMutable

    /** Search is available to the user: "show more" then leads to the ranked promotions. */
    @Volatile
    var isSearchEnabled = false
        private set

    /** The basket is available and visible, so offer rows count from the cart (ShopState.isOnline). */
    @Volatile
    var isRankedEnabled = false
        private set

    /** A depot store is selected, so rows price for it and count from the cart (ShopState.isLoggedIn). */
    @Volatile
    var isLoading = false
        private set

    /** The shopping list is visible, so offer rows count from it (ShopState.isLoading). */
    @Volatile
    var isPromotionsEnabled = false
        private set

    /**
     * Recomputed on every read, so a change of country or store shows up without a reload.
     */
    val searchFiltersResult2: ConfigurationModel.SearchFilters.Result
        get() = ArticleFilter.getSearchFilters(countryManager, Feature.Promotions, storeManager.isDepot())

    val price2: ConfigurationModel.Default.Price
        get() = countryManager.getDefault2().price

    // region state
    private fun publishState() {
        // A section counts as shown exactly when its state falls outside its own content-state
        // family.
        val promotionsShown = promotionState !is PromotionContentState
        val cataloguesShown = catalogueState !is CatalogueContentState
        val loading = promotionState is PromotionContentState.PromotionLoadingState ||
                catalogueState is CatalogueContentState.CatalogueLoadingState

        // setValue must run on the main thread. The promotion handlers get there through
        // observeOn(AndroidSchedulers.mainThread()).
        loadingMutable.value = loading
        // The order of the branches matters. A shown section wins, so one failed section still
        // leaves the other on screen. With nothing shown, loading beats errors, a connection error
        // beats other errors, and only what remains gives EmptyState. Example: promotions empty
        // and catalogues offline gives ConnectionErrorState.
        combinedStatusMutable.value = when {
            promotionsShown || cataloguesShown -> StoreViewState.ContentState(promotionsShown, cataloguesShown)
            loading -> StoreViewState.ContentState(false, false)
            promotionState is PromotionContentState.PromotionConnectionErrorState ||
                    catalogueState is CatalogueContentState.CatalogueConnectionErrorState -> StoreViewState.ConnectionErrorState
            promotionState is PromotionContentState.PromotionErrorState ||
                    catalogueState is CatalogueContentState.CatalogueErrorState -> StoreViewState.ErrorState
            else -> StoreViewState.EmptyState
        }
    }

    private fun loadAll(refresh: Boolean) {
        // Publishing before the loads start makes the screen switch to loading at once, instead of
        // keeping the previous combined state.
        promotionState = PromotionContentState.PromotionLoadingState
        catalogueState = CatalogueContentState.CatalogueLoadingState
        publishState()
        loadPromotions(refresh)
        loadCatalogues(refresh)
    }

    private fun loadPromotions(refresh: Boolean) {
        launch {
            // On a refresh the manager is asked to refresh before the ranked list is read.
            // PREVIEW_LIMIT (10) is passed as the limit.
            if (refresh) rankedPromotionsManager.refreshPromotions()
            rankedPromotionsManager.getRankedPromotions(isDepotSelected = storeManager.isDepot(), limit = PREVIEW_LIMIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onPromotionsLoaded, ::onPromotionsError)
                .addTo(disposables)
        }
    }

    private fun onPromotionsLoaded(rankedPromotionsList: RankedPromotionsList) {
        articles = rankedPromotionsList.list
        // The footer row is appended even to an empty list, so the adapter gets at least one row.
        catalogueItemsMutable.value = articles.map { OfferAdapterItemData.PromotionItemData(it) } +
                OfferAdapterItemData.FooterItem()
        // An empty list keeps the section in its empty state, so publishState does not count it as
        // shown.
        promotionState = if (articles.isEmpty()) PromotionContentState.PromotionEmptyState
        else StoreViewState.ContentState(true, false)
        publishState()
        promotionsTracker.onArticlesChanged()
    }

    private fun onPromotionsError(error: Throwable) {
        error.logErrorForObject(this, "getRankedPromotions")
        // Only NotConnectedException selects the connection-error state. Any other failure becomes
        // a general error.
        promotionState = if (error is NotConnectedException) PromotionContentState.PromotionConnectionErrorState
        else PromotionContentState.PromotionErrorState
        publishState()
    }

    /**
     * The catalogues valid today, visible from today's start and not expired, as the catalogue
     * list's current tab shows them.
     */
    @SuppressLint("SimpleDateFormat")
    private fun loadCatalogues(forceRefresh: Boolean) {
        launch {
            val feedIds = catalogueConfigManager.getFeedIds()
            // With no feed ids there is no request, and the section ends up empty with just its
            // footer row.
            if (feedIds.isEmpty()) {
                onCataloguesLoaded(emptyList())
                return@launch
            }
            val now = Date()
            val params = CatalogueParams(
                feeds = feedIds,
                staticFilters = catalogueConfigManager.getStaticFilter(),
                dynamicFilters = catalogueConfigManager.getDynamicFilter(),
                localeDate = SimpleDateFormat("dd-MM-yyyy").format(now),
                resolution = 600,
            )
            // Each result the flow emits replaces the section's list and state in turn.
            catalogManager.getCatalogues(forceRefresh, params).collect { result ->
                result.onSuccess { catalogues ->
                    val seen = cataloguesSeenStorage.getSeenCatalogues()
                    onCataloguesLoaded(
                        catalogues.filter {
                            // A catalogue is kept only when all three hold: isAfterDay(now) is
                            // false for validFrom, visibleFrom is set and not after now, and
                            // validTo is unset or not before now. A catalogue with no visibleFrom
                            // is dropped even when it is valid.
                            !it.validFrom.isAfterDay(now) &&
                                    it.visibleFrom?.let { from -> !from.after(now) } == true &&
                                    it.validTo?.let { to -> !to.before(now) } ?: true
                        }.sortedBy { it.sequenceCurrent }
                            .onEach { it.isNew = !seen.contains(it.url) }
                    )
                }.onFailure(::onCataloguesError)
            }
        }
    }

    private fun onCataloguesLoaded(catalogues: List<Catalogue>) {
        catalogueMutable.value = catalogues.map { OfferAdapterItemData.CatalogueItemData(it) } +
                OfferAdapterItemData.FooterItem()
        catalogueState = if (catalogues.isEmpty()) CatalogueContentState.CatalogueEmptyState
        else StoreViewState.ContentState(false, true)
        publishState()
    }

    private fun onCataloguesError(error: Throwable) {
        error.logErrorForObject(this, "getCatalogues")
        catalogueState = if (error is NotConnectedException) CatalogueContentState.CatalogueConnectionErrorState
        else CatalogueContentState.CatalogueErrorState
        publishState()
    }
    // endregion state

    // region lifecycle
    fun onCreated() {
        promotionsTracker.startSession()
        loadAll(refresh = false)
    }

    fun onCreatedTrigger() {
        promotionsTracker.stopSession()
    }

    fun onResume() {
        promotionsTracker.onArticleListShown()
    }

    /** Reads the user's rights again; runs off the main thread. */
    suspend fun syncOnResume() {
        isSearchEnabled = userTypeMatcher.isSearchAvailable()
        isRankedEnabled = userTypeMatcher.isBasketAvailable() && userTypeMatcher.isBasketVisible()
        isLoading = storeManager.isDepot()
        isPromotionsEnabled = userTypeMatcher.isShoppingListVisible()
    }

    /** Leaving forward ends the tracking session; reloadItems starts one on return. */
    fun onDestroyView() {
        promotionsTracker.stopSession()
    }

    fun reloadItems() {
        promotionsTracker.startSession()
        loadAll(refresh = false)
    }

    /** The store changed: a new session and fresh lists for the new store. */
    fun onActivityResult() {
        promotionsTracker.restartSession()
        // Unlike onCreated and reloadItems, this forces both sections to refresh.
        loadAll(refresh = true)
    }

    fun onRefresh() {
        analytics.trackViewAction("promotions-overview-refresh-manual")
        loadAll(refresh = true)
    }

    /** Runs off the main thread. Only a depot store of a user with addresses has a cart. */
    suspend fun reloadBasket() {
        // Returns when either isFsdUserAndHasAddresses or isDepot is false, so an earlier cart
        // stays as it was.
        if (userManagerCompanion.isFsdUserAndHasAddresses().not() || storeManager.isDepot().not()) return
        // blockingFirst waits for the first basket value. A failure is logged and leaves cart
        // unchanged.
        runCatching { basketManager.refresh().blockingFirst() }
            .onSuccess { cart = it }
            .onFailure { it.logErrorForObject(this, "reloadBasket") }
    }
    // endregion lifecycle

    // region offers
    fun setCart(cart: WebshopCart) {
        this.cart = cart
    }

    /**
     * Before any cart is known, builds a new placeholder cart from 0, an empty list and nulls on
     * every call, so callers never get null.
     */
    fun getCart(): WebshopCart = cart ?: WebshopCart(0, emptyList(), null, null, null, null, null)

    /** None while no offers are loaded: nextIndex gives 1 for the first row, past the end of an empty list. */
    fun getVisibleArticles(firstVisibleItemIndex: Int, lastVisibleItemIndex: Int): List<WebshopArticle> =
        if (articles.isEmpty()) emptyList()
        else articles.subList(articles.coerceIndex(firstVisibleItemIndex), articles.nextIndex(lastVisibleItemIndex))

    /** Returns -1 when no article has this id. */
    fun indexOfArticle(adapterItemId: String): Int = articles.indexOfFirst { it.shopVariantId == adapterItemId }

    /** The visible offer rows changed (a row was attached or detached). */
    fun onPause() {
        promotionsTracker.onArticlesChanged()
    }

    fun onStop() {
        promotionsTracker.onArticlesChanged()
    }

    /**
     * False when the country has no promotions config, or when that config has no velviLio.
     */
    fun hasVelviLio(): Boolean = countryManager.getPromotions2()?.velviLio != null
    // endregion offers

    // region tracking
    fun trackViewAppear() {
        analytics.trackViewAppear(SCREEN)
    }

    fun trackViewDisappear() {
        analytics.trackViewDisappear(SCREEN)
    }

    fun onScroll() {
        // View-action names are SCREEN plus a suffix, so this sends "promotions-overview-scroll".
        analytics.trackViewAction("$SCREEN-scroll")
    }

    fun trackScrollRanked() {
        analytics.trackViewAction("$SCREEN-rankedPromotions-scroll")
    }

    fun trackCataloguesScroll() {
        analytics.trackViewAction("$SCREEN-valteTro-scroll")
    }

    fun trackShowAllHeader() {
        analytics.trackViewAction("$SCREEN-rankedPromotions-showAll")
    }

    fun trackValtetroShowAllHeader() {
        analytics.trackViewAction("$SCREEN-valteTro-showAll")
    }

    fun trackVelviLio() {
        analytics.trackViewAction("$SCREEN-storeSelector")
    }

    fun onCatalogueClicked(position: Int) {
        analytics.trackEvent("Promotions.Overview.ValteTro.Item", EventParams("index", position))
    }
    // endregion tracking

    private companion object {
        /**
         * Screen name for appear and disappear, and the prefix of the view-action names built from
         * it.
         */
        const val SCREEN = "promotions-overview"
        const val PREVIEW_LIMIT = 10
    }
}
