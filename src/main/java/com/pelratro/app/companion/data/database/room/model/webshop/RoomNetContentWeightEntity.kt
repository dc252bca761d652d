/*
 * Keeps a net content weight, as the value and unit strings of a ValueUnit, in its own table under
 * one bundle. The row follows its bundle through cascading update and delete.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.pelratro.app.companion.utils.data.ValueUnit
import java.util.UUID

@Entity(
    tableName = "net_content_weight",
    foreignKeys=[
        ForeignKey(
            entity = RoomBundleEntity::class,
            parentColumns = ["bundleId"],
            childColumns = ["bundleId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ]
    )
data class RoomNetContentWeightEntity(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val bundleId: String,
    var value: String?,
    var unit: String?
){
    /**
     * Each call makes a row with a new random id, so saving the same ValueUnit twice adds two
     * rows.
     */
    constructor(bundleId: String, valueUnit: ValueUnit) : this(
        bundleId = bundleId,
        value = valueUnit.value,
        unit = valueUnit.unit
    )
}
