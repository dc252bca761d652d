/*
 * Holds a kickback's start and end dates; building one from a KickbackDate throws
 * NullPointerException if the source or its end is null.
 */
package com.pelratro.app.companion.data.database.room.model.kickback

import com.pelratro.app.companion.data.services.kickback.models.KickbackDate
import java.util.Date

data class KickbackDateRoomEntity(
    val end: Date?,
    val start: Date?
) {
    constructor(kickbackDateEntity: KickbackDate?) : this(
        kickbackDateEntity?.end!!,
        kickbackDateEntity.start,
    )
}
