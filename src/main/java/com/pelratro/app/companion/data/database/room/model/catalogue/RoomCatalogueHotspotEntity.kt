/*
 * Room row for one hotspot in catalogue_hotspot, owned by a spread through spreadId with cascading
 * update and delete. Its position columns are embedded inline from RoomPositionEntity, and a
 * secondary constructor builds the row from a service Hotspot.
 */
package com.pelratro.app.companion.data.database.room.model.catalogue

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.pelratro.app.companion.data.services.catalogues.model.Hotspot

@Entity(
    tableName = "catalogue_hotspot",
    foreignKeys = [
        ForeignKey(
            entity = RoomCatalogueSpreadEntity::class,
            childColumns = ["spreadId"],
            parentColumns = ["id"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ]
)
open class RoomCatalogueHotspotEntity(
    @PrimaryKey var id: Int,
    var spreadId: Long,
    var title: String?,
    var type: String?,
    @Embedded
    var position: RoomPositionEntity,
    var  url: String?,
    var slideShow: List<String>?,
    var pageNumber: Int?
) {
    /**
     * Keeps only each slide's url and converts pageNumber with toInt; a null slide show or page
     * number stays null.
     */
    constructor(spreadId: Long, hotspot: Hotspot) : this(
        hotspot.id,
        spreadId,
        hotspot.title,
        hotspot.type,
        RoomPositionEntity(hotspot.position),
        hotspot.url,
        hotspot.slideShow?.map { it.url },
        hotspot.pageNumber?.toInt()
    )

    /**
     * pageNumber is not compared, so hotspots that differ only in page number are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomCatalogueHotspotEntity) return false

        if (id != other.id) return false
        if (spreadId != other.spreadId) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (position != other.position) return false
        if (url != other.url) return false
        if (slideShow != other.slideShow) return false

        return true
    }

    /**
     * Omits slideShow and pageNumber, so it covers fewer columns than equals, and equal hotspots
     * still hash alike.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + spreadId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + position.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }


}
