/*
 * Reads customers with their cards and allow lists, which Room loads through nested relations, and
 * writes or deletes the flat entity rows, relying on the CASCADE foreign keys to remove child
 * rows.
 */
package com.pelratro.app.companion.data.database.room.model.customer

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface CustomerRoomDao {
    /**
     * Transaction keeps the customer query and the follow-up relation queries consistent with each
     * other.
     */
    @Transaction
    @Query("SELECT * FROM customer")
    suspend fun getAll(): List<RoomCustomer>

    @Transaction
    @Query("SELECT * FROM customer WHERE id=:id")
    suspend fun getById(id: String): RoomCustomer?

    @Transaction
    @Query("SELECT * FROM customer WHERE isSelected=1")
    suspend fun getSelected(): List<RoomCustomer>?

    @Transaction
    @Query("SELECT * FROM customer LEFT JOIN card ON customer.id = card.customerId WHERE card.barcodeNumber=:barcodeNumber")
    suspend fun getByBarcode(barcodeNumber: String): List<RoomCustomer?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(customer: RoomCustomerEntity, cards: List<RoomCustomerCardEntity>, allowList: List<RoomAllowListEntity>)

    /**
     * REPLACE deletes a clashing row first, so re-saving a customer cascades away its old cards;
     * customers, then cards, then allow lists are inserted so parent rows exist before their
     * children.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(customers: List<RoomCustomerEntity>, cards: List<RoomCustomerCardEntity>, allowList: List<RoomAllowListEntity>)

    @Query("DELETE FROM customer WHERE id=:id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM card WHERE customerId=:id")
    suspend fun deleteCardByCustomerId(id: String)

    @Query("DELETE FROM customer")
    suspend fun deleteAll()
}
