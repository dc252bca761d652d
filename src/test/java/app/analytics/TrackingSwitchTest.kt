/*
 * Checks, through a real navigation activity, that the More tab's tracking switch gates analytics.
 * The tracked helper records the queue size, runs an action, idles the main looper and returns
 * only the events queued since. Opening More must queue its screen event, a store locator tap
 * after switching off must queue nothing, and the same tap after switching back on must queue
 * something.
 */
package app.analytics

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.user.CountryManager
import com.flurry.android.FlurryAgent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job: the user's tracking switch in More stops and restarts the tracking of screens and events. */
class TrackingSwitchTest : BackendRobolectricTest() {

    @Before
    fun startBackend() {
        // Runs before each test, so the country code is set before any activity is built.
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
    }

    private fun tracked(action: () -> Unit): List<String> {
        val before = FlurryAgent.getQueuedEvents().size
        action()
        // Idling lets posted work, such as the fragment change from a tab switch, run before the
        // queue is read again.
        shadowOf(Looper.getMainLooper()).idle()
        return FlurryAgent.getQueuedEvents().drop(before)
    }

    @Test
    fun nothingIsTrackedWhileTheSwitchIsOff() {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        val opened = tracked {
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_more
        }
        assertTrue(opened.any { it.contains("more-main") })

        val trackingSwitch = activity.findViewById<SwitchCompat>(R.id.moreSettingsTrackingSwitch)
        // Each click toggles the switch: this one turns tracking off and the second one turns it
        // back on, which holds only if the switch starts on.
        trackingSwitch.performClick()
        val storeLocator = activity.findViewById<View>(R.id.moreStoreLocator)
        assertEquals(emptyList<String>(), tracked { storeLocator.performClick() })

        trackingSwitch.performClick()
        assertTrue(tracked { storeLocator.performClick() }.isNotEmpty())
    }
}
