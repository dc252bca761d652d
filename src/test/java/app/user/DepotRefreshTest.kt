/*
 * Sets the country to NL, builds NavigationActivity and waits until DepotStorage holds a value. It
 * then checks the stored depots' names in order and the first depot's location number. The wait is
 * needed because the storage stays null until something writes it.
 */
package app.user

import app.storage.DepotStorage
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin.waitFor
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

/** The start (the main screen coming up) refreshes the country's depots from the backend. */
class DepotRefreshTest : BackendRobolectricTest() {

    @Test
    fun theStartStoresTheCountrysDepots() {
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
        Robolectric.buildActivity(NavigationActivity::class.java).setup()
        val storage = GlobalContext.get().get<DepotStorage>()
        waitFor { runBlocking { storage.get() } != null }

        val depots = runBlocking { storage.get() }!!.list
        assertEquals(listOf("Amsterdam", "Utrecht", "Rotterdam", "Den Haag"), depots.map { it.storeName })
        assertEquals("20", depots.first().storeId?.locationNumber)
    }
}
