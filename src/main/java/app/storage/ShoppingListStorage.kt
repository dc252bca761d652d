package app.storage

import app.realm.RealmProvider
import com.pelratro.app.companion.data.database.room.model.shoppinglist.RoomShoppingListItem
import com.pelratro.app.companion.data.database.room.model.shoppinglist.RoomShoppingListItemEntity
import com.pelratro.app.companion.data.database.room.model.shoppinglist.ShoppingListRoomDao
import com.pelratro.app.companion.data.database.room.model.webshop.RoomArticle
import com.pelratro.app.companion.data.services.shoppinglist.models.ShoppingListItem
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import io.realm.Realm
import java.util.UUID

/**
 * Manages storage operations for the shopping list.
 *
 * This class provides methods to interact with the shopping list data,
 * including CRUD operations.
 *
 * @param databaseManager Provides access to the Realm database.
 * @param shoppingListDao Dao to access room cache.
 */
class ShoppingListStorage(
    private val databaseManager: RealmProvider,
    private val shoppingListDao: ShoppingListRoomDao,
) {

    /**
     * Clears all shopping list items from the database.
     */
    fun clearItems() {
        // use() closes this Realm instance once the transaction finishes; executeTransaction runs
        // synchronously on the calling thread.
        databaseManager.getRealm().use { realm ->
            realm.executeTransaction { bgRealm: Realm -> deleteAllItemsIn(realm, bgRealm) }
        }
    }

    /**
     * Retrieves a shopping list item by its associated WebshopArticle.
     *
     * @param webshopArticle The WebshopArticle to search for.
     * @return The first matching RoomShoppingListItem, or null if the article has no variant id
     * or no list was returned.
     */
    suspend fun getItemByArticle(webshopArticle: WebshopArticle): RoomShoppingListItem? {
        // Without a shop variant id there is nothing to match, so the dao is not queried.
        val shopVariantId = webshopArticle.shopVariantId ?: return null
        // firstOrNull turns both a null and an empty dao result into null.
        return shoppingListDao.getShoppingListItemByWebshopId(shopVariantId)?.firstOrNull()
    }

    suspend fun getItemByBundleId(bundleId: String?): RoomShoppingListItem? {
        if (bundleId == null) {
            return null
        }
        // firstOrNull turns both a null and an empty dao result into null.
        return shoppingListDao.getShoppingListItemByBundleId(bundleId)?.firstOrNull()
    }

    suspend fun getItems(): List<RoomShoppingListItem>? {
        // Newest items come first; a null dao result stays null instead of becoming an empty list.
        return shoppingListDao.getShoppingList()?.sortedWith(CreatedDateComparator())
    }

    /**
     * Retrieves all shopping list items from the database.
     *
     * @return A list of all RoomShoppingListItem objects.
     */
    fun getCachedItems(): List<RoomShoppingListItem> {
        // copyFromRealm detaches the objects, so they stay readable after use() closes the Realm
        // on return.
        databaseManager.getRealm().use { realm ->
            val shoppingListItems = realm.copyFromRealm(realm.where(ShoppingListItem::class.java).findAll())
            return shoppingListItems.map { oldItem ->
                RoomShoppingListItem(
                    id = oldItem.id ?: UUID.randomUUID().toString(),
                    shopVariantId = oldItem.webshopArticle?.shopVariantId,
                    name = oldItem.name,
                    count = oldItem.count,
                    checked = oldItem.checked,
                    createdDate = oldItem.createdDate,
                    selectedBundleId = oldItem.selectedBundleId,
                    webshopArticle = oldItem.webshopArticle?.let { RoomArticle(it) },
                )
            }
        }
    }

    /**
     * Must be called inside a write transaction on realm; removes every ShoppingListItem stored
     * there.
     */
    private fun deleteAllItemsIn(
        realm: Realm,
        bgRealm: Realm,
    ) {
        realm.where(ShoppingListItem::class.java).findAll()
            .deleteAllFromRealm()
    }

    suspend fun deleteShoppingList() {
        shoppingListDao.deleteShoppingList()
    }

    suspend fun deleteShoppingListItem(item: RoomShoppingListItemEntity) {
        shoppingListDao.deleteShoppingListItem(item)
    }

    suspend fun insertShoppingListItem(item: RoomShoppingListItemEntity) {
        shoppingListDao.insertShoppingListItem(item)
    }

    suspend fun insertShoppingListItems(items: List<RoomShoppingListItemEntity>) {
        shoppingListDao.insertShoppingListItems(items)
    }

    /**
     * The arguments are swapped in compareValues, so the order is descending by createdDate. Items
     * with a null createdDate sort last.
     */
    private class CreatedDateComparator : Comparator<RoomShoppingListItem> {
        override fun compare(
            roomShoppingListItem: RoomShoppingListItem,
            otherRoomShoppingListItem: RoomShoppingListItem,
        ) = compareValues(otherRoomShoppingListItem.createdDate, roomShoppingListItem.createdDate)
    }
}
