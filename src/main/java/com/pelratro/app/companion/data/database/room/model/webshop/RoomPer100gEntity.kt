/*
 * Stores per-100g nutrient values as unit and value strings in the per_100g table. Each row points
 * at a nutritional_information row and is deleted or rekeyed with it.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.pelratro.app.companion.utils.data.Per100g
import java.util.UUID

@Entity(
    tableName = "per_100g",
    foreignKeys=[
        ForeignKey(
            entity = RoomNutritionalInformationEntity::class,
            parentColumns = ["nutritionalInfoId"],
            childColumns = ["nutritionalInfoId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class RoomPer100gEntity(
    @PrimaryKey val per100gId: String = UUID.randomUUID().toString(),
    val nutritionalInfoId: String,
    var unit: String?,
    var value: String?
){
    /**
     * Takes the parent key from the caller and generates a new per100gId. The unit and value are
     * copied unchanged from the Per100g.
     */
    constructor(nutritionalInfoId: String, per100g: Per100g) : this(
        nutritionalInfoId = nutritionalInfoId,
        unit = per100g.unit,
        value = per100g.value
    )
}
