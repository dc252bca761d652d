/*
 * Suspending Room access to the loyalty table, one row per customer ID: read, replace or delete a
 * customer's row, or empty the table.
 */
package com.pelratro.app.companion.data.database.room.model.loyality

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface LoyaltyRoomDao {

    @Query("Select * from loyalty where customerId=:customerId")
    @Transaction
    suspend fun get(customerId: String): RoomLoyaltyEntity?

    @Query("Delete from loyalty where customerId=:customerId")
    suspend fun delete(customerId: String)

    /**
     * REPLACE makes insert an upsert on customerId, overwriting any existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(roomLoyaltyTable: RoomLoyaltyEntity)

    @Query("Delete from loyalty")
    suspend fun deleteAll()
}
