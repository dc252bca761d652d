/*
 * Room entity recording whether a barcode is blocked; isBlocked defaults to false and
 * updateTimeStamp to epoch milliseconds at construction.
 */
package com.pelratro.app.companion.data.database.room.model.mshopblockstatus

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "mshop_block_status")
data class RoomMShopBlockStatusEntity(
    @PrimaryKey val barcodeNumber: String,
    val isBlocked: Boolean = false,
    val updateTimeStamp: Long = Date().time
)
