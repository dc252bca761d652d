package com.pelratro.app.companion.ui.more

import android.content.Intent
import android.os.Looper
import android.view.View
import app.user.CountryManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.KoinRobolectricTest
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

class MoreEntriesTest : KoinRobolectricTest() {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub.start().pointAppAt()
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun openMore(): NavigationActivity {
        val activity = Robolectric.buildActivity(
            NavigationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java)
        ).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_more
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity).clearNextStartedActivities()
        return activity
    }

    @Test
    fun otherMoreEntriesOpenTheirScreens() {
        val activity = openMore()
        val entries = mapOf(
            R.id.moreNotificationSettings to "com.pelratro.app.companion.ui.pushnotificationsettings.SelveTecActivity",
            R.id.moreContactUsTextView to "com.pelratro.app.companion.ui.contactus.ContactUsActivity",
            R.id.moreCountrySelectionTextView to "com.pelratro.app.companion.ui.countryselection.CountrySelectionActivity",
        )
        for ((id, screen) in entries) {
            val entry = activity.findViewById<View>(id)
            assertTrue(entry.isShown)
            entry.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, shadowOf(activity).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun releaseBuildOffersNoDebugEntriesAndAnonymousUserNoConsent() {
        val activity = openMore()
        // The consent entry's visibility comes from the view model once the user is looked up.
        val deadline = System.currentTimeMillis() + 5_000
        while (activity.findViewById<View>(R.id.morePrivacySettings).isShown && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        for (id in listOf(R.id.moreDebugLogTextView, R.id.moreDebugMenuTextView, R.id.moreSettingsEndpointSwitch, R.id.morePrivacySettings)) {
            assertFalse(activity.resources.getResourceEntryName(id), activity.findViewById<View>(id).isShown)
        }
    }
}
