/*
 * Hotspot row loaded together with its linked products.
 */
package com.pelratro.app.companion.data.database.room.model.catalogue

import androidx.room.Relation

class RoomCatalogueHotspot(
    id: Int,
    spreadId: Long,
    title: String?,
    type: String?,
    position: RoomPositionEntity,
    url: String?,
    @Relation(
        entity = RoomHotspotProductEntity::class,
        parentColumn = "id",
        entityColumn = "hotspotId"
    )
    var products: List<RoomHotspotProduct>?,
    slideShow: List<String>?,
    pageNumber: Int?
): RoomCatalogueHotspotEntity(id, spreadId, title, type, position, url, slideShow, pageNumber)
