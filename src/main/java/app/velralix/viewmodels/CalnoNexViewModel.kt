/*
 * A view model for the basket screen. It loads the current store's cart, looks up a webshop
 * article for each cart entry, and publishes the resulting basket items, loading flags and errors
 * through Rx relays that the screen observes. Quantity changes and deletions go through the basket
 * manager, and on success they trigger a forced reload, so the list shown is always rebuilt from
 * basketManager. Every fetched cart also passes through cartSubject, whose subscription emits an
 * empty-basket flag only after onScreenAppeared has marked a pending check. Checkout fetches an
 * access token and emits a URL that carries customer and store parameters; the remaining public
 * methods forward screen events to analytics.
 */
package app.velralix.viewmodels

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.VisibilityState
import app.base.BaseViewModel
import app.basket4.BasketItem
import app.calnonex.BasketAdapter
import app.extensions.Event
import app.extensions.logErrorForObject
import app.filters.ArticleFilter
import app.rx2.addTo
import app.storage.DebugPreferences
import app.suggestions.SuggestionItem
import app.user.BasketManager
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import app.webshop.WebshopArticleManager
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.services.webshop.models.WebshopCart
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.utils.data.NetDallaBex
import com.pelratro.app.companion.utils.data.QuantityBundle
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.inject
import com.jakewharton.rxrelay2.PublishRelay

/**
 * Event name and parameter keys shared by the basket open and close analytics events.
 */
private const val UPDATE_BASKET_EVENT = "MShopVelraLix.Status"
private const val KEYWORD_BASKET_COUNT = "count"
private const val KEYWORD_BASKET_STATE = "state"

class CalnoNexViewModel : BaseViewModel() {

    private val basketManager: BasketManager by inject()
    private val articleRepository: WebshopArticleManager by inject()
    private val customerRepository: UserManagerCompanion by inject()
    private val configuration: CountryManager by inject()
    private val shopSettings: DebugPreferences by inject()
    private val storeRepository: StoreManager by inject()
    private val analytics: AnalyticsTracker by inject()
    /**
     * Holds the last value passed to setRecentlyBoughtExpanded; onScreenDisappeared reads it to
     * decide whether to end the recently-bought trace.
     */
    private var recentlyBoughtExpandedDuringSession = false
    /**
     * PublishRelays never replay, so a subscriber that attaches after an emission misses it. They
     * also never terminate; failures are reported as separate errorSubject emissions.
     */
    val basketItemsSubject = PublishRelay.create<List<BasketItem>>()
    val loadingSubject = PublishRelay.create<Boolean>()
    val errorSubject = PublishRelay.create<Unit>()
    val cartSubject = PublishRelay.create<WebshopCart>()
    /**
     * First is the checkout URL, second is the access token that goes with it.
     */
    val checkoutUrlSubject = PublishRelay.create<Pair<String, String>>()
    val emptyBasketSubject = PublishRelay.create<Boolean>()
    val storeNameSubject = PublishRelay.create<String>()
    /**
     * Posted only when token retrieval in openBasket fails.
     */
    private val _refreshResult = MutableLiveData<Event<Unit>>()

    val refreshResultLiveData: LiveData<Event<Unit>> = _refreshResult
    /**
     * Stays false until the first successful load has reported the open status.
     */
    private var basketOpen = false
    /**
     * The list last passed to setItems; the open and close events use its size as the item count.
     */
    private var items = arrayListOf<BasketItem>()
    /**
     * Computed once, on first use, from the configuration and the depot flag; later changes to
     * either are not picked up for the life of this view model.
     */
    val searchFilters by lazy {
        ArticleFilter.getDeliveryModes(
            configuration,
            Feature.MShopVelraLix,
            storeRepository.isDepot()
        )
    }
    val currency get() = configuration.getDefault2().price.currency
    /**
     * Set by onScreenAppeared and cleared after the next cart arrives, so at most one empty-basket
     * result is emitted per appearance.
     */
    private var emptyCheck = false


    /**
     * The cart subscription must exist before any load runs, or the first cart would pass
     * unobserved.
     */
    init {
        subscribeToCart()
    }

