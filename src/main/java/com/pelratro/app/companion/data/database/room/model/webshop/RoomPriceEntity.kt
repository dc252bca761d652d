/*
 * Defines the price table, keyed by priceId (a random UUID string by default), with nullable
 * amount, currency and adjustment columns. It is open so RoomPrice can add its promotion relation.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(
    tableName = "price",
)
open class RoomPriceEntity (
    @PrimaryKey
    val priceId: String = UUID.randomUUID().toString(),
    val parentId: String,
    var articleGross: Double?,
    var articleNet: Double?,
    var articleVatAmount: Double?,
    var strikeThroughNet: Double?,
    var strikeThroughGross: Double?,
    var appliedAdjustments: List<String>?,
    var depositGross: Double?,
    var depositNet: Double?,
    var currency: String?,
    var shelfPrice: Double?,
)
