/*
 * Room data-access for the scan_go tables that stores, reads and deletes baskets, articles and
 * sessions. Reads return the RoomFendeMexBasket type rather than the bare basket entity. All
 * inserts replace any row with the same primary key, so each insert also serves as an update.
 * Deletes remove either the given rows or a whole table.
 */
package com.pelratro.app.companion.data.database.room.model.fendemex

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface FendeMexRoomDao {

    /**
     * Runs in one transaction so that every query Room issues to build the RoomFendeMexBasket sees
     * the same database state.
     */
    @Transaction
    @Query("SELECT * FROM scan_go_basket WHERE scan_go_basket.uuid=:uuid")
    suspend fun getBasketById(uuid: String): RoomFendeMexBasket

    // basket

    @Transaction
    @Query("SELECT * FROM scan_go_basket")
    suspend fun getBasketList(): MutableList<RoomFendeMexBasket>

    // article
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArticle(article: RoomFendeMexArticleEntity)

    /**
     * With REPLACE, a row whose key already exists is deleted and written again from the new
     * entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertArticleList(articles: List<RoomFendeMexArticleEntity>)

    /**
     * Rows are matched by primary key, and entities with no stored row are skipped.
     */
    @Delete
    suspend fun deleteArticles(articles: List<RoomFendeMexArticleEntity>)


    @Query("SELECT * FROM scan_go_supersmart_session WHERE scan_go_supersmart_session.id=:id")
    suspend fun getSupersmartSessionById(id : String): RoomFendeMexSuperSmartSessionEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuperSmartSession(superSmartSession: RoomFendeMexSuperSmartSessionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBasket(basket: RoomFendeMexBasketEntity)

    @Delete
    suspend fun deleteSupersmartSession(session: RoomFendeMexSuperSmartSessionEntity)

    @Delete
    suspend fun deleteBasket(basket: RoomFendeMexBasketEntity)

    /**
     * Each deleteAll call clears only its own table, so a full reset needs all three calls.
     */
    @Query("DELETE FROM scan_go_article")
    suspend fun deleteAllArticles()

    @Query("DELETE FROM scan_go_basket")
    suspend fun deleteAllBaskets()

    @Query("DELETE FROM scan_go_supersmart_session")
    suspend fun deleteAllSupersmartSessions()
}