    /**
     * Resolves the SSO entity for the production or pre-production setting, then fetches a token
     * for that realm. On failure it logs, posts a refresh result and tracks the checkout error
     * instead of emitting a URL.
     */
    private fun openBasket() {
        val entity = configuration.getDefault2().idamNativeAppSSO.getEntity(shopSettings.isUseProduction)
        launch {
            val token = customerRepository.retrieveIdamCustomerAccessTokenResult(entity.realmId)
            if (token.isFailure) {
                token.exceptionOrNull().logErrorForObject(this, "openBasket")
                _refreshResult.postValue(Event(Unit))
                trackCheckoutErrorShow()
                return@launch
            }

            val configUrl = configuration.getMShopVelraLix2()?.let {
                (if (shopSettings.isUseProduction) it.production else it.pp).cartCheckoutUrl
            }.orEmpty()
            // The stored store id is zero-padded to five characters, for example 42 becomes
            // "00042"; longer ids are left unchanged.
            val url = Uri.parse(configUrl)
                .buildUpon()
                .appendQueryParameter("customerId", customerRepository.getCustomerId())
                .appendQueryParameter(
                    "customerIdForBettyLogin",
                    customerRepository.getCustomerId()
                )
                .appendQueryParameter(
                    "setStoreId",
                    storeRepository.getStoredStoreId().toString().padStart(5, '0')
                )
                .build()
                .toString()
            // getOrThrow cannot throw here because the failure case returned above.
            checkoutUrlSubject.accept(Pair(url, token.getOrThrow()))
        }
    }


    private fun setItems(value: ArrayList<BasketItem>) {
        items = value
        basketItemsSubject.accept(value)

    }

    /**
     * Fetches the current store's cart, with forced passed through, and maps it into basket items.
     */
    private suspend fun getBasketItemsObservable(forced: Boolean) =
        basketManager.getForCurrentStore(forced).flatMap {
            mapCartToItems(it)
        }


    /**
     * The cart is emitted before the article lookup, so the empty check runs even if the lookup
     * fails. Entries with a null or empty variant id are dropped, and a null article list becomes
     * an empty id list.
     */
    private fun mapCartToItems(cart: WebshopCart): Observable<List<BasketItem>> {
        cartSubject.accept(cart)
        val emptyArticleFilter = ArticleFilter.createQueryFilters(
            configuration,
            Feature.MShopVelraLix,
            storeRepository.isDepot()
        ).toList()
        val itemsIds = cart.articles?.mapNotNull {
            it.shopVariantId
        }?.filter { it.isNotEmpty() } ?: listOf()
        // The article lookup is a suspend call, so it is awaited on the IO dispatcher inside the Rx chain
        return runBlocking(Dispatchers.IO) {
            articleRepository.getMultiple(itemsIds, emptyArticleFilter).map { Pair(it, cart) }
        }.map { combineArticles(it) }
    }

    /**
     * The result follows the order of the returned articles, not the cart. Each article takes the
     * first remaining cart entry with the same variant id, which is then removed, so two entries
     * with variant A get paired with the first and second A article in turn. Articles with no
     * matching entry get a null cart entry and a null bundle id, and cart entries with no article
     * are left out.
     */
    private fun combineArticles(it: Pair<List<WebshopArticle>, WebshopCart>): List<BasketItem> {
        val articles = it.first
        val cartItems = it.second.articles?.toMutableList()
        return articles.map { article ->
            val cartArticle = cartItems?.find { cart ->
                cart.shopVariantId == article.shopVariantId
            }
            cartArticle.apply {
                cartItems?.remove(cartArticle)
            }
            val bundle = article.getBundleById(cartArticle?.shopBundleId)
            BasketItem.createItem(bundle, article, cartArticle, hasValidPrice())
        }
    }


    /**
     * emptyCheck is cleared after every cart. After onScreenAppeared only the next cart reports
     * emptiness, and later reloads, such as the one after a quantity change, emit nothing.
     */
    private fun subscribeToCart() {
        cartSubject.subscribe {
            if (emptyCheck) {
                emptyBasketSubject.accept(it.articleCount == 0)
            }
            emptyCheck = false
        }.addTo(disposables)

    }

    /**
     * A missing fulfillment type becomes an empty string before the suggestion is converted to a
     * cart item.
     */
    fun quickAddItem(recentItem: SuggestionItem) {
        addOneItem(recentItem.toCartItem(searchFilters.fulfillmentType.orEmpty(), hasValidPrice()))
        trackQuickAdd()
    }

