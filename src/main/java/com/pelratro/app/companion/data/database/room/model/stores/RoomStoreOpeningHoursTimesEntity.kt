/*
 * Holds one day's times as text, with nullable closed and non-stop flags and their display labels.
 */
package com.pelratro.app.companion.data.database.room.model.stores

data class RoomStoreOpeningHoursTimesEntity(
    val from: String? = null,
    val to: String? = null,
    val closed: Boolean? = null,
    val closedLabel: String? = null,
    val nonStop: Boolean? = null,
    val nonStopLabel: String? = null
)
