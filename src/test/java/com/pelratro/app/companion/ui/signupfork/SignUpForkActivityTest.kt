package com.pelratro.app.companion.ui.signupfork

import android.widget.Button
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.ui.login.LoginActivity
import com.pelratro.app.companion.ui.signup.RegistrationScreens
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Choosing how to sign up: the fork that login's sign-up opens where the configuration lists it. */
class SignUpForkActivityTest : StandInApiTest() {

    @Test
    fun loginChoiceOpensLogin() {
        val activity = RegistrationScreens.openSignUpFork()
        activity.findViewById<Button>(R.id.signUpForkLoginButton).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }
}
