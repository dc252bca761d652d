/*
 * Room access to the Article_category table: rows are written singly or in bulk, and read or
 * cleared only as a whole table.
 */
package com.pelratro.app.companion.data.database.room.model.categories

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CategoriesDao {
    /**
     * A row whose id already exists is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(categoryEntity: RoomArticleCategoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categoriesEntity: List<RoomArticleCategoryEntity>)

    @Query("SELECT * FROM Article_category")
    suspend fun getAll(): List<RoomArticleCategoryEntity>

    @Query("DELETE from Article_category")
    suspend fun deleteAll()

}
