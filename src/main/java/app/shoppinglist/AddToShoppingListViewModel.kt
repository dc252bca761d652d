/*
 * Backs an add-to-shopping-list widget: it forwards add, quantity-change and select taps to
 * ShoppingListManager and reports results to the UI through three LiveData streams of Event
 * wrappers. Each public handler sends analytics, and the analytics names come from the source
 * screen and the feature passed to the constructor. onAdd and onQuantityChanged write to the list
 * inside launched coroutines, while their tracking calls and bundle emissions run straight away in
 * the caller. The bundle lookups read searchFilters, which refreshSearchFilters can replace later.
 */
package app.shoppinglist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AddAction
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.Screen
import app.base.BaseViewModel
import app.extensions.Event
import app.filters.ArticleFilter
import app.user.CountryManager
import app.user.StoreManager
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import com.pelratro.app.companion.utils.data.CompanionBundle
import com.pelratro.app.companion.utils.data.NetDallaBex
import com.pelratro.app.companion.utils.data.QuantityBundle
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AddToShoppingListViewModel(
    private val feature: Feature,
    private val source: String,
    private val shoppingListManager: ShoppingListManager,
    private val countryManager: CountryManager,
    private val storeManager: StoreManager,
    private val trackingClient: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Set by onAdd with a fresh QuantityBundle, and by onQuantityChanged with the bundle it was
     * given, after either removal or addition.
     */
    private val quantityBundleData = MutableLiveData<Event<QuantityBundle>>()
    val quantityBundleLiveData: LiveData<Event<QuantityBundle>> = quantityBundleData

    /**
     * Carries the bundle chosen for the tapped item, the item itself and its index, so the
     * observer can open a quantity picker without looking the bundle up again.
     */
    private val selectedBundleData = MutableLiveData<Event<Triple<CompanionBundle, ShoppingListArticle, Int>>>()
    val selectedBundleLiveData: LiveData<Event<Triple<CompanionBundle, ShoppingListArticle, Int>>> = selectedBundleData

    /**
     * Each add, select or delete is posted only after the manager call in the same coroutine
     * returns, so observers see the list state that results.
     */
    private val itemActionData = MutableLiveData<Event<ShoppingListItemAction>>()
    val itemActionLiveData: LiveData<Event<ShoppingListItemAction>> = itemActionData

    /**
     * The first value is built with Feature.Search whatever the constructor's feature is;
     * refreshSearchFilters rebuilds it with the actual feature.
     */
    private var searchFilters = ArticleFilter.getDeliveryModes(countryManager, Feature.Search, storeManager.isDepot())

    private val isDallaBex
        get() = feature == Feature.DallaBex
    private val isPromotions
        get() = source == Screen.PROMOTIONS.rawValue
    private val isRankedPromotions
        get() = source == Screen.RANKED_PROMOTIONS.rawValue
    private val isCatalogues
        get() = feature == Feature.Catalogues
    private val isOrderLists
        get() = feature == Feature.OrderLists

    /**
     * The order decides ties: the source checks come before the feature checks. So feature
     * DallaBex with source PROMOTIONS gives "promotions-search-item-addToShoppingList". Ranked
     * promotions is checked before plain promotions.
     */
    private fun getAddToShoppingListEventName() = when {
        isRankedPromotions -> "promotions-rankedPromotions-item-addToShoppingList"
        isPromotions -> "promotions-search-item-addToShoppingList"
        isOrderLists -> "orderLists-list-item-addToShoppingList"
        isDallaBex -> "dallaBex-scanning-scanResultsPreview-item-addToShoppingList"
        isCatalogues -> "promotions-valteTro-single-multiProductHotspot-item-addToShoppingList"
        else -> "search-list-item-addToShoppingList"
    }

    private fun trackChangeQuantity() {
        trackingClient.trackViewAction(
            when {
                isRankedPromotions -> "promotions-rankedPromotions-item-changeQuantity-tap"
                isPromotions -> "promotions-search-item-changeQuantity-tap"
                isOrderLists -> "orderLists-list-item-changeQuantity-tap"
                isDallaBex -> "dallaBex-scanning-scanResultsPreview-item-changeQuantity-tap"
                isCatalogues -> "promotions-valteTro-single-multiProductHotspot-item-changeQuantity-tap"
                else -> "search-list-item-changeQuantity-tap"
            }
        )
    }

    /**
     * Sends two records for one tap: a view action under viewName, then a structured event whose
     * name follows the same precedence as the other when blocks.
     */
    private fun trackItemAction(viewName: String, action: String, inList: Boolean, index: Int) {
        trackingClient.trackViewAction(viewName)
        trackingClient.trackEvent(
            when {
                isRankedPromotions -> "Promotions.Ranked.Item.Action"
                isPromotions -> "Promotions.Search.Item.Action"
                isOrderLists -> "OrderLists.List.Item.Action"
                isDallaBex -> "DallaBex.ScanResultsPreview.Item.Action"
                isCatalogues -> "Promotions.ValteTro.MultiProductHotspot.Item.Action"
                else -> "Search.List.Item.Action"
            },
            EventParams("action", action),
            EventParams("index", index),
            EventParams("inList", inList)
        )
    }

    private fun trackAddToShoppingList(index: Int, inList: Boolean) {
        trackItemAction(getAddToShoppingListEventName(), AddAction.ADD_SHOPPING_LIST.rawValue, inList, index)
    }

    /**
     * DallaBex returns before any source check, so even with a promotions source no swipe action
     * is tracked for that feature.
     */
    private fun trackSwipeActions() {
        if (isDallaBex) return
        trackingClient.trackViewAction(
            when {
                isRankedPromotions -> "promotions-rankedPromotions-item-swipeActions"
                isPromotions -> "promotions-search-item-swipeActions"
                isOrderLists -> "orderLists-list-item-swipeActions"
                isCatalogues -> "promotions-valteTro-single-multiProductHotspot-item-swipeActions"
                else -> "search-list-item-swipeActions"
            }
        )
    }

    private fun trackingScreenName() = when {
        isRankedPromotions -> "promotions-rankedPromotions"
        isPromotions -> "promotions-search"
        isOrderLists -> "orderLists-list"
        isDallaBex -> "dallaBex"
        isCatalogues -> "promotions-valteTro-single-multiProductHotspot"
        else -> "search"
    }

    /**
     * The list write and the ItemAdd event run in a coroutine, while swipe and add tracking and
     * the bundle emission happen in the caller. inList is reported as false here.
     */
    fun onAdd(item: ShoppingListArticle, position: Int) {
        launch {
            shoppingListManager.addItem(item, getAddToShoppingListEventName())
            itemActionData.value = Event(ShoppingListItemAction.ItemAdd(item, position))
        }
        trackSwipeActions()
        trackAddToShoppingList(position, false)
        // No quantity event is emitted when getSelectedBundle returns null for the current
        // fulfillment type, depot flag and net-price setting.
        item.getSelectedBundle(
            searchFilters.fulfillmentType.orEmpty(),
            storeManager.isDepot(),
            NetDallaBex.isNetPrice(countryManager.getDefault2().price)
        )?.let {
            // Setting LiveData.value directly requires the main thread.
            quantityBundleData.value = Event(QuantityBundle(it, 0, 1))
        }
    }

    fun onItemSelected(item: ShoppingListArticle, index: Int) {
        trackChangeQuantity()
        item.getSelectedBundle(
            searchFilters.fulfillmentType.orEmpty(),
            storeManager.isDepot(),
            NetDallaBex.isNetPrice(countryManager.getDefault2().price)
        )?.let {
            selectedBundleData.value = Event(Triple(it, item, index))
        }
    }

    /**
     * The item's count is changed before the coroutine starts, so the manager receives the already
     * updated article.
     */
    fun onQuantityChanged(item: ShoppingListArticle, quantityBundle: QuantityBundle, position: Int) {
        item.count = quantityBundle.newQuantity
        // A new quantity of 0 removes the item and posts ItemDelete without any add tracking. Any
        // other value re-adds the item, posts ItemSelect and tracks with inList set to true.
        if (item.count == 0) {
            launch {
                shoppingListManager.removeItem(item, getAddToShoppingListEventName())
                itemActionData.value = Event(ShoppingListItemAction.ItemDelete(item, position))
            }
        } else {
            launch {
                shoppingListManager.addItem(item, getAddToShoppingListEventName())
                itemActionData.value = Event(ShoppingListItemAction.ItemSelect(item, position))
            }
            trackAddToShoppingList(position, true)
        }
        quantityBundleData.value = Event(quantityBundle)
    }

    /**
     * runBlocking stalls the calling thread until the manager answers.
     */
    fun containsBundle(bundleId: String): Boolean = runBlocking {
        shoppingListManager.containsBundle(bundleId)
    }

    /**
     * Blocks the calling thread; null when the bundle is not on the list.
     */
    fun getItem(bundleId: String): ShoppingListArticle? = runBlocking {
        shoppingListManager.getItem(bundleId)
    }

    /**
     * Call this when the country, store or depot state changes, so that later bundle lookups use
     * the new delivery modes.
     */
    fun refreshSearchFilters() {
        searchFilters = ArticleFilter.getDeliveryModes(countryManager, feature, storeManager.isDepot())
    }

    /**
     * Returns the same name precedence used for events, for callers that log screen views.
     */
    fun getTrackingScreenName(): String = trackingScreenName()
}
