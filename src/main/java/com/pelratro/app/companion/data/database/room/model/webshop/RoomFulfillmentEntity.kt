/*
 * Room row for one fulfillment of a bundle, keyed by fulfillmentId, which defaults to a random
 * UUID.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import java.util.UUID

@Entity(tableName = "fulfillment",
        foreignKeys = [ForeignKey(
                entity = RoomBundleEntity::class,
                parentColumns = ["bundleId"],
                childColumns = ["bundleId"],
                onDelete = ForeignKey.CASCADE,
                onUpdate = ForeignKey.CASCADE
        )])
/**
 * Kept open so RoomFulfillment can extend it with relations; dnr_level rows reference
 * fulfillmentId, and deleting the bundle cascades here.
 */
open class RoomFulfillmentEntity(
        @PrimaryKey val fulfillmentId: String = UUID.randomUUID().toString(),
        val bundleId: String,
        var fulfillmentTypeRealm: String?,
        var deliveryMode: String?,
        var deliveryDate: String?,
        var availabilityRealm: String?
)
