/*
 * Maps one per-serving nutrition value to a per_serving row keyed by a random UUID string. Its
 * nutritionalInfoId must match an existing nutritional information row, and updates or deletes
 * there cascade here.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.pelratro.app.companion.utils.data.Per100g
import java.util.UUID

@Entity(
    tableName = "per_serving",
    foreignKeys = [
        ForeignKey(
            entity = RoomNutritionalInformationEntity::class,
            parentColumns = arrayOf("nutritionalInfoId"),
            childColumns = arrayOf("nutritionalInfoId"),
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ],
)
data class RoomPerServingEntity(

    @PrimaryKey
    var id: String = UUID.randomUUID().toString(),

    var nutritionalInfoId: String,
    var unit: String?,
    var value: String?

){
    // Copies unit and value from a Per100g and draws a fresh id, so converting the same source
    // twice inserts two rows.
    constructor(nutritionalInfoId: String, per100g: Per100g) : this (
        id = UUID.randomUUID().toString(),
        nutritionalInfoId = nutritionalInfoId,
        unit = per100g.unit,
        value = per100g.value
    )
}
