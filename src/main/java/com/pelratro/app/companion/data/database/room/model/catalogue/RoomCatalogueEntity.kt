/*
 * Room row for one catalogue in the catalogue table, tied to a parent list row through listId. It
 * can be built from a service Catalogue, and it compares and hashes by value over every column
 * except listId. Because the foreign key cascades, deleting the parent RoomCataloguesEntity row
 * deletes these rows in the database, and changing the parent's id re-points their listId.
 */
package com.pelratro.app.companion.data.database.room.model.catalogue

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.pelratro.app.companion.data.services.catalogues.model.Catalogue
import java.util.Date

@Entity(
    tableName = "catalogue",
    foreignKeys = [
        ForeignKey(
            entity = RoomCataloguesEntity::class,
            childColumns = ["listId"],
            parentColumns = ["id"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ]
)
open class RoomCatalogueEntity(
    @PrimaryKey var id: Int,
    val listId: Long,
    var name: String?,
    val url: String?,
    var previewUrl: String?,
    val sequenceCurrent: Int?,
    val sequenceSoon: Int?,
    var validFrom: Date?,
    var validTo: Date?,
    var visibleFrom: Date?,
    var visibleTo: Date?,
    var groupSlug: String?,
    var slug: String?,
    var isNew: Boolean,
    var minSizeSuffix: String?,
    var maxSizeSuffix: String?
) {

    /**
     * Copies the service catalogue's fields; isNew defaults to true, and both size suffixes are
     * always left null by this constructor.
     */
    constructor(catalogue: Catalogue, listId: Long, isNew: Boolean = true) : this(
        catalogue.id,
        listId,
        catalogue.name,
        catalogue.url,
        catalogue.previewUrl,
        catalogue.sequenceCurrent,
        catalogue.sequenceSoon,
        catalogue.validFrom,
        catalogue.validTo,
        catalogue.visibleFrom,
        catalogue.visibleTo,
        catalogue.groupSlug,
        catalogue.slug,
        isNew,
        null,
        null
    )

    /**
     * listId is not compared, so two catalogues with the same fields placed under different lists
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomCatalogueEntity) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (url != other.url) return false
        if (previewUrl != other.previewUrl) return false
        if (sequenceCurrent != other.sequenceCurrent) return false
        if (sequenceSoon != other.sequenceSoon) return false
        if (validFrom != other.validFrom) return false
        if (validTo != other.validTo) return false
        if (visibleFrom != other.visibleFrom) return false
        if (visibleTo != other.visibleTo) return false
        if (groupSlug != other.groupSlug) return false
        if (slug != other.slug) return false
        if (isNew != other.isNew) return false
        if (minSizeSuffix != other.minSizeSuffix) return false
        if (maxSizeSuffix != other.maxSizeSuffix) return false

        return true
    }

    /**
     * Starts from the Int id itself rather than its hash, and the nullable Int sequences add their
     * own value or 0; for example, id 7 with a null name gives 31 * 7 + 0 = 217 after the second
     * step.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (previewUrl?.hashCode() ?: 0)
        result = 31 * result + (sequenceCurrent ?: 0)
        result = 31 * result + (sequenceSoon ?: 0)
        result = 31 * result + (validFrom?.hashCode() ?: 0)
        result = 31 * result + (validTo?.hashCode() ?: 0)
        result = 31 * result + (visibleFrom?.hashCode() ?: 0)
        result = 31 * result + (visibleTo?.hashCode() ?: 0)
        result = 31 * result + (groupSlug?.hashCode() ?: 0)
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + isNew.hashCode()
        result = 31 * result + (minSizeSuffix?.hashCode() ?: 0)
        result = 31 * result + (maxSizeSuffix?.hashCode() ?: 0)
        return result
    }
}
