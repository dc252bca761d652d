/*
 * Room access to cached stores: one call inserts all five entity kinds, replacing rows on key
 * conflicts, and the two tables are cleared by separate queries.
 */
package com.pelratro.app.companion.data.database.room.model.stores

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface StoresRoomDao {

    /**
     * The transaction wraps the store query with any relation queries Room builds for RoomStore.
     */
    @Transaction
    @Query("Select * from store")
    suspend fun getStores(): List<RoomStore>

    /**
     * Returns null when store_metadata is empty.
     */
    @Query("Select * from store_metadata")
    suspend fun getStoreMetaData(): RoomStoreMetaDataEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStores(
        storeMetaData: RoomStoreMetaDataEntity,
        stores: List<RoomStoreEntity>,
        storeDepartments: List<RoomStoreDepartmentEntity>,
        storeManagements: List<RoomStoreManagementEntity>,
        storeFuelPrices: List<RoomStoreFuelPriceEntity>
    )

    /**
     * Leaves store_metadata untouched, so call deleteStoresMetaData as well to clear both tables.
     */
    @Query("Delete from store")
    suspend fun deleteStores()

    @Query("Delete from store_metadata")
    suspend fun deleteStoresMetaData()
}
