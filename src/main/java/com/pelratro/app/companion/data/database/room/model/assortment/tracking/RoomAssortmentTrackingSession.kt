/*
 * Loads a session row together with its state and event rows, which Room fetches by matching
 * sessionId. The class extends the session entity and passes its column values up to it. It adds
 * the two relations as extra fields. equals and hashCode build on the parent's versions, so two
 * loaded sessions match only when their columns, state and events all match.
 */
package com.pelratro.app.companion.data.database.room.model.assortment.tracking

import androidx.room.Relation

class RoomAssortmentTrackingSession(
    sessionId: String,
    feature: String,
    scope: String,
    selectedStoreId: Int,
    device: RoomAssortmentTrackingDeviceEntity,
    cardHolderId: String?,
    country: String,
    @Relation(
        entity = RoomAssortmentTrackingSessionStateEntity::class,
        parentColumn = "sessionId",
        entityColumn = "sessionId"
    )
    val state: RoomAssortmentTrackingSessionStateEntity,
    @Relation(
        entity = RoomAssortmentTrackingEventEntity::class,
        parentColumn = "sessionId",
        entityColumn = "sessionId"
    )
    val events: List<RoomAssortmentTrackingEventEntity>,
) : RoomAssortmentTrackingSessionEntity(
    sessionId = sessionId,
    feature = feature,
    scope = scope,
    selectedStoreId = selectedStoreId,
    device = device,
    cardHolderId = cardHolderId,
    country = country,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomAssortmentTrackingSession) return false
        if (!super.equals(other)) return false
        if (state != other.state) return false
        // List equality is order-sensitive, so the same events in a different order make the
        // sessions unequal.
        if (events != other.events) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same multiplier, 31, as the parent to fold in state and events.
        return (super.hashCode() * 31 + state.hashCode()) * 31 + events.hashCode()
    }
}
