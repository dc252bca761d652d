/*
 * Suspend Room DAO for the token table that saves, reads or deletes one token by its userName and
 * name pair, or clears every token.
 */
package com.pelratro.app.companion.data.database.room.model.token

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TokenRoomDao {
    /**
     * REPLACE makes saving an existing userName and name pair overwrite its value and expiry
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(tokenEntity: RoomTokenEntity)

    /**
     * Returns null when no row matches both keys.
     */
    @Query("Select * from token where name=:name AND userName=:userName")
    suspend fun get(name: String, userName: Int): RoomTokenEntity?

    @Query("Delete from token where name=:name AND userName=:userName")
    suspend fun delete(name: String, userName: Int)

    @Query("Delete from token")
    suspend fun deleteAllToken()
}
