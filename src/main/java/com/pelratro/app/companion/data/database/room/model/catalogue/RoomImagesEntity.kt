/*
 * Defines the Spread_images table. Each row holds eight nullable strings, named at2400 down to
 * at200, and belongs to a spread through spreadId. Updating or deleting that spread cascades to
 * its image rows, and RoomCatalogueSpread collects them as its pages. Equality and hashing cover
 * every column, and a null column hashes as 0.
 */
package com.pelratro.app.companion.data.database.room.model.catalogue

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "Spread_images",
    foreignKeys = [ForeignKey(
        entity = RoomCatalogueSpreadEntity::class,
        parentColumns = ["id"],
        childColumns = ["spreadId"],
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE
    )]
)
open class RoomImagesEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val spreadId: Long,
    val at2400: String?,
    val at2000: String?,
    val at1600: String?,
    val at1200: String?,
    val at1000: String?,
    val at800: String?,
    val at600: String?,
    val at200: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomImagesEntity) return false

        if (id != other.id) return false
        if (spreadId != other.spreadId) return false
        if (at2400 != other.at2400) return false
        if (at2000 != other.at2000) return false
        if (at1600 != other.at1600) return false
        if (at1200 != other.at1200) return false
        if (at1000 != other.at1000) return false
        if (at800 != other.at800) return false
        if (at600 != other.at600) return false
        if (at200 != other.at200) return false

        return true
    }

    /**
     * For example, id 1 and spreadId 2 give 31*1+2 = 33. Each of the eight string columns then
     * multiplies the running value by 31 and adds its hash, or 0 when null, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + spreadId.hashCode()
        result = 31 * result + (at2400?.hashCode() ?: 0)
        result = 31 * result + (at2000?.hashCode() ?: 0)
        result = 31 * result + (at1600?.hashCode() ?: 0)
        result = 31 * result + (at1200?.hashCode() ?: 0)
        result = 31 * result + (at1000?.hashCode() ?: 0)
        result = 31 * result + (at800?.hashCode() ?: 0)
        result = 31 * result + (at600?.hashCode() ?: 0)
        result = 31 * result + (at200?.hashCode() ?: 0)
        return result
    }


}
