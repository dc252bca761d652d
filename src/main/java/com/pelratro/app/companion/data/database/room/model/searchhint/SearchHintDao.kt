/*
 * Keeps search hint names and returns them newest first, either as observable LiveData or once
 * through a suspend call.
 */
package com.pelratro.app.companion.data.database.room.model.searchhint

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SearchHintDao {

    @Query("Select name from search_hint ORDER BY createdDate DESC")
    fun getAllLiveData(): LiveData<List<String>>

    @Query("Select name from search_hint ORDER BY createdDate DESC")
    suspend fun getAll(): List<String>

    /**
     * Saving an existing name replaces its row with the new entity's createdDate, which moves that
     * hint to the top.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(searchHintEntity: RoomSearchHintEntity)

    @Query("Delete from search_hint where name=:name")
    suspend fun delete(name: String)

    @Query("Delete from search_hint")
    suspend fun deleteAll()
}
