/*
 * Opens the "Week 50" catalogue from the catalogue list, with the country and cloud configuration
 * prepared in @Before, and checks RenmeBexActivity's title, its page count and its hotspots
 * tooltip. week50FromTheList lays the list out by hand and taps its second row to get the intent.
 * tooltip searches the activity's fragment manager and every nested child manager for the dialog
 * tagged "ValteTroTooltipDialog".
 */
package com.pelratro.app.companion.ui.valtetro

import com.pelratro.app.companion.TestLogin.waitFor
import android.view.View
import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.user.CloudConfigurationManager
import app.user.CountryManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.ui.promotion.catalogues.CatalogueActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** An e-catalogue read page by page, opened (as with the debug menu on) from the catalogue list. */
class RenmeBexActivityTest : BackendRobolectricTest() {

    @Before
    fun startBackend() {
        // The country is set and the configuration loaded before any activity is built, because
        // the catalogue list is read after them.
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
        runBlocking { GlobalContext.get().get<CloudConfigurationManager>().getCloudConfigurationMetadata() }
    }

    /** Taps "Week 50" in the catalogue list and gives the intent that opens it. */
    private fun week50FromTheList(): Intent {
        val catalogues = Robolectric.buildActivity(CatalogueActivity::class.java).setup().get()
        val list = catalogues.findViewById<RecyclerView>(R.id.catalogueRecyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        // Measuring and laying out the list by hand makes it bind rows without a window, so the
        // second row can be tapped.
        list.measure(0, 0); list.layout(0, 0, 1080, 10_000)
        list.getChildAt(1).findViewById<View>(R.id.catalogueInnerItem).performClick()
        return shadowOf(catalogues).nextStartedActivity
    }

    @Test
    fun showsTheCataloguesPages() {
        val activity = Robolectric.buildActivity(RenmeBexActivity::class.java, week50FromTheList()).setup().get()
        val pages = activity.findViewById<ViewPager>(R.id.viewPager)
        // The pager's adapter fills in asynchronously, so the test waits for at least one page
        // before reading the title or the count.
        waitFor { (pages.adapter?.count ?: 0) > 0 }

        assertEquals("Week 50", activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(3, pages.adapter!!.count) // a cover page and a spread of two
    }

    /**
     * Checks the tag in this manager first. Failing that, it recurses depth-first into each
     * fragment's child manager and returns the first hit, or null when none has it.
     */
    private fun tooltip(fragments: FragmentManager): DialogFragment? =
        fragments.findFragmentByTag("ValteTroTooltipDialog") as DialogFragment?
            ?: fragments.fragments.firstNotNullOfOrNull { tooltip(it.childFragmentManager) }

    @Test
    fun hotspotsTooltipClosedWithBackStaysClosed() {
        // The controller is kept rather than only the activity, so the lifecycle can be stepped
        // through later in the test.
        val screen = Robolectric.buildActivity(RenmeBexActivity::class.java, week50FromTheList()).setup()
        waitFor { tooltip(screen.get().supportFragmentManager)?.dialog?.isShowing == true }

        // Closes the tooltip through the dialog's own back handling, as the system back key would.
        tooltip(screen.get().supportFragmentManager)!!.dialog!!.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The user leaves the app and comes back to the catalogue.
        screen.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        // After the restart the tooltip must not be showing. A missing fragment or dialog also
        // counts as closed.
        assertFalse(tooltip(screen.get().supportFragmentManager)?.dialog?.isShowing == true)
    }
}
