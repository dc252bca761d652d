/*
 * Defines the Hotspot_product table, where each row is tied to a hotspot through hotspotId.
 * Updating or deleting that hotspot cascades to its products. The id is not generated, so the
 * caller must supply it.
 */
package com.pelratro.app.companion.data.database.room.model.catalogue

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "Hotspot_product",
    foreignKeys = [ForeignKey(
        entity = RoomCatalogueHotspotEntity::class,
        parentColumns = ["id"],
        childColumns = ["hotspotId"],
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE
    )]
)
open class RoomHotspotProductEntity(
    @PrimaryKey val id: Long,
    val hotspotId: Int,
    val stub: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomHotspotProductEntity) return false

        if (id != other.id) return false
        if (hotspotId != other.hotspotId) return false
        if (stub != other.stub) return false

        return true
    }

    /**
     * Folds the three fields in order with the multiplier 31. For example, id 1 and hotspotId 2
     * give 31*1+2 = 33, and the result is 33*31 plus the stub's hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + hotspotId.hashCode()
        result = 31 * result + stub.hashCode()
        return result
    }

}
