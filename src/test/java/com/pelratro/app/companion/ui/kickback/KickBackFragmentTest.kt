package com.pelratro.app.companion.ui.kickback

import android.os.Looper
import android.widget.TextView
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.user.KickbackManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Kickback progress: the kickback screen (the More tab's kickback entry) shows the logged-in card's kickback and revenue. */
class KickBackFragmentTest : BackendRobolectricTest() {

    @Before
    fun logIn() {
        TestLogin.loginAsSanne()
    }

    @Test
    fun kickbackScreenShowsTheCardsKickback() {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        // The started app refreshes the customer with the country's configuration, which fetches
        // and stores the card's kickback; the screen shows the stored one.
        val kickbacks = get<KickbackManager>(KickbackManager::class.java)
        TestLogin.waitFor { runBlocking { kickbacks.isKickbackDataCached() } }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_more
        shadowOf(Looper.getMainLooper()).idle()
        // The More tab offers kickback once the card's kickback is stored.
        val entry = { activity.findViewById<View>(R.id.moreKickback) }
        TestLogin.waitFor { entry()?.isShown == true }
        entry().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val amount = { activity.findViewById<TextView>(R.id.textViewCurrentKickbackAmount)?.text?.toString().orEmpty() }
        val revenue = { activity.findViewById<TextView>(R.id.textViewRelevantRevenue)?.text?.toString().orEmpty() }
        TestLogin.waitFor { amount().startsWith("42") }
        assertTrue("kickback shown: ${amount()}", amount().startsWith("42"))
        assertTrue("revenue shown: ${revenue()}", revenue().startsWith("4"))
    }
}
