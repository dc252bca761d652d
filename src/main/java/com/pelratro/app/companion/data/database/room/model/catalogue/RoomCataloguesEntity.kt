/*
 * Defines the Catalogues_entity table: a key plus the nullable time of the last fetch, with
 * equality and hashing over both.
 */
package com.pelratro.app.companion.data.database.room.model.catalogue

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "Catalogues_entity")
open class RoomCataloguesEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 1L,
    val lastFetchDate: Date?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomCataloguesEntity) return false

        if (id != other.id) return false
        if (lastFetchDate != other.lastFetchDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (lastFetchDate?.hashCode() ?: 0)
        return result
    }
}
