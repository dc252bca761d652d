/*
 * Upserts, deletes and reads shopping list rows. Every read returns RoomShoppingListItem with its
 * linked webshop article attached, and each read runs in a transaction so that items and articles
 * load from the same state.
 */
package com.pelratro.app.companion.data.database.room.model.shoppinglist

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ShoppingListRoomDao {

    /**
     * With REPLACE, inserting an item whose id already exists overwrites it, so edits to count or
     * checked go through this call too.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShoppingListItem(shoppingListItemEntity: RoomShoppingListItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShoppingListItems(shoppingListItemEntityList: List<RoomShoppingListItemEntity>)

    @Delete
    suspend fun deleteShoppingListItem(shoppingListItemEntity: RoomShoppingListItemEntity)

    @Transaction
    @Query("SELECT * FROM shopping_list_item")
    suspend fun getShoppingList(): MutableList<RoomShoppingListItem>

    /**
     * Returns an empty list when no row has that bundle id.
     */
    @Transaction
    @Query("SELECT * FROM shopping_list_item WHERE selectedBundleId=:bundleId")
    suspend fun getShoppingListItemByBundleId(bundleId: String): MutableList<RoomShoppingListItem>

    /**
     * Can return several rows, because shopVariantId is not the primary key.
     */
    @Transaction
    @Query("SELECT * FROM shopping_list_item WHERE shopVariantId=:shopVariantId")
    suspend fun getShoppingListItemByWebshopId(shopVariantId: String): MutableList<RoomShoppingListItem>


    /**
     * Clears only the shopping list rows and leaves the article rows alone.
     */
    @Query("DELETE FROM shopping_list_item")
    suspend fun deleteShoppingList()
}
