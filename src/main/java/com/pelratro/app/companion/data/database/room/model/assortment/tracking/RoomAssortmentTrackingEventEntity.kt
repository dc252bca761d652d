/*
 * Defines one tracking event row in the Assortment_tracking_event table, linked to its session by
 * sessionId; product, position and flag fields are nullable, so a row need not carry product data.
 */
package com.pelratro.app.companion.data.database.room.model.assortment.tracking

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import app.companion.DateFormatter
import java.util.UUID

/**
 * The key cascades: deleting a session deletes its events, and a changed session key is copied
 * into them.
 */
@Entity(
    tableName = "Assortment_tracking_event",
    foreignKeys = [ForeignKey(
        entity = RoomAssortmentTrackingSessionEntity::class,
        parentColumns = ["sessionId"],
        childColumns = ["sessionId"],
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE,
    )]
)
/**
 * eventId defaults to a fresh random UUID string whenever none is passed.
 */
data class RoomAssortmentTrackingEventEntity(
    @PrimaryKey val eventId: String = UUID.randomUUID().toString(),
    val sessionId: String,
    val parentEventId: String?,
    val eventType: String,
    val interaction: String?,
    val productId: String?,
    val productTitle: String?,
    val productPrice: Double?,
    val productStrikeThroughPrice: Double?,
    val timestamp: DateFormatter,
    val position: Int?,
    val hasImage: Boolean?,
    val isAvailable: Boolean?,
    val onPromotion: Boolean?,
    val cartId: String?,
)
