/*
 * Checks the Room database that the Koin graph hands out. Each test fetches it through open(),
 * which records it in db so the @After method closes it. Each test then drives one DAO through
 * write, read and delete round trips. The migration test closes that instance and rewrites the
 * file on disk with plain SQLite into an older schema and version. It then reopens the file with
 * GeneralCompanionDatabase.create and checks that existing rows survive and that the new column
 * and tables exist.
 */
package com.pelratro.app.companion.data.database.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.companion.DateFormatter
import com.pelratro.app.companion.KoinRobolectricTest
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingDeviceEntity
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingEventEntity
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingSessionEntity
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingSessionState
import com.pelratro.app.companion.data.database.room.model.assortment.tracking.RoomAssortmentTrackingSessionStateEntity
import com.pelratro.app.companion.data.database.room.model.consent.RoomConsentEntity
import com.pelratro.app.companion.data.database.room.model.kickback.KickbackDateRoomEntity
import com.pelratro.app.companion.data.database.room.model.kickback.RoomKickbackEntity
import com.pelratro.app.companion.data.database.room.model.kickback.RoomTargetEntity
import com.pelratro.app.companion.data.database.room.model.mocking.RoomRequestMockEntity
import com.pelratro.app.companion.data.database.room.model.token.RoomTokenEntity
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The app's database as its Koin graph opens it (GeneralDatabaseDefinition): release build, general_database. */
class ReleaseDatabaseTest : KoinRobolectricTest() {
    /**
     * The migration test finds the database file through this context's getDatabasePath.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Nullable, so close() does nothing in a test that never opened the database. The migration
     * test replaces it with the reopened instance, so that instance is the one closed.
     */
    private var db: GeneralCompanionDatabase? = null

    /**
     * also returns the same instance it records, so callers can chain a DAO getter.
     */
    private fun open() = GlobalContext.get().get<GeneralCompanionDatabase>().also { db = it }

    @After
    fun close() {
        // Runs after every test so the file is released before the next test opens it.
        db?.close()
    }

    @Test
    fun tokenIsStoredPerUserAndReplaced() = runBlocking {
        val dao = open().getTokenDao()
        // The Koin-provided database is checked to be the ReleaseDatabase subtype.
        assertTrue(db is ReleaseDatabase)
        dao.save(RoomTokenEntity(1, "access", Date(1000), "a"))
        // Same user id 1 and token type "access" as the first save, so this row replaces it. The
        // read returns "b" and Date(2000), while user 2 has no token.
        dao.save(RoomTokenEntity(1, "access", Date(2000), "b"))
        val token = dao.get("access", 1)!!
        assertEquals("b", token.value)
        assertEquals(Date(2000), token.expiresAt)
        assertNull(dao.get("access", 2))
    }

    @Test
    fun consentIsReadBackAndDeleted() = runBlocking {
        val dao = open().getConsentDao()
        // Consent is looked up and deleted by its holder value, "holder".
        dao.insertConsent(RoomConsentEntity("holder", "tracking", "granted"))
        assertEquals("granted", dao.getConsent("holder")!!.value)
        dao.deleteConsent("holder")
        assertNull(dao.getConsent("holder"))
    }

    @Test
    fun kickbackComesBackWithItsTargets() = runBlocking {
        val dao = open().getKickbackDao()
        // Reading the kickback back must give a date equal to this one, so both Date values have
        // to survive storage.
        val date = KickbackDateRoomEntity(Date(10), Date(5))
        // The kickback and its target are written in one call, and the target carries the kickback
        // id "c1".
        dao.insertKickback(
            RoomKickbackEntity("c1", 1.5f, 20f, date),
            listOf(RoomTargetEntity("t1", "c1", "5%", 0.5f, 100f))
        )
        val kickback = dao.getKickback("c1")!!
        assertEquals(date, kickback.date)
        // The target comes back attached to its kickback, not through a separate query.
        assertEquals(listOf("t1"), kickback.targets.map { it.targetId })
        // After deletion the kickback is gone entirely.
        dao.deleteKickback("c1")
        assertNull(dao.getKickback("c1"))
    }

    @Test
    fun assortmentSessionKeepsStateAndEvents() = runBlocking {
        val dao = open().getAssortmentTrackingDao()
        val session = RoomAssortmentTrackingSessionEntity(
            "s1", "search", "store", 12, RoomAssortmentTrackingDeviceEntity("1.0", "Android", "15"), null, "DE"
        )
        // The session starts in the ACTIVE state, which is what getLaunchedSession looks for.
        dao.insert(session, RoomAssortmentTrackingSessionStateEntity(sessionId = "s1", state = RoomAssortmentTrackingSessionState.ACTIVE, timestamp = 1L))
        // The event refers to session "s1", and its timestamp 42 ms must read back as 42.
        dao.insert(
            RoomAssortmentTrackingEventEntity(
                "e1", "s1", null, "view", null, "p1", "Milk", 1.0, null, DateFormatter(42L), 1, true, true, false, null
            )
        )
        val launched = dao.getLaunchedSession()!!
        assertEquals(42L, launched.events.single().timestamp.getTime())
        // Stopping keeps the session row but moves its state to FINISHED, so no launched session
        // remains.
        dao.stopAllSessions()
        assertNull(dao.getLaunchedSession())
        assertEquals(RoomAssortmentTrackingSessionState.FINISHED, dao.getAllSessions().single().state.state)
    }

    @Test
    fun version4FileOpensThroughMigration4To5() = runBlocking {
        // This row is written at the current schema and must still be readable after the
        // migration.
        open().getConsentDao().insertConsent(RoomConsentEntity("holder", "tracking", "granted"))
        // Closed so that plain SQLite can open the same file without Room holding a connection to
        // it.
        db!!.close()
        // Take the file back to its version 4 shape: no assortment tables, request_mock without mockGroup.
        val file = context.getDatabasePath("general_database")
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // The three assortment tables are dropped, so the final empty getAllSessions result
            // depends on the migration recreating them.
            it.execSQL("DROP TABLE `Assortment_tracking_session_state`")
            it.execSQL("DROP TABLE `Assortment_tracking_event`")
            it.execSQL("DROP TABLE `Assortment_tracking_session`")
            it.execSQL("DROP TABLE `request_mock`")
            // Recreated without the mockGroup column, so reading "auth" back below only works if
            // the migration adds that column.
            it.execSQL("CREATE TABLE `request_mock` (`requestTag` TEXT NOT NULL, `mockUrl` TEXT NOT NULL, `isEnable` INTEGER NOT NULL, PRIMARY KEY(`requestTag`))")
            // Sets the file's user_version, which Room compares with its own schema version on the
            // next open, so that open takes the migration path from 4.
            it.version = 4
        }
        // A new start of the app opens the file again as the definition does.
        val migrated = GeneralCompanionDatabase.create(context).also { db = it }
        assertEquals("granted", migrated.getConsentDao().getConsent("holder")!!.value)
        migrated.getRequestMockDao().insert(RoomRequestMockEntity("login", "/mock", "auth", true))
        assertEquals("auth", migrated.getRequestMockDao().get("login")!!.mockGroup)
        assertTrue(migrated.getAssortmentTrackingDao().getAllSessions().isEmpty())
    }
}
