/*
 * Defines the catalogue_spread table, whose rows hang off a catalogue details row through the pair
 * detailsId and catalogueId. Updating or deleting that details row cascades to its spreads, and
 * Room generates id on insert when it is 0.
 */
package com.pelratro.app.companion.data.database.room.model.catalogue

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "catalogue_spread",
    foreignKeys = [
        ForeignKey(
            entity = RoomCatalogDetailsEntity::class,
            parentColumns = ["id", "catalogueId"],
            childColumns = ["detailsId", "catalogueId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ]
)
open class RoomCatalogueSpreadEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var detailsId: String,
    var catalogueId: Long
) {
    /**
     * Identity rests on id and detailsId alone, so two spreads that differ only in catalogueId are
     * equal. hashCode uses the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomCatalogueSpreadEntity) return false

        if (id != other.id) return false
        if (detailsId != other.detailsId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + detailsId.hashCode()
        return result
    }


}
