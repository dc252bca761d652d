/*
 * Keeps session states as rows in their own table, each with its own id, so one session can hold
 * several state rows; they are deleted along with their session.
 */
package com.pelratro.app.companion.data.database.room.model.assortment.tracking

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "Assortment_tracking_session_state",
    foreignKeys = [ForeignKey(
        entity = RoomAssortmentTrackingSessionEntity::class,
        parentColumns = ["sessionId"],
        childColumns = ["sessionId"],
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE,
    )]
)
/**
 * The default id of 0 lets Room generate the key on insert.
 */
data class RoomAssortmentTrackingSessionStateEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val sessionId: String,
    val state: RoomAssortmentTrackingSessionState,
    val timestamp: Long,
)
