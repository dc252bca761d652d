package com.pelratro.app.companion.ui.pushnotificationsettings

import android.view.View
import com.pelratro.app.companion.KoinRobolectricTest
import com.pelratro.app.companion.Screens
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric

/** Job 2.12: push notification settings need a login; the prompt's button opens it. */
class SelveTecActivityTest : KoinRobolectricTest() {

    @Test
    fun signedOutUserIsOfferedTheLogin() {
        val activity = Robolectric.buildActivity(SelveTecActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loginLayout).visibility)

        activity.findViewById<View>(R.id.loginHintButton).performClick()

        val next = Screens.nextStartedActivity(activity, 3_000)
        assertNotNull("the login was not opened", next)
        assertEquals("com.pelratro.app.companion.ui.login.LoginActivity", next!!.component?.className)
    }
}
