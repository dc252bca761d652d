/*
 * Room DAO for mshop_block_status, keyed by barcode: it reads or deletes one barcode's row,
 * upserts a row with REPLACE, or clears the table.
 */
package com.pelratro.app.companion.data.database.room.model.mshopblockstatus

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MShopBlockStatusDao {

    /**
     * If no row has this barcode, nothing is deleted.
     */
    @Query("Delete from mshop_block_status WHERE barcodeNumber=:barcodeNumber")
    suspend fun delete(barcodeNumber: String)

    /**
     * Returns null when this barcode has no stored status.
     */
    @Query("Select * from mshop_block_status WHERE barcodeNumber=:barcodeNumber")
    suspend fun get(barcodeNumber: String): RoomMShopBlockStatusEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(requestMock: RoomMShopBlockStatusEntity)

    @Query("Delete from mshop_block_status")
    suspend fun deleteAll()
}
