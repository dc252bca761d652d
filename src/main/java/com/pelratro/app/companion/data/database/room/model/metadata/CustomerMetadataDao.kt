/*
 * Suspending Room access to the customer_metaData table, one row per customer ID: read, replace or
 * delete a row, or empty the table.
 */
package com.pelratro.app.companion.data.database.room.model.metadata

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CustomerMetadataDao {

    @Query("Select * from customer_metaData where customerId=:customerId")
    suspend fun get(customerId: String): RoomCustomerMetaDataEntity?

    @Query("Delete from customer_metaData where customerId=:customerId")
    suspend fun delete(customerId: String)

    /**
     * REPLACE overwrites the whole row, so any date left null in the new entity clears the stored
     * one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(customerMetaDataEntity: RoomCustomerMetaDataEntity)

    @Query("Delete from customer_metaData")
    suspend fun deleteAll()
}
