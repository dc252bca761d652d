/*
 * Room DAO for a customer's kickback row and its target rows: it reads them together, inserts them
 * in one call, and deletes them per customer or all at once.
 */
package com.pelratro.app.companion.data.database.room.model.kickback

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface KickbackRoomDao {

    /**
     * The transaction makes Room read the kickback row and its related targets consistently.
     */
    @Transaction
    @Query("Select * from kickback where customerId=:customerId")
    suspend fun getKickback(customerId: String): RoomKickback?

    @Query("Delete from kickback where customerId=:customerId")
    suspend fun deleteKickback(customerId: String)

    /**
     * REPLACE overwrites any row whose primary key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertKickback(
        kickbackCustomerRoomEntity: RoomKickbackEntity,
        targetRoomEntities: List<RoomTargetEntity>,
    )

    @Query("Delete from kickback_target where customerId=:customerId")
    suspend fun deleteTarget(customerId: String)

    /**
     * Target rows go too, through the CASCADE foreign key declared in RoomTargetEntity.
     */
    @Query("Delete from kickback")
    suspend fun deleteAllKickback()
}
