/*
 * Defines the nutritional_information table, with one row per entry under a bundle; the row is
 * removed along with its bundle by cascade.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(
    tableName = "nutritional_information",
    foreignKeys = [
        ForeignKey(
            entity = RoomBundleEntity::class,
            parentColumns = ["bundleId"],
            childColumns = ["bundleId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * Left open so that RoomNutritionalInformation can extend it with its related rows. The
 * nutritionalInfoId defaults to a random UUID.
 */
open class RoomNutritionalInformationEntity(
    @PrimaryKey val nutritionalInfoId: String = UUID.randomUUID().toString(),
    val bundleId: String,
    var label: String?
)
