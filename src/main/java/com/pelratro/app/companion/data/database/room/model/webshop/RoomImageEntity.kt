/*
 * Room row holding large and small image strings for a bundle, keyed by a random UUID and
 * cascade-linked to the bundle row.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import com.pelratro.app.companion.utils.data.Image

import java.util.UUID

@Entity(tableName = "image",
        foreignKeys = [ForeignKey(
                entity = RoomBundleEntity::class,
                parentColumns = ["bundleId"],
                childColumns = ["bundleId"],
                onDelete = ForeignKey.CASCADE,
                onUpdate = ForeignKey.CASCADE
        )])
data class RoomImageEntity(
        @PrimaryKey
        val imageId: String = UUID.randomUUID().toString(),
        val bundleId: String,
        var large: String?,
        var small: String?
) {
    /**
     * Each call gets a new imageId, so one bundle can own many image rows, and saving the same
     * image twice yields two rows.
     */
    constructor(bundleId: String, image: Image) : this(
            bundleId = bundleId,
            large = image.large,
            small = image.small
    )
}
