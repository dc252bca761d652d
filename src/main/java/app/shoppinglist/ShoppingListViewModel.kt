/*
 * Manages the shopping list screen. It reads items from ShoppingListManager, saves changes to
 * them, and pushes each fresh list to the screen through relays paired with a screen position. It
 * also sends analytics events named after the user's gesture. refresh() gathers the shop variant
 * ids of all items and fetches fresh articles for them. updateShoppingListItems() then stores
 * those articles and marks the current customer as updated, which onFragmentVisibleAgain() checks
 * before it refreshes again. Most work runs in coroutines started with launch, so each method
 * returns before its storage calls finish.
 */
package app.shoppinglist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.PanelAction
import app.analytics.PurchaseStatus
import app.base.BaseViewModel
import app.companion.ResettableManager
import app.companion.createResettableLazy as resettableLazy
import app.companion.createManager as resettableManager
import app.extensions.orFalse
import app.filters.ArticleFilter
import com.jakewharton.rxrelay2.PublishRelay as RelaySubject
import app.user.CountryManager
import app.user.UserManagerCompanion
import app.user.StoreManager
import app.webshop.WebshopArticleManager
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.ConfigurationModel
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class ShoppingListViewModel(
    private val countryManager: CountryManager,
    private val shoppingListManager: ShoppingListManager,
    private val webshopArticleManager: WebshopArticleManager,
    private val storeManager: StoreManager,
    private val trackingClient: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Injected through Koin instead of the constructor, and resolved on first use.
     */
    private val sessionManager: UserManagerCompanion by inject()

    private val loadingData = MutableLiveData<Boolean>()
    /**
     * Every update sets this to whether the stored list has any items, not whether a fetch is
     * running.
     */
    val listLoading: LiveData<Boolean> = loadingData

    /**
     * Picks the remove source by item kind: items holding a webshop article get the article event,
     * and free-text items get the text event.
     */
    private fun swipeDeleteEvent(isArticleItem: Boolean) =
        if (isArticleItem) "shoppingList-main-item-swipe-delete-article"
        else "shoppingList-main-item-swipe-delete-text"

    /**
     * Takes the checked state after the toggle, so tapping an unchecked item gives the bought
     * event.
     */
    private fun tapEvent(isItemChecked: Boolean) =
        if (isItemChecked) "shoppingList-main-item-tap-bought"
        else "shoppingList-main-item-tap-toBuy"

    /**
     * PublishRelay does not replay values, so a subscriber only receives lists emitted after it
     * subscribes.
     */
    val shoppingListSubject: RelaySubject<List<ShoppingListArticle>> = RelaySubject.create()
    /**
     * Each Pair carries the screen position given by the caller and the full list read again from
     * storage.
     */
    val toBuySubject: RelaySubject<Pair<Int, List<ShoppingListArticle>>> = RelaySubject.create()
    val boughtSubject: RelaySubject<Pair<Int, List<ShoppingListArticle>>> = RelaySubject.create()
    /**
     * true is emitted just before a network fetch starts and false once it ends or is skipped.
     */
    val emptyStateSubject: RelaySubject<Boolean> = RelaySubject.create()

    /**
     * Owns the reset of the lazy filter delegate below, so the filters are computed again from
     * current values.
     */
    internal val searchFiltersState: ResettableManager = resettableManager()
    /**
     * storeManager.isDepot() is read only when the filters are built, so a later store change is
     * not reflected until a reset.
     */
    private val searchFiltersResultDelegate = resettableLazy(searchFiltersState) {
        ArticleFilter.getSearchFilters(countryManager, Feature.ShoppingList, storeManager.isDepot())
    }

    val searchFiltersResult: ConfigurationModel.SearchFilters.Result by searchFiltersResultDelegate

    /**
     * age is the item's minutesSinceCreation, as passed by check().
     */
    private fun trackBought(age: Long) {
        trackingClient.trackViewAction("shoppingList-main-item-tap-bought")
        trackingClient.trackEvent("ShoppingList.Item.Update",
            EventParams("age", age),
            EventParams("status", PurchaseStatus.BOUGHT.rawValue)
        )
    }

    private fun trackToBuy(age: Long) {
        trackingClient.trackViewAction("shoppingList-main-item-tap-toBuy")
        trackingClient.trackEvent("ShoppingList.Item.Update",
            EventParams("age", age),
            EventParams("status", PurchaseStatus.TO_BUY.rawValue)
        )
    }

    /**
     * A getter with no backing field, so countryManager is asked again on every read.
     */
    val defaultConfiguration get() = countryManager.getDefault2()

    /**
     * Statistics are launched before the appear events are tracked, so the Feature.Open event may
     * be sent after them.
     */
    fun onViewCreated(recentlyBought: Boolean) {
        launch {
            openFeature()
        }
        trackingClient.trackViewAppear("shoppingList-main")
        if (recentlyBought) {
            trackingClient.trackViewAppear("shoppingList-recentlyBought")
        }
    }

    fun trackEmptyState(recentlyBought: Boolean) {
        if (recentlyBought) {
            trackingClient.trackViewAction("shoppingList-main-empty-recentlyBought")
        } else {
            trackingClient.trackViewAction("shoppingList-main-empty-anonymous")
        }
    }

    /**
     * Tracks disappearance in the reverse order of onViewCreated: the recently-bought view first,
     * then the main view.
     */
    fun onViewStopped(recentlyBought: Boolean) {
        if (recentlyBought) {
            trackingClient.trackViewDisappear("shoppingList-recentlyBought")
        }
        trackingClient.trackViewDisappear("shoppingList-main")
    }
    fun onViewHidden(recentlyBought: Boolean) {
        if (recentlyBought) trackingClient.trackViewDisappear("shoppingList-recentlyBought")
        trackingClient.trackViewDisappear("shoppingList-main")
    }

    /**
     * Sends the same disappear events as onViewHidden, then launches the close statistics, which
     * read the list again.
     */
    fun onDestroyView(recentlyBought: Boolean) {
        if (recentlyBought) trackingClient.trackViewDisappear("shoppingList-recentlyBought")
        trackingClient.trackViewDisappear("shoppingList-main")

        launch {
            closeFeature()
        }
    }

    fun onPullToRefresh() {
        trackingClient.trackViewAction("shoppingList-main-refresh-manual")
        launch {
            refresh()
        }
    }

    /**
     * The list goes to shoppingListSubject without a position, unlike updates to single items.
     */
    fun getShoppingList() {
        launch {
            val items = shoppingListManager.getItems()
            shoppingListSubject.accept(items)
            loadingData.value = items.isNotEmpty()
        }
    }

    /**
     * Mutates the given item in place before tracking and saving, so the screen's own object
     * already holds the new state.
     */
    fun check(item: ShoppingListArticle) {
        item.toggleCheck()

        // Example: an item with checked=false is tapped, toggleCheck makes it true, and
        // trackBought runs while the save uses the tap-bought source.
        if (item.checked) {
            trackBought(item.minutesSinceCreation)
        } else {
            trackToBuy(item.minutesSinceCreation)
        }
        launch {
            shoppingListManager.addItem(
                item = item,
                source = tapEvent(item.checked)
            )
        }
    }

    /**
     * The event is chosen once and used both for tracking and as the removal source.
     */
    fun delete(position: Int, item: ShoppingListArticle) {
        val event =  swipeDeleteEvent(item.webshopArticle != null)
        trackingClient.trackViewAction(event)
        launch {
            shoppingListManager.removeItem(item = item, source = event)
            // The list is read after the removal, so the emitted list no longer holds the item,
            // and position is passed through unchanged.
            shoppingListManager.getItems().apply {
                boughtSubject.accept(Pair(position, this))
                loadingData.value = this.isNotEmpty()
            }
        }
    }

    /**
     * Uses a fixed recently-bought source whatever the item's checked state.
     */
    fun add(item: ShoppingListArticle) {
        launch {
            shoppingListManager.addItem(
                item = item,
                source = "shoppingList-recentlyBought-item-quickAdd"
            )
            shoppingListManager.getItems().apply {
                shoppingListSubject.accept(this)
                loadingData.value = this.isNotEmpty()
            }
        }
    }

    fun trackAutoRefresh() {
        trackingClient.trackViewAction("shoppingList-main-refresh-auto")
    }

    fun trackScroll() {
        trackingClient.trackViewAction("shoppingList-main-scroll")
    }

    fun trackSearchTap() {
        trackingClient.trackViewAction("shoppingList-main-search")
    }

    fun trackQuantityTap() {
        trackingClient.trackViewAction("shoppingList-main-item-quantity")
    }

    fun trackDetailsTap() {
        trackingClient.trackViewAction("shoppingList-main-item-context-details-article")
    }

    /**
     * Refreshes only when metadata exists for the id that updateShoppingListItems marks, and that
     * id is built by the same rule.
     */
    fun onFragmentVisibleAgain() {
        launch {
            sessionManager.apply {
                // Users who are not logged in with a business, and business users with no customer
                // id, both fall back to the same empty id.
                val customerId = if (isUserLoggedInAndHasBusiness()) getCustomerId().orEmpty() else ""
                if (shoppingListManager.hasMetadataForCustomer(customerId)) {
                    refresh()
                }
            }
        }
    }

    /**
     * Called after the screen has changed count on the item; this method only saves that value and
     * routes the result.
     */
    fun updateQuantity(position: Int,  shoppingListItem : ShoppingListArticle) {
        launch {
            // Example: count 3 saves the item with the tap source and emits to toBuySubject, while
            // count 0 removes it with the swipe-delete source and emits to boughtSubject.
            val isQuantityAdded = shoppingListItem.count != 0
            if(isQuantityAdded) {
                shoppingListManager.addItem(
                    item = shoppingListItem,
                    source = tapEvent(shoppingListItem.checked)
                )
            } else {
                shoppingListManager.removeItem(
                    item = shoppingListItem,
                    source = swipeDeleteEvent(shoppingListItem.webshopArticle != null)
                )
            }

            shoppingListManager.getItems().apply {
                if(isQuantityAdded) toBuySubject.accept(Pair(position, this)) else boughtSubject.accept(Pair(position, this))
                loadingData.value = this.isNotEmpty()
            }
        }
    }

    private suspend fun closeFeature() {
        trackingClient.trackEvent("Feature.Close", EventParams("name", "shoppingList"))
        trackShoppingListStats(PanelAction.CLOSE.rawValue)
    }

    private suspend fun openFeature() {
        trackingClient.trackEvent("Feature.Open", EventParams("name", "shoppingList"))
        trackShoppingListStats(PanelAction.OPEN.rawValue)
    }

    /**
     * Splits the stored list into four disjoint groups by checked state and by whether a webshop
     * article is attached, so each item is counted exactly once.
     */
    private suspend fun trackShoppingListStats(event: String) {
        shoppingListManager.getItems().apply {
            // Example: two unchecked article items and one checked text item give articlesToBuy=2,
            // textDone=1, and 0 for the other two.
            val articlesToBuy = count { !it.checked && it.webshopArticle != null }
            val articlesDone = count { it.checked && it.webshopArticle != null }
            val textToBuy = count { !it.checked && it.webshopArticle == null }
            val textDone = count { it.checked && it.webshopArticle == null }

            trackingClient.trackEvent(
                "ShoppingList.Stats",
                EventParams("articlesToBuy", articlesToBuy),
                EventParams("articlesDone", articlesDone),
                EventParams("textToBuy", textToBuy),
                EventParams("textDone", textDone),
                EventParams("event", event)
            )
        }
    }

    /**
     * Returns the launched Job, unlike the other launching methods.
     */
    fun onStoreChanged() = launch {
        refresh()
    }

    fun trackVelviLioTap() {
        trackingClient.trackViewAction("shoppingList-main-velviLio")
    }

    fun hasStore() = storeManager.isStoreSelectionSet()

    /**
     * A missing shopping-list configuration counts as not selectable.
     */
    fun isStoreSelectableFeature() = countryManager.getShoppingList2()?.isStoreSelectable().orFalse()

    /**
     * Reads the list, fetches fresh webshop data only for items that have a shop variant id,
     * stores the results, and emits the updated list.
     */
    private suspend fun refresh() {
        val webshopIds = mutableListOf<String>()
        shoppingListManager.getItems().apply {
            // Items without shopVariantId, such as free-text entries, add no id and are not
            // fetched.
            forEach {
                it.shopVariantId?.let { webshopArticleId ->
                    webshopIds.add(webshopArticleId)
                }
            }
        }
        // With nothing to fetch, the loading flag is cleared at once and no request is made.
        if(webshopIds.isEmpty()) {
            emptyStateSubject.accept(false)
            return
        }
        // Delivery-mode filters are rebuilt on each refresh, so the current depot state is used
        // here, unlike the cached search filters.
        val deliveryModes = ArticleFilter.createQueryFilters(countryManager, Feature.ShoppingList, storeManager.isDepot()).toList()
        // The loading state is shown only while a fetch is in flight and is cleared once the fetch
        // completes.
        emptyStateSubject.accept(true)

        // On failure onSuccess is skipped, and only the final false emission runs.
        webshopArticleManager.getMultipleFreshCoroutine(
            ids = webshopIds,
            queryParams = deliveryModes
        ).onSuccess {
            // A null success payload skips the item update but still re-emits the stored list.
            it?.let { webshopArticles ->
                updateShoppingListItems(webshopArticles)
            }
            emptyStateSubject.accept(false)
            shoppingListManager.getItems().apply {
                shoppingListSubject.accept(this)
            }
        }
        emptyStateSubject.accept(false)
    }

    /**
     * Runs in its own coroutine, so refresh() continues as soon as this call starts, not after the
     * writes finish.
     */
    private fun updateShoppingListItems(articles: List<WebshopArticle>) {
        val updatedWebshopArticles = mutableListOf<String>()
        launch {
            // Only articles that match a stored item are attached and recorded, and articles with
            // no stored item are ignored.
            articles.forEach { article ->
                shoppingListManager.getItem(article)?.let { shoppingListArticle ->
                    shoppingListArticle.webshopArticle = article
                    shoppingListManager.addItem(shoppingListArticle)
                    article.shopVariantId?.let { shopVariantId ->
                        updatedWebshopArticles.add(shopVariantId)
                    }
                }
            }

            // Items whose article was not refreshed lose their availability
            shoppingListManager.getItems().forEach { shoppingListArticle ->
                if (!updatedWebshopArticles.contains(shoppingListArticle.webshopArticle?.shopVariantId)) {
                    // Availability is cleared on the attached article, which keeps its other data,
                    // and the item is saved again.
                    shoppingListArticle.webshopArticle?.setAvailability(null)
                    shoppingListManager.addItem(shoppingListArticle)
                }
            }

            // Same customer id rule as onFragmentVisibleAgain, so the mark set here is the one
            // checked there.
            val customerId = sessionManager.run {
                if (!isUserLoggedInAndHasBusiness()) "" else getCustomerId().orEmpty()
            }
            // Runs after every item has been saved again, so the mark follows the stored updates.
            shoppingListManager.markCustomerUpdated(customerId)
        }
    }
}
