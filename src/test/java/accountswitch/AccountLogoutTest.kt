package accountswitch

import android.os.Looper
import android.widget.TextView
import app.user.UserManagerCompanion
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Logging out from the account sheet the card tab's title opens. */
class AccountLogoutTest : BackendRobolectricTest() {

    private fun customers() = runBlocking { get<UserManagerCompanion>(UserManagerCompanion::class.java).getCustomerListFlow() }

    @Test
    fun logOutAllFromTheAccountSheetRemovesEveryCustomer() {
        TestLogin.loginAsSanne()
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_metro_card
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(customers().isNotEmpty())
        activity.findViewById<TextView>(R.id.priteRixToolbarTitle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<HomeAccountSwitchBottomSheet>().single()
        sheet.requireView().findViewById<TextView>(R.id.switcherLogoutAllButton).performClick()
        TestLogin.waitFor { customers().isEmpty() }
        assertTrue(customers().isEmpty())
    }
}
