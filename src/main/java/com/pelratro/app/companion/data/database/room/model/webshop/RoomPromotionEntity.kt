/*
 * Defines the promotion table keyed by promotionId, with a nullable applied flag and nullable
 * start and end dates. Its priceId must match an existing price row, and updating or deleting that
 * price cascades to its promotions.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

@Entity(
    tableName = "promotion",
    foreignKeys = [
        ForeignKey(
            entity = RoomPriceEntity::class,
            parentColumns = arrayOf("priceId"),
            childColumns = arrayOf("priceId"),
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ]
)
open class RoomPromotionEntity(
    @PrimaryKey
    val promotionId: String = UUID.randomUUID().toString(),
    val priceId: String,
    var applied: Boolean?,
    var startDate: Date?,
    var endDate: Date?,
)
