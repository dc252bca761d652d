/*
 * Room data access for the business_address table: inserts overwrite any row with the same primary
 * key, and reads, deletes and selection resets are scoped by customerId, except deleteAll, which
 * empties the table.
 */
package com.pelratro.app.companion.data.database.room.model.businessAddress

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface BusinessAddressRoomDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(businessAddress: RoomBusinessAddressEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(businessAddresses: List<RoomBusinessAddressEntity>)

    @Query("Select * from business_address where customerId=:customerId")
    @Transaction
    suspend fun get(customerId: String): List<RoomBusinessAddressEntity>

    @Query("Delete from business_address")
    suspend fun deleteAll()

    @Query("Delete from business_address where customerId=:customerId")
    suspend fun delete(customerId: String)

    /**
     * Only clears isSelected on every row of the customer; marking one row selected takes a
     * separate write, such as an insert.
     */
    @Query("Update business_address set isSelected=0 where customerId=:customerId")
    suspend fun setAllNotSelectedByCustomerId(customerId: String)

}
