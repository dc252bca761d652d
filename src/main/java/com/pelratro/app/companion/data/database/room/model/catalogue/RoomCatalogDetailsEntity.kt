/*
 * Room row for catalogue_details, keyed by the pair of id and catalogueId, with the optional time
 * of the last fetch.
 */
package com.pelratro.app.companion.data.database.room.model.catalogue

import androidx.room.Entity
import java.util.Date

@Entity(
    tableName = "catalogue_details",
    primaryKeys = ["id", "catalogueId"]
)
open class RoomCatalogDetailsEntity(
    var id: String,
    var catalogueId: Long,
    var lastFetchDate: Date?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomCatalogDetailsEntity) return false

        if (id != other.id) return false
        if (catalogueId != other.catalogueId) return false
        if (lastFetchDate != other.lastFetchDate) return false

        return true
    }

    /**
     * Leaves id out of the hash; rows that are equal by equals still agree on catalogueId and
     * lastFetchDate, so their hashes match.
     */
    override fun hashCode(): Int {
        var result = catalogueId.hashCode()
        result = 31 * result + (lastFetchDate?.hashCode() ?: 0)
        return result
    }
}
