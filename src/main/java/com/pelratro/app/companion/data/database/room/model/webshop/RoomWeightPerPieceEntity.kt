/*
 * Holds a bundle's weight per piece as nullable value and unit strings in weight_per_piece, keyed
 * by a random UUID string. Its bundleId must match a bundle row, whose updates and deletes cascade
 * here.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.pelratro.app.companion.utils.data.ValueUnit
import java.util.UUID

@Entity(
    tableName = "weight_per_piece",
    foreignKeys = [ForeignKey(
        entity = RoomBundleEntity::class,
        parentColumns = arrayOf("bundleId"),
        childColumns = arrayOf("bundleId"),
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE
    )]
)
data class RoomWeightPerPieceEntity(

    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val bundleId: String,
    var value: String?,
    var unit: String?,

    ) {

    // Builds a row from a ValueUnit with a fresh id, so each call yields a distinct row.
    constructor(bundleId: String, valueUnit: ValueUnit) :
            this(
                id = UUID.randomUUID().toString(),
                bundleId = bundleId,
                value = valueUnit.value,
                unit = valueUnit.unit
            )

}
