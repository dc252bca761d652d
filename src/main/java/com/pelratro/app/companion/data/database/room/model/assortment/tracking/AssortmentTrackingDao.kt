/*
 * Stores assortment tracking sessions, their per-session state rows and their events through Room,
 * and reads sessions back with their state. Sessions and events are replaced on conflict, while
 * state rows go through the insert-then-update upsert. The state update queries take the enum's
 * raw Int value rather than the enum.
 */
package com.pelratro.app.companion.data.database.room.model.assortment.tracking

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface AssortmentTrackingDao {

    /**
     * Runs both writes in one transaction, so if the state write throws, the session write is
     * rolled back too.
     */
    @Transaction
    suspend fun insert(session: RoomAssortmentTrackingSessionEntity, state: RoomAssortmentTrackingSessionStateEntity) {
        insert(session)
        upsert(state)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(session: RoomAssortmentTrackingSessionEntity)

    /**
     * Returns the first matching row, or null when no session's state equals active. The join
     * condition sits in WHERE rather than ON.
     */
    @Query("SELECT * FROM Assortment_tracking_session as session " +
            "INNER JOIN Assortment_tracking_session_state as state " +
            "WHERE state.sessionId = session.sessionId AND state = :active")
    @Transaction
    suspend fun getLaunchedSession(active: RoomAssortmentTrackingSessionState = RoomAssortmentTrackingSessionState.ACTIVE): RoomAssortmentTrackingSession?

    @Query("SELECT * FROM Assortment_tracking_session")
    @Transaction
    suspend fun getAllSessions(): List<RoomAssortmentTrackingSession>

    @Query("DELETE FROM Assortment_tracking_session WHERE sessionId = :sessionId")
    suspend fun deleteSession(sessionId: String)

    @Query("DELETE FROM Assortment_tracking_session")
    suspend fun deleteAllSessions()

    @Query("UPDATE Assortment_tracking_session_state SET state = :state, timestamp = :timestamp WHERE sessionId = :sessionId")
    suspend fun setSessionState(sessionId: String, state: Int, timestamp: Long)

    @Query("UPDATE Assortment_tracking_session_state SET state = :state, timestamp = :timestamp")
    suspend fun setAllSessionsState(state: Int, timestamp: Long)

    /**
     * Unlike setAllSessionsState, this leaves every timestamp unchanged.
     */
    @Query("UPDATE Assortment_tracking_session_state SET state = :state")
    suspend fun stopAllSessions(state: Int = RoomAssortmentTrackingSessionState.FINISHED.rawValue)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(state: RoomAssortmentTrackingSessionStateEntity): Long

    @Update
    suspend fun update(state: RoomAssortmentTrackingSessionStateEntity)

    @Transaction
    suspend fun upsert(state: RoomAssortmentTrackingSessionStateEntity) {
        // An ignored insert returns -1 when the row already exists
        val result = insert(state)
        if (result == -1L) {
            // The update matches by primary key, so the existing row takes every field of state.
            update(state)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(event: RoomAssortmentTrackingEventEntity)
}
