/*
 * Sends assortment tracking sessions through AssortmentTrackingRepository against the stubbed
 * backend and checks what arrives there. A test builds the repository from the
 * AssortmentInteractionApi client, the tracking DAO, a ConsentStorage over the General Realm and
 * the consent DAO, and one further Koin dependency. It then starts a session, adds one event and
 * stops the session with an access token. Whether anything is sent depends on the stored consent
 * and the tracking preference, which each test sets before building the repository.
 */
package app.repository

import app.auth.api.AuthApi
import app.realm.DatabaseKind
import app.storage.ConsentStorage
import app.storage.TrackingPreferences
import assortment.api.AssortmentInteractionApi
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import com.pelratro.app.companion.data.database.room.model.consent.RoomConsentEntity
import com.pelratro.app.companion.domain.models.assortment.tracking.AssortmentEvent
import com.pelratro.app.companion.domain.models.assortment.tracking.AssortmentSession
import com.pelratro.app.companion.domain.models.assortment.tracking.SessionTerminationResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

/** Job: send assortment interactions (AssortmentTrackingRepository → AssortmentInteractionApi). */
class AssortmentTrackingRepositoryTest : StandInApiTest() {

    private val koin get() = GlobalContext.get()
    private val db get() = koin.get<GeneralCompanionDatabase>()

    /**
     * Builds a new repository on each call; every dependency except the API client is resolved
     * from the current Koin graph.
     */
    private fun repository() = AssortmentTrackingRepository(
        api(AssortmentInteractionApi::class.java),
        db.getAssortmentTrackingDao(),
        ConsentStorage(koin.get(named(DatabaseKind.General.name)), db.getConsentDao()),
        koin.get(),
    )

    /**
     * Fetches a token through AuthApi's password grant on every call; accessToken!! fails the test
     * if the response carries none.
     */
    private fun token() = runBlocking {
        api(AuthApi::class.java).fetchAccessToken(
            "password", "M_APP", "secret", "DE", "anna.schmidt@companion.test", "Anna-2024!", "CUST",
        ).getBodyOrThrow().accessToken!!
    }

    /**
     * The session must be started before the event is added; getOrThrow turns a failed add into a
     * test failure.
     */
    private suspend fun AssortmentTrackingRepository.trackOneEvent() {
        startSession(AssortmentSession("DE", "1234567-1", 10, "store", "search"))
        addEvent(AssortmentEvent(eventType = "impression", productId = "4711", timestamp = 1_000L)).getOrThrow()
    }

    @Test
    fun aStoppedSessionIsSentWithTheCardHolderWhoConsented() = runBlocking {
        // An active tracking consent for the session's card holder is stored first, and with it,
        // stopping the session sends the data.
        db.getConsentDao().insertConsent(RoomConsentEntity("1234567-1", "tracking", "ACTIVE"))
        val repository = repository()
        repository.trackOneEvent()

        val result = repository.stopSession(token()).getOrThrow()

        assertTrue(result is SessionTerminationResult.SentToDanalytics)
        // The stub records every interaction body it receives; exactly one must have arrived,
        // carrying the session id from the result, the card holder and the one event's product.
        val sent = stub.interactions().single()
        assertEquals(result.sessionId, sent.get("sessionId").asString)
        assertEquals("1234567-1", sent.get("cardholderId").asString)
        assertEquals("4711", sent.getAsJsonArray("events").single().asJsonObject.get("productId").asString)
    }

    @Test
    fun withTrackingOffTheSessionIsPutOnHoldAndNothingIsSent() = runBlocking {
        // Tracking is switched off in the preferences before the repository is built, so the
        // stopped session is held back and the stub receives nothing.
        koin.get<TrackingPreferences>().isTrackingEnabled = false
        val repository = repository()
        repository.trackOneEvent()

        assertTrue(repository.stopSession(token()).getOrThrow() is SessionTerminationResult.PutOnHold)
        assertTrue(stub.interactions().isEmpty())
    }
}
