package com.pelratro.app.companion.ui.signupfork

import android.content.Intent
import android.widget.Button
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.ui.login.LoginActivity
import com.pelratro.app.companion.ui.signup.RegistrationScreens
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Choosing how to sign up: the fork that a guest's home sign-up opens where the configuration lists it. */
class SignUpForkActivityTest : StandInApiTest() {

    @Test
    fun becomeCustomerAndLoginChoicesLeadOn() {
        val activity = RegistrationScreens.openSignUpFork()
        // Becoming a customer opens the country's new-customer registration page in the browser.
        activity.findViewById<Button>(R.id.signUpForkNewButton).performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page?.action)
        assertEquals("https://register.companion.test/nl/", page?.dataString)
        activity.findViewById<Button>(R.id.signUpForkLoginButton).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }
}
