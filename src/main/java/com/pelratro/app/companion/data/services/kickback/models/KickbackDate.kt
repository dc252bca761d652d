/*
 * Kickback period dates mapped from the Room entity.
 */
package com.pelratro.app.companion.data.services.kickback.models

import com.pelratro.app.companion.data.database.room.model.kickback.KickbackDateRoomEntity
import java.util.Date

data class KickbackDate(
    val end: Date,
    val start: Date
) {
    /**
     * Throws NullPointerException when the entity or either date is null.
     */
    constructor(kickbackDateEntity: KickbackDateRoomEntity?) : this(
        end = kickbackDateEntity?.end!!,
        start = kickbackDateEntity.start!!
    )
}
