/*
 * Reads, replaces and removes the per-barcode report flag, and can empty the whole table.
 */
package com.pelratro.app.companion.data.database.room.model.scanerrorreport

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ScanErrorReportRoomDao {
    /**
     * Returns null when the barcode has no row.
     */
    @Query("SELECT * FROM scan_error_report WHERE barcodeNumber=:barcode")
    suspend fun getStatus(barcode: String) : RoomScanErrorReportEntity?

    @Query("DELETE FROM scan_error_report WHERE barcodeNumber=:barcode")
    suspend fun deleteStatus(barcode: String)

    /**
     * REPLACE overwrites the flag of a barcode that is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStatus(entity: RoomScanErrorReportEntity)

    @Query("DELETE FROM scan_error_report")
    suspend fun clear()
}
