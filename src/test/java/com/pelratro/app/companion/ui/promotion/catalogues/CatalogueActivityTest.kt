/*
 * Checks CatalogueActivity against the backend's catalogue data, with the Dutch country and its
 * cloud configuration loaded before each test. One test lists the catalogues valid today and opens
 * one in RenmeBexActivity. Another reads back through ECataloguesRepository what listing stored. A
 * third taps the toolbar's up button, and the last writes an empty catalogue file, pulls the empty
 * page down with raw touch events and waits for the spinner to stop. title finds a row's title by
 * its view id, depth-first, and returns the first match or null.
 */
package com.pelratro.app.companion.ui.promotion.catalogues

import com.pelratro.app.companion.TestLogin.waitFor
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.catalogue.api.ECataloguesRepository
import app.user.CloudConfigurationManager
import app.user.CountryManager
import kotlinx.coroutines.runBlocking
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.utils.customviews.EmptyState
import com.pelratro.app.companion.ui.valtetro.RenmeBexActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowView
import java.nio.file.Files

/** The leaflets and catalogues list: the catalogues valid today, and one opened. */
class CatalogueActivityTest : StandInApiTest() {

    @Before
    fun startBackend() {
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
        // The country's configuration, as the app's start loads it before the main screen.
        runBlocking { GlobalContext.get().get<CloudConfigurationManager>().getCloudConfigurationMetadata() }
    }

    /**
     * Matching on promotionTitleTextView skips the row's other TextViews. The first match in child
     * order wins.
     */
    private fun title(row: View): String? = when (row) {
        is TextView -> row.text.toString().takeIf { row.id == R.id.promotionTitleTextView }
        is ViewGroup -> (0 until row.childCount).firstNotNullOfOrNull { title(row.getChildAt(it)) }
        else -> null
    }

    @Test
    fun listsTheCurrentCataloguesAndOpensOne() {
        val activity = Robolectric.buildActivity(CatalogueActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.catalogueRecyclerView)
        // The ?: 0 covers the adapter not being set yet when polling starts.
        waitFor { (list.adapter?.itemCount ?: 0) >= 2 }
        // The 10_000-pixel height lets every catalogue row bind, and rows then follows the list's
        // child order.
        list.measure(0, 0); list.layout(0, 0, 1080, 10_000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The expected list fixes both the set of titles and their order: Kitchen before Week 50.
        assertEquals(listOf("Kitchen", "Week 50"), rows.map { title(it) })

        rows[0].findViewById<View>(R.id.catalogueInnerItem).performClick()
        val next = shadowOf(activity).nextStartedActivity
        // With the debug menu on (as in this build) a catalogue opens in the e-catalogue reader.
        assertEquals(RenmeBexActivity::class.java.name, next.component!!.className)
        // The default of 0 means a missing extra fails the comparison instead of throwing.
        assertEquals(6001, next.getIntExtra("catalog_id", 0))
        val pages = Robolectric.buildActivity(RenmeBexActivity::class.java, next).setup().get().findViewById<ViewPager>(R.id.viewPager)
        // The reader loads its pages in the background, so the pager's adapter may be missing or
        // empty at first.
        waitFor { (pages.adapter?.count ?: 0) > 0 }
        assertEquals(1, pages.adapter!!.count)
    }

    @Test
    fun listingTheCataloguesStoresTheirPagesForReading() {
        Robolectric.buildActivity(CatalogueActivity::class.java).setup()
        val repository = GlobalContext.get().get<ECataloguesRepository>()
        // A lambda, so each poll queries the repository again.
        val stored = { runBlocking { repository.getCatalogSlug(5001) } }
        waitFor { stored() != null }
        // Two spreads are expected: the first with one page, the second with two.
        assertEquals(listOf(1, 2), stored()!!.spreads.map { it.pages.size })
    }

    @Test
    fun upLeavesTheCatalogueScreenOpenedOnItsOwn() {
        // As a flyer link or the catalogue shortcut opens it, outside the tabs' navigation graph.
        val activity = Robolectric.buildActivity(CatalogueActivity::class.java).setup().get()
        val toolbar = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbarLayout)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is android.widget.ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pullingTheEmptyListAgainStopsItsSpinner() {
        // The file is written before the activity is built, so its first load already reads the
        // empty list.
        Files.writeString(dataDir.resolve("catalogues.json"), "[]") // no catalogue valid today
        // The pull's spinner tells the screen to reload when its animation ends, which needs drawn frames.
        ShadowView.setUseRealDrawTraversals(true)
        try {
            val activity = Robolectric.buildActivity(CatalogueActivity::class.java).setup().get()
            val empty = activity.findViewById<EmptyState>(R.id.catalogueEmptyState)
            waitFor { empty.getCurrentState() == EmptyState.State.EMPTY }

            // The user pulls the empty page down, and the reload finds no catalogue again.
            val pull = activity.findViewById<SwipeRefreshLayout>(R.id.catalogueErrorSwipeRefreshLayout)
            val time = SystemClock.uptimeMillis()
            // All events share one time and x = 10. Down at y 10, a move to 60 starts the drag, a
            // move to 600 passes the refresh distance, and up at 600 releases.
            listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f)
                .forEach { (action, y) -> pull.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f, y, 0)) }
            // The release starts the refresh at once, before any reload has run.
            assertTrue(pull.isRefreshing)
            waitFor { !pull.isRefreshing }
            assertFalse(pull.isRefreshing)
        } finally {
            // Resetting the static switch keeps later tests in the same process from drawing for
            // real.
            ShadowView.setUseRealDrawTraversals(false)
        }
    }
}
