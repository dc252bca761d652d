/*
 * Room DAO for order lists: it reads each list together with its articles, clears the lists and
 * upserts list rows or article rows with REPLACE.
 */
package com.pelratro.app.companion.data.database.room.model.orderlist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface OrderListRoomDao {

    @Query("Select * from order_list")
    @Transaction
    suspend fun getOrderList(): List<RoomOrderList>

    /**
     * The CASCADE foreign key on order_list_article also deletes the articles of every removed
     * list.
     */
    @Query("Delete from order_list")
    suspend fun deleteAllOrderList()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrderLists(orderLists: List<RoomOrderListEntity>)

    /**
     * Each article's listId must already exist in order_list because of the foreign key, so insert
     * the lists first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrderListArticles(orderListArticle: List<RoomOrderListArticleEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrderList(orderList: RoomOrderListEntity)
}
