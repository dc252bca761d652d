package com.pelratro.app.companion.ui.signupfork

import android.widget.Button
import app.user.CountryManager
import com.pelratro.app.companion.KoinRobolectricTest
import com.pelratro.app.companion.TestKeyStore
import com.pelratro.app.companion.ui.login.LoginActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

class SignUpForkActivityTest : KoinRobolectricTest() {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        TestKeyStore.install()
        backend = BackendStub.start().pointAppAt()
        get<CountryManager>(CountryManager::class.java).setCountryCode("NL")
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun loginChoiceOpensLogin() {
        val activity = Robolectric.buildActivity(SignUpForkActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.signUpForkLoginButton).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }

}
