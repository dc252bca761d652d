/*
 * Joins a hotspot product row to its optional RenmeBex product for Room queries. Equality and
 * hashing extend the base id, hotspotId and stub check with that product.
 */
package com.pelratro.app.companion.data.database.room.model.catalogue

import androidx.room.Relation

class RoomHotspotProduct(
    id: Long,
    hotspotId: Int,
    stub: String,
    renmeBexProduct: RoomRenmeBexProductEntity?
) : RoomHotspotProductEntity(id, hotspotId, stub) {
    /**
     * Room looks for a RoomRenmeBexProductEntity whose productId equals this row's id. With no
     * match the field is null, and a null product hashes as 0.
     */
    @Relation(
        entity = RoomRenmeBexProductEntity::class,
        parentColumn = "id",
        entityColumn = "productId"
    )
    var renmeBexProduct: RoomRenmeBexProductEntity? = renmeBexProduct

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomHotspotProduct) return false
        if (!super.equals(other)) return false

        if (renmeBexProduct != other.renmeBexProduct) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (renmeBexProduct?.hashCode() ?: 0)
        return result
    }


}
