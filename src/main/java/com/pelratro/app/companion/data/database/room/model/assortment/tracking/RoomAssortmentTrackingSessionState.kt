/*
 * Lists the session lifecycle states, each with a fixed integer rawValue that is separate from its
 * ordinal.
 */
package com.pelratro.app.companion.data.database.room.model.assortment.tracking

enum class RoomAssortmentTrackingSessionState(val rawValue: Int) {
    ACTIVE(rawValue = 1),
    FINISHED(rawValue = 2),
    ON_HOLD(rawValue = 3),
    SENDING_FAILED(rawValue = 4)
}
