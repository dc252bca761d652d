/*
 * Checks, against the app's Koin graph, that the analytics tracker queues a view-appear event
 * while tracking is enabled and queues nothing for a later event once TrackingPreferences turns
 * tracking off.
 */
package app.analytics

import app.storage.TrackingPreferences
import com.flurry.android.FlurryAgent
import com.pelratro.app.companion.KoinRobolectricTest
import koin.global.GlobalKoinHolder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 2.13: screens and events are tracked only while the user's consent is given. */
class AnalyticsConsentTest : KoinRobolectricTest() {

    @Test
    fun tracksOnlyWhileConsentIsGiven() {
        val koin = GlobalKoinHolder.get().koin
        val tracker = koin.get<AnalyticsTracker>()
        val consent = koin.get<TrackingPreferences>()

        tracker.trackViewAppear("Home")
        assertTrue(FlurryAgent.getQueuedEvents().any { it.startsWith("View.Appear") && it.contains("Home") })

        consent.isTrackingEnabled = false
        // The earlier Home event stays in the queue, so only events queued after this count are
        // checked.
        val queued = FlurryAgent.getQueuedEvents().size
        tracker.trackEvent("General.Business.Update", EventParams("state", "active"))
        assertFalse(FlurryAgent.getQueuedEvents().drop(queued).any { it.startsWith("General.Business.Update") })
    }
}
