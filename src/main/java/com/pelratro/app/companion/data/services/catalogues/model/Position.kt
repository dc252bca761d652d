/*
 * Holds a hotspot rectangle plus separate icon coordinates, filled either by Gson from the
 * annotated JSON keys or from a stored RoomPositionEntity through the secondary constructor.
 */
package com.pelratro.app.companion.data.services.catalogues.model

import com.pelratro.app.companion.data.database.room.model.catalogue.RoomPositionEntity
import com.google.gson.annotations.SerializedName

data class Position(
    @SerializedName(value = "left") val left: Double,
    @SerializedName(value = "top") val top: Double,
    @SerializedName(value = "width") val width: Double,
    @SerializedName(value = "height") val height: Double,
    @SerializedName(value = "iconLeft") val iconLeft: Double,
    @SerializedName(value = "iconTop") val iconTop: Double
) {
    /**
     * Copies each field across by name with no conversion, so values keep whatever scale the
     * entity stored.
     */
    constructor(roomPositionEntity: RoomPositionEntity) : this(
        left = roomPositionEntity.left,
        top = roomPositionEntity.top,
        width = roomPositionEntity.width,
        height = roomPositionEntity.height,
        iconLeft = roomPositionEntity.iconLeft,
        iconTop = roomPositionEntity.iconTop
    )
}
