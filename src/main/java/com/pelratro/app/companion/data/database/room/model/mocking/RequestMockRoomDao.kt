/*
 * Room DAO for the request_mock table: it reads every row or the row for one request tag, upserts
 * one or many rows with REPLACE, and clears the table.
 */
package com.pelratro.app.companion.data.database.room.model.mocking

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RequestMockRoomDao {

    @Query("Select * from request_mock")
    suspend fun getAll(): List<RoomRequestMockEntity>

    /**
     * Returns null when no row has this tag.
     */
    @Query("Select * from request_mock where requestTag=:requestTag")
    suspend fun get(requestTag: String): RoomRequestMockEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(requestMock: RoomRequestMockEntity)

    /**
     * Rows are inserted in list order, so if two entries share a requestTag, the later one
     * replaces the earlier.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(requestMocks: List<RoomRequestMockEntity>)

    @Query("Delete from request_mock")
    suspend fun deleteAll()
}
