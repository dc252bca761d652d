/*
 * Maps the session table, keyed by sessionId, with the device fields embedded as columns of the
 * same row. The class is open so that a loaded session type can extend it and add related rows. It
 * is not a data class, so equals and hashCode are written by hand over all seven constructor
 * properties.
 */
package com.pelratro.app.companion.data.database.room.model.assortment.tracking

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * sessionId defaults to a random UUID string; the event and state tables reference it with
 * cascading updates and deletes.
 */
@Entity(tableName = "Assortment_tracking_session")
open class RoomAssortmentTrackingSessionEntity(
    @PrimaryKey val sessionId: String = UUID.randomUUID().toString(),
    val feature: String,
    val scope: String,
    val selectedStoreId: Int,
    @Embedded val device: RoomAssortmentTrackingDeviceEntity,
    val cardHolderId: String?,
    val country: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomAssortmentTrackingSessionEntity) return false
        if (sessionId != other.sessionId) return false
        if (feature != other.feature) return false
        if (scope != other.scope) return false
        if (selectedStoreId != other.selectedStoreId) return false
        if (device != other.device) return false
        if (cardHolderId != other.cardHolderId) return false
        if (country != other.country) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = result * 31 + feature.hashCode()
        result = result * 31 + scope.hashCode()
        result = result * 31 + selectedStoreId
        result = result * 31 + device.hashCode()
        // A null cardHolderId adds 0, so null values hash the same every time.
        result = result * 31 + (cardHolderId?.hashCode() ?: 0)
        result = result * 31 + country.hashCode()
        return result
    }
}
