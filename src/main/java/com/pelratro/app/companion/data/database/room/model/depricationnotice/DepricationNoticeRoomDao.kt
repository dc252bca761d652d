/*
 * Room access to the deprecation_notice table: insert a row, read every row, or clear all rows.
 */
package com.pelratro.app.companion.data.database.room.model.depricationnotice

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DepricationNoticeRoomDao {

    /**
     * REPLACE overwrites a row with the same id, while an id of 0 gets a newly generated key
     * instead.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(deprecationNoticeEntity: RoomDeprecationNoticeEntity)

    @Query("Select * from deprecation_notice")
    suspend fun get(): List<RoomDeprecationNoticeEntity>

    @Query("Delete from deprecation_notice")
    suspend fun deleteAll()
}
