/*
 * Checks the card tab of NavigationActivity. Each test either logs in or, for a guest, only sets a
 * country. It then selects the card item in the bottom navigation and polls the window's texts, or
 * a view state, until the background loading has shown its result. One test also takes
 * UserManagerCompanion and MetadataRepository from the Koin container, so it checks the data
 * behind the screen rather than the views.
 */
package com.pelratro.app.companion.ui.priterix

import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.repository.MetadataRepository
import app.user.CountryManager
import app.user.UserManagerCompanion
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.pelratro.app.companion.Screens.texts

/** The digital customer card: the card tab of a logged-in user. */
class PriteRixFragmentTest : BackendRobolectricTest() {

    private fun openCardTab(): NavigationActivity {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_metro_card
        // Selecting the item only posts the tab switch. Idling the main looper runs it before the
        // activity is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun cardTabShowsTheLoggedInCustomersCard() {
        TestLogin.loginAsSanne()
        val activity = openCardTab()
        // This is a lambda rather than a value, so each poll reads the whole window again after
        // more loading has finished.
        val shown = { texts(activity.window.decorView) }
        TestLogin.waitFor { SANNE_CARD in shown() }
        assertTrue("card tab shows ${shown()}", SANNE_CARD in shown())
    }

    @Test
    fun cardTabShowsTheCardsLoyaltyPoints() {
        TestLogin.loginAsSanne()
        val activity = openCardTab()
        val shown = { texts(activity.window.decorView) }
        TestLogin.waitFor { "1250" in shown() }
        assertTrue("card tab shows ${shown()}", "1250" in shown())
    }

    @Test
    fun fetchedLoyaltyPointsAreNotExpired() {
        TestLogin.loginAsSanne()
        val activity = openCardTab()
        // Waiting until the points are on screen makes sure the fetch has run before the expiry of
        // the same customer's points is asked for.
        TestLogin.waitFor { "1250" in texts(activity.window.decorView) }
        val koin = GlobalContext.get()
        val customer = runBlocking { koin.get<UserManagerCompanion>().fetchSelectedCustomer() }
        assertFalse(runBlocking { koin.get<MetadataRepository>().isLoyaltyPointsExpired(customer) })
    }

    @Test
    fun aGuestGetsTheCardTabWithoutACard() {
        // No login happens here; setting only the country leaves the tab with no customer to show.
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
        val activity = openCardTab()
        // The tab's refresh asks for no customer (a crash there fails the test after it) and ends.
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.priteRixSwipeRefreshLayout)
        // The refresh ends in the background. The assertion after the wait fails if the spinner is
        // still running when the wait gives up.
        TestLogin.waitFor { !refresh.isRefreshing }
        assertFalse(refresh.isRefreshing)
    }

    private companion object {
        const val SANNE_CARD = "5281102002345678011000"
    }
}
