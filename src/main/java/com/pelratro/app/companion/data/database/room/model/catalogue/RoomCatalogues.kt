/*
 * Pairs a Catalogues_entity row with every RoomCatalogueEntity whose listId equals its id, as
 * loaded by Room. Equality and hashing add that list to the base id and lastFetchDate check.
 */
package com.pelratro.app.companion.data.database.room.model.catalogue

import androidx.room.Relation
import java.util.Date

class RoomCatalogues(
    id: Long,
    lastFetchDate: Date?,
    catalogues: List<RoomCatalogueEntity>
) : RoomCataloguesEntity(id, lastFetchDate) {
    @Relation(
        entity = RoomCatalogueEntity::class,
        parentColumn = "id",
        entityColumn = "listId"
    )
    var catalogues: List<RoomCatalogueEntity> = catalogues

    /**
     * The lists compare element by element in order, so the same catalogues in a different order
     * make two objects unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomCatalogues) return false
        if (!super.equals(other)) return false

        if (catalogues != other.catalogues) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + catalogues.hashCode()
        return result
    }


}
