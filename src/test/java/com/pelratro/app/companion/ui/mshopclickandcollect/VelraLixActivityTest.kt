/*
 * Covers click & collect onboarding with the country set to NL. A guest sees a login view whose
 * button starts LoginActivity. A logged-in customer whose home store is not served gets an error
 * on the store sheet, and cancelling it must be tracked apart from a served store's cancel. The
 * analytics check counts Flurry's queued events before the click and inspects only those added
 * after it.
 */
package com.pelratro.app.companion.ui.mshopclickandcollect

import android.os.Looper
import android.view.View
import java.time.Duration
import app.user.CountryManager
import android.widget.TextView
import com.flurry.android.FlurryAgent
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 2.6: onboard to click & collect. */
class VelraLixActivityTest : BackendRobolectricTest() {

    @Before
    fun startBackend() {
        // Runs before each test, so the onboarding screens read NL when they start.
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
    }

    @Test
    fun guestIsAskedToLogIn() {
        val activity = Robolectric.buildActivity(VelraLixActivity::class.java).setup().get()
        TestLogin.waitFor { activity.findViewById<View>(R.id.onboardingLoginView).isShown }
        // One more second of main-looper time lets queued work run before the button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        activity.findViewById<View>(R.id.onboardingLoginButton).performClick()
        assertEquals(
            "com.pelratro.app.companion.ui.login.LoginActivity",
            shadowOf(activity).nextStartedActivity?.component?.className
        )
    }

    /** Sanne's home store (20) is not one click & collect serves: cancelling the store sheet is not tracked as a served store's cancel. */
    @Test
    fun cancellingTheSheetForAStoreNotServedIsToldApartFromAServedOne() {
        TestLogin.loginAsSanne()
        val onboarding = Screens.clickAndCollectOnboarding()
        // A lambda, so each call looks the sheet up afresh from the onboarding activity; it may be
        // null while the sheet is not yet there.
        val sheet = { Screens.clickAndCollectStoreSheet(onboarding.get()) }
        // A non-empty error text on the sheet marks the store as one not served.
        TestLogin.waitFor { sheet()?.findViewById<TextView>(R.id.ccSsErrorTextView)?.text?.isNotEmpty() == true }
        val before = FlurryAgent.getQueuedEvents().size
        sheet()!!.findViewById<View>(R.id.ccSsCancelButton).performClick()

        // Only events queued after the cancel are checked, so events from opening the onboarding
        // do not count.
        val tracked = FlurryAgent.getQueuedEvents().drop(before)
        // The cancel must appear as a View.Action event containing storeConfirmation-cancel, and
        // no new event may mention cancel-validStore.
        assertTrue(tracked.toString(), tracked.any { it.startsWith("View.Action") && "storeConfirmation-cancel" in it })
        assertFalse(tracked.toString(), tracked.any { "cancel-validStore" in it })
    }
}
