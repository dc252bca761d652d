/*
 * Checks how the token passed to onNewToken reaches the test backend. When the user is signed in,
 * the registration appears under the user's email with the token as deviceUuid and "Android" as
 * osName. A token received while signed out is sent only once NavigationActivity starts after
 * login. Registration is asynchronous, so both tests poll the backend with TestLogin.waitFor.
 */
package com.pelratro.app.companion.data.services.push

import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

/** Job 2.12: the device registers for push with the token Firebase hands the app; signed out, it waits for a login. */
class PushRegistrationTest : BackendRobolectricTest() {

    @Test
    fun newTokenIsRegistered() {
        TestLogin.loginAsSanne()
        val service = Robolectric.buildService(CompanionFirebaseMessagingService::class.java).create().get()
        service.onNewToken("fcm-token-1")

        // Polls for up to 30 s, so the non-null assertion that follows fails with a clear message
        // instead of racing the background call.
        TestLogin.waitFor { backend.pushRegistration(TestLogin.SANNE_EMAIL) != null }
        val registration = backend.pushRegistration(TestLogin.SANNE_EMAIL)!!.asJsonObject
        assertEquals("fcm-token-1", registration["deviceUuid"].asString)
        assertEquals("Android", registration["osName"].asString)
    }

    @Test
    fun tokenFromBeforeLoginIsRegisteredWhenTheAppOpens() {
        val service = Robolectric.buildService(CompanionFirebaseMessagingService::class.java).create().get()
        service.onNewToken("fcm-token-2")
        TestLogin.loginAsSanne()
        // Logging in alone must not send the token that arrived earlier.
        assertNull("a signed-out device was registered", backend.pushRegistration(TestLogin.SANNE_EMAIL))

        // Starting the main screen is what sends the stored token.
        Robolectric.buildActivity(NavigationActivity::class.java).setup()
        TestLogin.waitFor { backend.pushRegistration(TestLogin.SANNE_EMAIL) != null }
        assertEquals("fcm-token-2", backend.pushRegistration(TestLogin.SANNE_EMAIL)!!.asJsonObject["deviceUuid"].asString)
    }
}
