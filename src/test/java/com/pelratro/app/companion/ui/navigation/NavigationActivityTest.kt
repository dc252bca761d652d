/*
 * Tests NavigationActivity's start-up with the country set to NL. It opens on home and switches
 * tabs, hands app links on to LoginActivity with their data, and offers an update for a deprecated
 * version. It also fills the home dashboard list. launch builds the activity with optional link
 * data and push extras and then idles the main looper. shownTab reads the current destination from
 * the nav host's child fragment manager.
 */
package com.pelratro.app.companion.ui.navigation

import com.pelratro.app.companion.TestLogin.waitFor
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import app.user.CountryManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.ui.home.HomeFragment
import com.pelratro.app.companion.ui.more.MoreFragment
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class NavigationActivityTest : BackendRobolectricTest() {

    @Before
    fun startBackend() {
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
    }

    /**
     * With no data, setData(null) leaves the intent without data; the push extras are added only
     * when a topic is given.
     */
    private fun launch(data: Uri? = null, topic: String? = null) = Robolectric.buildActivity(
        NavigationActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java).setData(data).apply {
            // What PushNotificationBuilder puts on the intent an opened push message starts.
            topic?.let { putExtra("notificationExtraKey", "push").putExtra("notificationTopicExtraKey", it) }
        }
    ).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The cast fails if the navHostContainer holds anything but a NavHostFragment; the primary
     * navigation fragment is the destination it shows.
     */
    private fun NavigationActivity.shownTab(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun startShowsHomeThenTabsSwitch() {
        val activity = launch()
        assertTrue(activity.shownTab() is HomeFragment)

        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_more
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.shownTab() is MoreFragment)
    }

    @Test
    fun appLinkIsHandedToLogin() {
        val link = Uri.parse("companionapp://forgotPasswordExpired")
        val activity = launch(link)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.pelratro.app.companion.ui.login.LoginActivity", next?.component?.className)
        // The forwarded intent carries the same link unchanged as its data.
        assertEquals(link, next.data)
    }

    @Test
    fun deprecatedVersionOffersTheUpdate() {
        backend.setDeprecationNotice("nl", 0, Int.MAX_VALUE, 0)
        val store = AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication()) as FakeAppUpdateManager
        store.setUpdateAvailable(Int.MAX_VALUE)

        launch()
        waitFor { store.isConfirmationDialogVisible }
        // Repeats the wait's condition, so the test fails even if the wait ended without the
        // dialog showing.
        assertTrue(store.isConfirmationDialogVisible)
    }

    @Test
    fun homeDashboardListsItsItems() {
        val home = launch().shownTab() as HomeFragment
        val refresh = home.requireView() as ViewGroup
        // The root's direct children must include exactly one RecyclerView, or single fails.
        val list = (0 until refresh.childCount).map { refresh.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
        waitFor { list.adapter!!.itemCount != 0 }
        assertTrue(list.adapter!!.itemCount > 0)
    }
}
