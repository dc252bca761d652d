/*
 * Room data access for price_checker rows keyed by cardHolderId: insert or overwrite a row, look
 * one up, delete one, or clear the table.
 */
package com.pelratro.app.companion.data.database.room.model.dallabex

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface DallaBexRoomDao {

    /**
     * REPLACE removes any existing row with the same cardHolderId before inserting, so inserting
     * twice overwrites shouldShow instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(roomDallaBexEntity: RoomDallaBexEntity)

    /**
     * Returns null when no row matches the given cardHolderId.
     */
    @Query("Select * from price_checker where cardHolderId=:cardHolderId")
    @Transaction
    suspend fun get(cardHolderId: String): RoomDallaBexEntity?

    @Query("Delete from price_checker where cardHolderId=:cardHolderId")
    suspend fun delete(cardHolderId: String)

    @Query("Delete from price_checker")
    suspend fun deleteAll()
}