    /**
     * When no bundle matches the current fulfillment type, nothing is sent and no loading or error
     * state is emitted.
     */
    fun deleteItem(item: BasketItem) {
        trackItemContextDelete()
        val fulfillmentMethodBundle =
            item.findBundle(searchFilters.fulfillmentType, false, hasValidPrice())
        val bundle = fulfillmentMethodBundle
        if (bundle != null) {
            loadingSubject.accept(true)
            // On success the loading flag stays true, because the forced reload sets it again and
            // clears it when it finishes.
            launch {
                basketManager
                    .addToVelraLixBasket(QuantityBundle(bundle, item.count, 0))
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            loadBasketItems(true)
                        },
                        {
                            it.logErrorForObject(this, "delete")
                            loadingSubject.accept(false)
                            errorSubject.accept(Unit)
                            trackErrorShow()
                        }).addTo(disposables)
            }
        }
    }

    /**
     * Also runs as the reload after every delete or quantity change, so the auto-refresh event is
     * tracked for those too.
     */
    fun loadBasketItems(forced: Boolean) {
        loadingSubject.accept(true)
        trackRefreshAuto()
        launch {
            getBasketItemsObservable(forced)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // items is replaced before trackOpenStatus runs, so the open event counts
                        // the freshly loaded list.
                        setItems(ArrayList(it))
                        loadingSubject.accept(false)
                        trackOpenStatus()
                        trackRefreshRequestSuccess()
                        if (items.isNullOrEmpty()) {
                            trackEmptyShow()
                        }
                    },
                    {
                        it.logErrorForObject(this, "getBasketItems")
                        loadingSubject.accept(false)
                        errorSubject.accept(Unit)

                        trackRefreshRequestError()
                        trackErrorShow()
                    }
                ).addTo(disposables)
        }
    }

    /**
     * The request is built from the new quantity and the item's current count, in that order. As
     * with delete, no matching bundle means no request and no state change.
     */
    fun updateQuantity(item: BasketItem, quantity: Int) {
        val fullFillmentBundle =
            item.findBundle(searchFilters.fulfillmentType, false, hasValidPrice())
        if (fullFillmentBundle != null) {
            loadingSubject.accept(true)
            launch {

                basketManager.addToVelraLixBasket(
                    QuantityBundle(
                        fullFillmentBundle,
                        quantity,
                        item.count
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe({ loadBasketItems(true) },
                        {
                            it.logErrorForObject(this, "updateQuantity")
                            loadingSubject.accept(false)
                            errorSubject.accept(Unit)
                            trackErrorShow()
                        }).addTo(disposables)
            }
        }
    }


    /**
     * Emits an empty name when no store matches the stored id.
     */
    fun loadStoreName() {
        launch {
            val store = storeRepository.getStores().firstOrNull { it.id == storeRepository.getStoredStoreId() }
            storeNameSubject.accept(store?.name ?: "")
        }
    }

    /**
     * Re-reads the default price configuration on every call; the result is passed to bundle
     * lookup and item creation.
     */
    fun hasValidPrice() = NetDallaBex.isNetPrice(configuration.getDefault2().price)

    /**
     * Uses a quantity argument of 0 and the item's own count through updateQuantity.
     */
    private fun addOneItem(item: BasketItem) {
        updateQuantity(item, 0)
    }

    private fun trackCheckout() {
        analytics.trackViewAction("clickCollect-main-checkout")
    }


    private fun trackOpenStatus() {
        // The open state is reported only once per view model
        if (basketOpen) return
        analytics.trackEvent(
            UPDATE_BASKET_EVENT,
            EventParams(KEYWORD_BASKET_COUNT, items.size),
            EventParams(KEYWORD_BASKET_STATE, VisibilityState.OPEN.rawValue)
        )
        basketOpen = true


    }

    /**
     * Unlike the open status, this is not guarded and reports on every call.
     */
    private fun trackCloseStatus() {
        analytics.trackEvent(
            UPDATE_BASKET_EVENT,
            EventParams(KEYWORD_BASKET_COUNT, items.size),
            EventParams(KEYWORD_BASKET_STATE, VisibilityState.CLOSE.rawValue)

        )
    }

    private fun trackCheckoutErrorShow() {
        analytics.trackViewAction("clickCollect-checkout-error-show")
    }


    private fun trackCheckoutErrorHideAuto() {
        analytics.trackViewAction("clickCollect-checkout-error-hide-auto")
    }

    private fun startCheckoutTrace() {
        analytics.trackViewAppear("clickCollect-checkout")
    }

    private fun endCheckoutTrace() {
        analytics.trackViewDisappear("clickCollect-checkout")

    }

    private fun trackItemContextOpen() {
        analytics.trackViewAction("clickCollect-main-item-context")
    }

    private fun trackItemContextDelete() {
        analytics.trackViewAction("clickCollect-main-item-context-delete")
    }

    private fun trackEmptyShow() {
        analytics.trackViewAction("clickCollect-main-empty-shown")
    }

    private fun trackErrorHideAuto() {
        analytics.trackViewAction("clickCollect-main-error-hide-auto")
    }

    private fun trackErrorShow() {
        analytics.trackViewAction("clickCollect-main-error-show")
    }


    private fun trackItemInfo() {
        analytics.trackViewAction("clickCollect-main-item-context-info")
    }

    private fun trackMainScroll() {
        analytics.trackViewAction("clickCollect-main-scroll")
    }

    private fun trackRecentScroll() {
        analytics.trackViewAction("clickCollect-recentlyBought-scroll")
    }

    private fun trackRecentDragMax() {
        analytics.trackViewAction("clickCollect-recentlyBought-drag-max")
    }

    private fun trackRecentDragMid() {
        analytics.trackViewAction("clickCollect-recentlyBought-drag-mid")
    }

    private fun trackRecentDragMin() {
        analytics.trackViewAction("clickCollect-recentlyBought-drag-min")
    }

    private fun trackRefreshAuto() {
        analytics.trackViewAction("clickCollect-main-refresh-auto")
    }

    private fun trackItemQuantity() {
        analytics.trackViewAction("clickCollect-main-item-quantity")
    }

    private fun trackItemSelect() {
        analytics.trackViewAction("clickCollect-main-item-select")
    }

    private fun trackRefreshRequestError() {
        analytics.trackViewAction("clickCollect-main-refresh-request-error")
    }

    private fun trackRefreshRequestSuccess() {
        analytics.trackViewAction("clickCollect-main-refresh-request-success")
    }

    private fun trackSearch() {
        analytics.trackViewAction("clickCollect-main-search")
    }

    private fun trackVelviLio() {
        analytics.trackViewAction("clickCollect-main-velviLio")
    }

    private fun trackQuickAdd() {
        analytics.trackViewAction("clickCollect-recentlyBought-item-quickAdd")
    }

    private fun startRecentlyBoughtTrace() {
        analytics.trackViewAppear("clickCollect-recentlyBought")
    }

    private fun endRecentlyBoughtTrace() {
        analytics.trackViewDisappear("clickCollect-recentlyBought")
    }

    /**
     * Only an expansion starts the trace; collapsing just records the flag.
     */
    fun setRecentlyBoughtExpanded(expanded: Boolean) {
        recentlyBoughtExpandedDuringSession = expanded

        if (expanded) {
            startRecentlyBoughtTrace()
        }
    }


    private fun startMainTrace() {
        analytics.trackViewAppear("clickCollect-main")
    }

    private fun endMainTrace() {
        analytics.trackViewDisappear("clickCollect-main")
    }

    /**
     * The empty check fires only when a cart is next fetched, so a load must follow for it to
     * emit.
     */
    fun onScreenAppeared() {
        markPendingEmptyCheck()
        endCheckoutTrace()
    }

    fun onItemContextOpened() {
        trackItemContextOpen()
    }

    /**
     * openBasket runs asynchronously, so the checkout event is tracked before the token result is
     * known.
     */
    fun onCheckoutClicked() {
        openBasket()
        trackCheckout()
    }

    fun onMainTraceRestarted() {
        startMainTrace()
    }

    /**
     * Each of the two item actions maps to its own analytics event.
     */
    fun onOpenSourceChanged(itemListener: BasketAdapter.BasketItemListener.ItemAction) {
        when (itemListener) {
            BasketAdapter.BasketItemListener.ItemAction.CLICK -> trackItemSelect()
            BasketAdapter.BasketItemListener.ItemAction.MENU -> trackItemInfo()
        }
    }

    fun onRecentScrolled() {
        trackRecentScroll()
    }

    fun onRecentDragMinimum() {
        trackRecentDragMin()
    }

    fun onRecentDragMaximum() {
        trackRecentDragMax()

    }

    fun onRecentDragMiddle() {
        trackRecentDragMid()

    }

    /**
     * Only group type 2 is tracked as an automatic hide; other values are ignored.
     */
    fun onCheckoutErrorHidden(groupType: Int) {
        if (groupType == 2)
            trackCheckoutErrorHideAuto()
    }

    fun onMainTraceStarted() {
        startMainTrace()
    }

    /**
     * As with checkout errors, only group type 2 records the automatic hide.
     */
    fun onErrorHidden(groupType: Int) {
        if (groupType == 2)
            trackErrorHideAuto()
    }

    fun onMainScrolled() {
        trackMainScroll()
    }

    /**
     * Ends the recently-bought trace only when the last recorded state was expanded.
     */
    fun onScreenDisappeared() {
        endMainTrace()
        if (recentlyBoughtExpandedDuringSession) {
            endRecentlyBoughtTrace()
        }
    }

    fun onBasketClosed() {
        trackCloseStatus()
    }

    fun onMainTraceEnded() {
        endMainTrace()
    }

    fun onSearchTapped() {
        trackSearch()
    }

    fun onQuantityChanged() {
        trackItemQuantity()
    }

    fun onVelviLioTapped() {
        trackVelviLio()
    }

    fun onCheckoutTapped() {
        startCheckoutTrace()
    }

    private fun markPendingEmptyCheck() {
        emptyCheck = true
    }
}
