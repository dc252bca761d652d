/*
 * Room row storing one per-100g unit and value pair as strings under a nutritional information
 * row, which cascades its deletes and key changes here.
 */
package com.pelratro.app.companion.data.database.room.model.webshop

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import com.pelratro.app.companion.utils.data.Per100g

import java.util.UUID

@Entity(tableName = "gda",
        foreignKeys = [ForeignKey(
                entity = RoomNutritionalInformationEntity::class,
                parentColumns = ["nutritionalInfoId"],
                childColumns = ["nutritionalInfoId"],
                onDelete = ForeignKey.CASCADE,
                onUpdate = ForeignKey.CASCADE
        )])
data class RoomGdaEntity(
        @PrimaryKey
        val id: String = UUID.randomUUID().toString(),
        val nutritionalInfoId: String,
        val unit: String?,
        val value: String?
) {
    /**
     * Copies unit and value from the Per100g while id defaults to a random UUID, so saving the
     * same data twice adds a second row instead of replacing the first.
     */
    constructor(nutritionalInfoId: String, per100g: Per100g) : this(
            nutritionalInfoId = nutritionalInfoId,
            unit = per100g.unit,
            value = per100g.value
    )
}
