/*
 * Stores one row per barcode with a flag saying whether error reports are allowed, which is false
 * unless set.
 */
package com.pelratro.app.companion.data.database.room.model.scanerrorreport

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "scan_error_report")
open class RoomScanErrorReportEntity(
    @PrimaryKey var barcodeNumber: String,
    var reportErrorsAllowed: Boolean = false,
)
