/*
 * Models a catalogue spread row together with its child rows, which Room fills in when a query
 * returns this type. Pages and hotspots are loaded by matching their spreadId column to this
 * spread's id. Equality and hashing extend the base id and detailsId check with the hotspot list.
 */
package com.pelratro.app.companion.data.database.room.model.catalogue

import androidx.room.Relation

class RoomCatalogueSpread(
    id: Long,
    detailsId: String,
    catalogueId: Long,
    pages: List<RoomImagesEntity>,
    hotspots: List<RoomCatalogueHotspot>
) : RoomCatalogueSpreadEntity(id, detailsId, catalogueId) {

    /**
     * Holds the image rows whose spreadId equals this spread's id, and is empty when none match.
     */
    @Relation(
       entity = RoomImagesEntity::class,
        parentColumn = "id",
        entityColumn = "spreadId"
    )
    var pages: List<RoomImagesEntity> = pages

    @Relation(
        entity = RoomCatalogueHotspotEntity::class,
        parentColumn = "id",
        entityColumn = "spreadId"
    )
    var hotspots: List<RoomCatalogueHotspot> = hotspots

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomCatalogueSpread) return false
        if (!super.equals(other)) return false

        if (hotspots != other.hotspots) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + hotspots.hashCode()
        return result
    }


}
