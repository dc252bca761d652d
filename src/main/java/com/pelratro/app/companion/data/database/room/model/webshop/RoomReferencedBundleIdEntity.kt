/*
 * Stores one entry per row of reference_bundle_id, holding nullable mgbId and subsysId values
 * under a random UUID key. The bundleId column must match an existing bundle row, and updates or
 * deletes of that bundle cascade here.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.pelratro.app.companion.utils.data.ReferencedBundleId
import java.util.UUID

@Entity(
    tableName = "reference_bundle_id",
    foreignKeys = [
        ForeignKey(
            entity = RoomBundleEntity::class,
            parentColumns = arrayOf("bundleId"),
            childColumns = arrayOf("bundleId"),
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class RoomReferencedBundleIdEntity (

    @PrimaryKey
    val referenceBundleId: String = UUID.randomUUID().toString(),
    val bundleId: String,
    var mgbId: String?,
    var subsysId: String?,

){
    // Copies both ids from a ReferencedBundleId and always draws a new key, so repeated conversion
    // adds rows.
    constructor(bundleId: String, referencedBundleId: ReferencedBundleId) : this(
        referenceBundleId = UUID.randomUUID().toString(),
        bundleId = bundleId,
        mgbId = referencedBundleId.mgbId,
        subsysId = referencedBundleId.subsysId
    )

}
