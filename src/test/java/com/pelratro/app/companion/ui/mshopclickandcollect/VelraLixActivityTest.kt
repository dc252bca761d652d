package com.pelratro.app.companion.ui.mshopclickandcollect

import android.os.Looper
import android.view.View
import java.time.Duration
import app.user.CountryManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 2.6: onboard to click & collect. */
class VelraLixActivityTest : BackendRobolectricTest() {

    @Before
    fun startBackend() {
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
    }

    @Test
    fun guestIsAskedToLogIn() {
        val activity = Robolectric.buildActivity(VelraLixActivity::class.java).setup().get()
        TestLogin.waitFor { activity.findViewById<View>(R.id.onboardingLoginView).isShown }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        activity.findViewById<View>(R.id.onboardingLoginButton).performClick()
        assertEquals(
            "com.pelratro.app.companion.ui.login.LoginActivity",
            shadowOf(activity).nextStartedActivity?.component?.className
        )
    }
}
