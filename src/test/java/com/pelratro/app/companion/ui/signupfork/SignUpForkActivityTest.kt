package com.pelratro.app.companion.ui.signupfork

import android.widget.Button
import app.user.CountryManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestKeyStore
import com.pelratro.app.companion.ui.login.LoginActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SignUpForkActivityTest : BackendRobolectricTest() {

    @Before
    fun startBackend() {
        TestKeyStore.install()
        get<CountryManager>(CountryManager::class.java).setCountryCode("NL")
    }

    @Test
    fun loginChoiceOpensLogin() {
        val activity = Robolectric.buildActivity(SignUpForkActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.signUpForkLoginButton).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }

}
