/*
 * Logs in a delivery customer and opens the Promotions tab in NavigationActivity. It clicks the
 * tab's store component and picks an address through Screens.chooseStore. Through Koin it then
 * checks that the effective store id and the customer's current address changed. It also checks
 * that the nav host's primary fragment is still a PromotionFragment. The component lookup is a
 * lambda, so each poll finds the view again after the tab switch.
 */
package app.velvilio

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.user.AddressManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.TestLogin.waitFor
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import com.pelratro.app.companion.ui.promotion.PromotionFragment
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

/** Job 2.6: a delivery (FSD) customer chooses which of his business addresses is delivered to. */
class DeliveryAddressChoiceTest : StandInApiTest() {

    @Test
    fun aTappedAddressBecomesTheDeliveryAddress() {
        TestLogin.loginAsLotte()

        // The Promotions tab's store component opens the selector, which lists her addresses.
        val shell = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        shell.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_promotion
        val component = { shell.get().findViewById<View>(R.id.velviLioComponent) }
        // The tab's view appears only after the selection settles, so the test waits for the
        // component to be shown before clicking it.
        waitFor { component()?.isShown == true }
        component()!!.performClick()
        Screens.chooseStore(shell, "Prinsengracht 7, 1015 DR Amsterdam")

        val koin = GlobalContext.get()
        // The effective store follows the chosen address; the expected value is 20.
        assertEquals(20, koin.get<StoreManager>().getEffectiveStoreId())
        // fetchSelectedCustomer is a suspend call, so it runs blocking before the address lookup
        // that needs the customer.
        val customer = runBlocking { koin.get<UserManagerCompanion>().fetchSelectedCustomer() }
        assertEquals("A-4567890-2", runBlocking { koin.get<AddressManager>().getCurrentAddress(customer)?.addressId })
        // Back on the tab.
        val tab = (shell.get().supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
        assertTrue(tab.toString(), tab is PromotionFragment)
    }
}
