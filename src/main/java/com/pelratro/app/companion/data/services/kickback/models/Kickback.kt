/*
 * Domain kickback figures for a period, built from the Room entity by passing its date and each
 * stored target through their own entity constructors.
 */
package com.pelratro.app.companion.data.services.kickback.models

import com.pelratro.app.companion.data.database.room.model.kickback.RoomKickback

data class Kickback(
    val currentKickback: Float,
    val currentRevenue: Float,
    val date: KickbackDate,
    val targets: List<Target>
) {
    constructor(kickbackEntity: RoomKickback) : this(
        currentKickback = kickbackEntity.currentKickback,
        currentRevenue = kickbackEntity.currentRevenue,
        date = KickbackDate(kickbackEntity.date),
        targets = kickbackEntity.targets.map(::Target)
    )
}
