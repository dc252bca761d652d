package com.pelratro.app.companion.data.services.push

import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** Job 2.12: the device registers for push with the token Firebase hands the app. */
class PushRegistrationTest : BackendRobolectricTest() {

    @Test
    fun newTokenIsRegistered() {
        TestLogin.loginAsSanne()
        val service = Robolectric.buildService(CompanionFirebaseMessagingService::class.java).create().get()
        service.onNewToken("fcm-token-1")

        TestLogin.waitFor { backend.pushRegistration(TestLogin.SANNE_EMAIL) != null }
        val registration = backend.pushRegistration(TestLogin.SANNE_EMAIL)!!.asJsonObject
        assertEquals("fcm-token-1", registration["deviceUuid"].asString)
        assertEquals("Android", registration["osName"].asString)
    }
}
