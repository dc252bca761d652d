/*
 * Checks that a push-message intent and a flyer web link each open NavigationActivity on the
 * promotions tab, with the country set to NL and nobody logged in. shownTabOf starts the activity
 * with the given intent and waits for the bottom navigation to select promotions. It then returns
 * whatever tab is selected, so the assertion reports the actual tab if the wait ended otherwise.
 */
package com.pelratro.app.companion.ui.navigation

import com.pelratro.app.companion.TestLogin.waitFor
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.user.CountryManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.BackendRobolectricTest
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pushed and deep-linked content opens the tab it names, for a user who is not logged in. */
class PushAndLinkTest : BackendRobolectricTest() {

    @Before
    fun startBackend() {
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
    }

    private fun shownTabOf(intent: Intent): Int {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        waitFor { tabs.selectedItemId == R.id.main_menu_promotion }
        return tabs.selectedItemId
    }

    private fun navigation() = Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java)

    @Test
    fun pushMessageOpensPromotions() {
        // The extras PushNotificationBuilder puts on the intent an opened push message starts.
        val push = navigation().putExtra("notificationExtraKey", "push").putExtra("notificationTopicExtraKey", "promotions")
        // The topic promotions on a push intent must select the promotions tab.
        assertEquals(R.id.main_menu_promotion, shownTabOf(push))
    }

    @Test
    fun flyerLinkOpensPromotions() {
        // An https link on the flyer host selects the same tab as the push topic does.
        val link = navigation().setData(Uri.parse("https://folders.retailer-nl.example/week"))
        assertEquals(R.id.main_menu_promotion, shownTabOf(link))
    }
}
