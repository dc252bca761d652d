/*
 * Checks that posting assortment interaction events succeeds only with a token from a real login.
 * One test fetches an access token through AuthApi, posts a one-event session with it as a bearer
 * header, and reads back what the inherited stub recorded. The other test posts with a made-up
 * bearer value and expects a failure with nothing recorded. Both tests build their clients with
 * the inherited api(...).
 */
package assortment.api

import app.auth.api.AuthApi
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.services.danalytics.models.AssortmentInteractionRequestBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AssortmentInteractionApiTest : StandInApiTest() {

    /**
     * One impression event under session "session-1" and card holder "1234567-1"; the first test
     * finds exactly these two values in the stored record.
     */
    private val session = AssortmentInteractionRequestBody(
        country = "DE",
        cardHolderId = "1234567-1",
        device = AssortmentInteractionRequestBody.Device("24.1.0", "Android", "15"),
        selectedStoreId = 10,
        scope = "search",
        feature = "search",
        sessionId = "session-1",
        events = listOf(
            AssortmentInteractionRequestBody.Event("e1", null, "impression", null, "4711", "Apfelsaft", 1.99, null,
                "2026-12-14T10:00:00.000+0000", 0, true, true, false, null),
        ),
    )

    @Test
    fun sendsInteractionsWithTheLoginToken() = runBlocking {
        val token = api(AuthApi::class.java).fetchAccessToken(
            "password", "M_APP", "secret", "DE", "anna.schmidt@companion.test", "Anna-2024!", "CUST",
        ).getBodyOrThrow()

        val result = api(AssortmentInteractionApi::class.java)
            .postAssortmentInteractions("Bearer ${token.accessToken}", session)

        assertTrue(result.isSuccess)
        // single() also fails if more than one interaction was stored. The stored record spells
        // the key cardholderId, with a lower-case h, unlike the request body's cardHolderId
        // property.
        assertEquals("session-1", stub.interactions().single().get("sessionId").asString)
        assertEquals("1234567-1", stub.interactions().single().get("cardholderId").asString)
    }

    @Test
    fun withoutAValidTokenNothingIsStored() = runBlocking {
        val result = api(AssortmentInteractionApi::class.java).postAssortmentInteractions("Bearer forged", session)

        // Each half alone would be weaker, so both are checked: a Failure result, and an empty
        // list of interactions in the stub.
        assertTrue(result is ApiResult.Failure)
        assertTrue(stub.interactions().isEmpty())
    }
}
