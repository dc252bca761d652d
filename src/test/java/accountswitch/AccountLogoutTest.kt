package accountswitch

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.android.controller.ActivityController

/** Logging out from the account sheet the card tab's title opens. */
class AccountLogoutTest : BackendRobolectricTest() {

    private fun customers() = runBlocking { get<UserManagerCompanion>(UserManagerCompanion::class.java).getCustomerListFlow() }

    private lateinit var page: ActivityController<NavigationActivity>
    private lateinit var activity: NavigationActivity

    private fun sheets() = page.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .flatMap { listOf(it) + it.childFragmentManager.fragments }
        .filterIsInstance<HomeAccountSwitchBottomSheet>()

    /** Logs Sanne in and opens the account sheet from the card tab's title. */
    private fun openSheet(): View {
        TestLogin.loginAsSanne()
        page = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        activity = page.get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_metro_card
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(customers().isNotEmpty())
        activity.findViewById<TextView>(R.id.priteRixToolbarTitle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return sheets().single().requireView()
    }

    @Test
    fun logOutAllFromTheAccountSheetRemovesEveryCustomer() {
        openSheet().findViewById<TextView>(R.id.switcherLogoutAllButton).performClick()
        // Home tapped at once leaves the card tab; the log-out goes on.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_home
        TestLogin.waitFor { customers().isEmpty() }
        assertTrue(customers().isEmpty())
    }

    @Test
    fun aRowsLogOutLogsThatCustomerOut() {
        val list = openSheet().findViewById<RecyclerView>(R.id.switcherRecyclerView)
        TestLogin.waitFor { list.adapter?.itemCount == 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.buttonLogout).performClick()
        TestLogin.waitFor { customers().isEmpty() }
        assertTrue(customers().isEmpty())
    }

    /** A turn with the sheet open closes it: the recreated sheet has lost the card tab's log-out hooks, so its log-outs did nothing. */
    @Test
    fun aTurnWithTheSheetOpenClosesTheSheet() {
        openSheet()
        page.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheets().isEmpty())
    }

    /** A home opened once the customers are deleted, while the log-out's other clean-ups run, greets a guest with Login. */
    @Test
    fun homeOpenedRightAfterTheCustomersGoIsTheGuestHome() {
        openSheet().findViewById<TextView>(R.id.switcherLogoutAllButton).performClick()
        TestLogin.waitFor { customers().isEmpty() }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_home
        TestLogin.waitFor { activity.findViewById<View>(R.id.greetingLoginButton)?.isShown == true }
        assertTrue(activity.findViewById<View>(R.id.greetingLoginButton)?.isShown == true)
    }
}
