/*
 * Wraps shopping list storage, webshop article storage and a metadata repository behind suspend
 * calls, converting stored rows to ShoppingListArticle on the way out and to
 * RoomShoppingListItemEntity on the way in. Adding and removing items report analytics events
 * before touching storage. A separate migration path moves cached items into the main storage and
 * then clears the cache. One lookup also has a blocking variant for callers outside coroutines.
 */
package app.shoppinglist

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.PurchaseStatus
import app.repository.MetadataRepository
import app.storage.ShoppingListStorage
import app.storage.WebshopArticleStorage

import com.pelratro.app.companion.data.database.room.model.shoppinglist.RoomShoppingListItem
import com.pelratro.app.companion.data.database.room.model.shoppinglist.RoomShoppingListItemEntity
import com.pelratro.app.companion.data.database.room.model.webshop.RoomArticle
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class ShoppingListManager(private val metadataRepository: MetadataRepository,
                          private val trackingClient: AnalyticsTracker,
                          private val shoppingListStorage: ShoppingListStorage,
                          private val webshopArticleStorage: WebshopArticleStorage) {

    private fun ShoppingListArticle.hasImage() = !webshopArticle?.imageUrl.isNullOrBlank()

    /**
     * False when there is no webshop article or no bundles; null bundles in the list count as
     * having no description.
     */
    private fun ShoppingListArticle.hasBundleDescriptions() =
        webshopArticle?.bundles?.any { it?.description != null } ?: false

    // Flags: 'P' = has image, 'D' = has bundle descriptions, always ending in 'Q'
    private fun ShoppingListArticle.buildFlagsCode() = buildString {
        // An article with an image URL but no bundle descriptions yields "P-Q"; one with neither
        // yields "--Q".
        append(if (this@buildFlagsCode.hasImage()) 'P' else '-')
        append(if (this@buildFlagsCode.hasBundleDescriptions()) 'D' else '-')
        append('Q')
    }

    /**
     * A checked item is reported as BOUGHT, an unchecked one as TO_BUY.
     */
    private fun statusValue(itemChecked: Boolean) = if (itemChecked) PurchaseStatus.BOUGHT.rawValue else PurchaseStatus.TO_BUY.rawValue

    private fun trackItemEvent(eventName: String, source: String, article: ShoppingListArticle) {
        trackingClient.trackEvent(
            eventName,
            EventParams("fields", article.buildFlagsCode()),
            EventParams("source", source)
        )
    }

    /**
     * Reports the item's age in minutes and its purchase status along with the source.
     */
    private fun trackRemove(source: String, article: ShoppingListArticle) {
        trackingClient.trackEvent(
            "ShoppingList.Item.Remove",
            EventParams("age", article.minutesSinceCreation),
            EventParams("source", source),
            EventParams("status", statusValue(article.checked))
        )
    }

    /**
     * With a null source no analytics event is sent. The webshop article is stored before the list
     * item that carries it.
     */
    suspend fun addItem(item: ShoppingListArticle, source: String? = null) {
        source?.let { trackItemEvent("ShoppingList.Item.Add", it, item) }
        item.webshopArticle?.let { webshopArticleStorage.insertArticle(it) }
        shoppingListStorage.insertShoppingListItem(RoomShoppingListItemEntity(item))
    }

    suspend fun removeItem(item: ShoppingListArticle, source: String) {
        trackRemove(source, item)
        shoppingListStorage.deleteShoppingListItem(RoomShoppingListItemEntity(item))
    }

    /**
     * A null result from storage becomes an empty list, so callers never get null.
     */
    suspend fun getItems() =
        shoppingListStorage.getItems()?.map { ShoppingListArticle(it) }.orEmpty()

    suspend fun getItem(bundleId: String) =
        shoppingListStorage.getItemByBundleId(bundleId)?.let { ShoppingListArticle(it) }

    suspend fun getItem(webshopArticle: WebshopArticle) =
        shoppingListStorage.getItemByArticle(webshopArticle)?.let { ShoppingListArticle(it) }

    /**
     * Goes through getItem, so the row is converted to an article even though only its presence is
     * used.
     */
    suspend fun containsBundle(bundleId: String) = getItem(bundleId) != null

    suspend fun hasMetadataForCustomer(customerId: String) = metadataRepository.isShoppingListExpired(customerId)

    suspend fun markCustomerUpdated(customerId: String) =
        metadataRepository.updateShoppingListFetchDate(customerId, Date())

    suspend fun clearForCustomer(customerId: String) =
        metadataRepository.removeShoppingListFetchDate(customerId)

    suspend fun clear() = shoppingListStorage.deleteShoppingList()

    /**
     * The cache is cleared only after both inserts return, so if either insert throws, the cached
     * items stay in place.
     */
    suspend fun migrateShoppingList() {
        val cachedShoppingList = shoppingListStorage.getCachedItems()
        shoppingListStorage.insertShoppingListItems(cachedShoppingList.toList())
        val cachedArticles = cachedShoppingList.mapNotNull { item -> item.webshopArticle }.map { WebshopArticle(it) }
        webshopArticleStorage.insertArticles(cachedArticles)
        shoppingListStorage.clearItems()
    }

    /**
     * Blocks the calling thread until the lookup on Dispatchers.Default finishes, returning the
     * same result as getItem(bundleId).
     */
    fun getItemBlocking(bundleId: String) = runBlocking(Dispatchers.Default) {
        shoppingListStorage.getItemByBundleId(bundleId)?.let { ShoppingListArticle(it) }
    }
}
