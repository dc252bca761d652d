/*
 * Holds a rectangle and an icon point as six doubles; the secondary constructor copies them field
 * for field from a service Position.
 */
package com.pelratro.app.companion.data.database.room.model.catalogue

import com.pelratro.app.companion.data.services.catalogues.model.Position

data class RoomPositionEntity(
    var left: Double,
    var top: Double,
    var width: Double,
    var height: Double,
    var iconLeft: Double,
    var iconTop: Double
) {
    constructor(position: Position) : this(
        position.left,
        position.top,
        position.width,
        position.height,
        position.iconLeft,
        position.iconTop,
    )

}
