/*
 * Catalogue details row together with its spreads; two instances are equal only when the base
 * columns match and the spreads lists are equal element by element.
 */
package com.pelratro.app.companion.data.database.room.model.catalogue

import java.util.Date

class RoomCatalogDetails(
    id: String,
    catalogueId: Long,
    lastFetchDate: Date?,
    var spreads: List<RoomCatalogueSpread>
): RoomCatalogDetailsEntity(id, catalogueId, lastFetchDate) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomCatalogDetails) return false
        if (!super.equals(other)) return false

        if (spreads != other.spreads) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + spreads.hashCode()
    }
}
