package com.pelratro.app.companion.ui.storelocator

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.user.CountryManager
import app.user.StoreManager
import com.google.android.gms.maps.model.Marker
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 2.11: find a store on the map, see its opening hours, start the route to it, choose it, open its floor map.
 * The store of choice cannot be chosen again. */
class StoreLocatorActivityTest : BackendRobolectricTest() {

    /** The store locator (NL) once its stores are on the map, with the store [id]'s pin tapped. */
    private fun openStore(id: String): Activity {
        get<CountryManager>(CountryManager::class.java).setCountryCode("NL")
        // The store list is fresh, as the app keeps it from its start: the screen's two loads read it.
        runBlocking { get<StoreManager>(StoreManager::class.java).refreshStores() }
        val activity = Robolectric.buildActivity(StoreLocatorActivity::class.java).setup().get()
        val map = activity.findViewById<ViewGroup>(R.id.mapView)
        fun pins() = map.children.mapNotNull { (it.tag as? Marker)?.tag?.toString() }.toSet()
        TestLogin.waitFor { pins().isNotEmpty() }
        assertEquals(setOf("20", "21", "10", "11"), pins())
        map.children.first { (it.tag as Marker).tag == id }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun storeHoursAndRouteAreShown() {
        val activity = openStore("20")
        assertEquals("Amsterdam", activity.findViewById<TextView>(R.id.company).text.toString())
        assertEquals("Jan van Galenstraat 335, 1061 AZ Amsterdam", activity.findViewById<TextView>(R.id.companyAddress).text.toString())
        val hours = activity.findViewById<ViewGroup>(R.id.storeLocatorOpeningHoursContainer).children
            .map { it.findViewById<TextView>(R.id.storeLocatorOpeningHoursTime).text.toString() }.toList()
        assertEquals(listOf("06:00–22:00", "06:00–20:00"), hours)

        activity.findViewById<View>(R.id.route).performClick()
        assertEquals("google.navigation:q=52.3889,4.8372", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun tappedStoreIsChosen() {
        val activity = openStore("21")
        val choose = activity.findViewById<View>(R.id.storeLocatorChooseStoreButton)
        assertTrue(choose.isEnabled)
        choose.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogPositiveButton).performClick()

        val stores = get<StoreManager>(StoreManager::class.java)
        TestLogin.waitFor { stores.getEffectiveStoreId() == 21 }
        assertEquals(21, stores.getEffectiveStoreId())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.storeLocatorOfChoiceTextView).visibility)
    }

    @Test
    fun storeFloorMapOpens() {
        val activity = openStore("20")
        val openMap = activity.findViewById<View>(R.id.openMap)
        TestLogin.waitFor { openMap.visibility == View.VISIBLE }
        openMap.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(StoreMapActivity::class.java.name, next.component?.className)
        assertEquals(20, next.getIntExtra("EXTRA_STORE_ID", 0))
    }

    @Test
    fun storeOfChoiceCannotBeChosenAgain() {
        // NL's country store (10) is the store of choice of a user who chose none.
        val activity = openStore("10")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.storeLocatorOfChoiceTextView).visibility)
        assertFalse(activity.findViewById<View>(R.id.storeLocatorChooseStoreButton).isEnabled)
    }
}
