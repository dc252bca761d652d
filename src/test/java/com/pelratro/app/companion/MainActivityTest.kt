/*
 * Checks where the launcher activity leads on start. With no country stored, it opens country
 * selection with "MainActivity" as TrackingSource. With a saved country, it opens navigation. Both
 * tests find the launcher through the manifest via Screens, and wait in nextStartedActivity, which
 * advances the main looper until something starts.
 */
package com.pelratro.app.companion

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric

class MainActivityTest : BackendRobolectricTest() {

    @Test
    fun firstRunOpensCountrySelection() {
        val launch = Screens.launchIntent()
        assertNotNull("the manifest names no launcher activity", launch)
        // Null when the class named by the manifest cannot be loaded; the assertion then names
        // that cause.
        val mainActivity = Screens.activityClass(launch!!)
        assertNotNull("MainActivity is not in the build", mainActivity)

        val activity = Robolectric.buildActivity(mainActivity!!, launch).setup().get()

        val next = Screens.nextStartedActivity(activity)
        assertNotNull("MainActivity opened no screen", next)
        assertEquals(
            "com.pelratro.app.companion.ui.countryselection.CountrySelectionActivity",
            next!!.component?.className
        )
        assertEquals("MainActivity", next.getStringExtra("TrackingSource"))
    }

    @Test
    fun savedCountryGoesOnToNavigation() {
        // The country must be stored before buildActivity; it is what sends launch down the
        // navigation path.
        org.koin.core.context.GlobalContext.get().get<app.user.CountryManager>().setCountryCode("NL")
        val launch = Screens.launchIntent()!!
        val activity = Robolectric.buildActivity(Screens.activityClass(launch)!!, launch).setup().get()

        val next = Screens.nextStartedActivity(activity)
        assertEquals(
            "com.pelratro.app.companion.ui.navigation.NavigationActivity",
            next?.component?.className
        )
    }
}
