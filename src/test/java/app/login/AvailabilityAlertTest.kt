/*
 * A guest session with NL as the country: the More tab's invoices entry opens the invoice screen,
 * which shows a login hint, and the hint's button starts the login screen. No login is done, so
 * the user stays a guest throughout.
 */
package app.login

import android.os.Looper
import android.view.View
import app.user.CountryManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.ui.invoice.InvoiceActivity
import com.pelratro.app.companion.ui.login.LoginActivity
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Be suggested to log in: a feature shown to guests but available to customers only fences them with a login hint. */
class AvailabilityAlertTest : StandInApiTest() {

    @Test
    fun aGuestOpeningInvoicesFromMoreIsAskedToLogInAndTheHintOpensLogin() {
        // NL shows invoices to guests and offers them to customers.
        get<CountryManager>(CountryManager::class.java).setCountryCode("NL")
        val shell = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shell.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_more
        // Lets the tab switch run before the entry is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // Looked up anew on each call, as the More tab's view may not exist yet and the lookup can
        // return null.
        val entry = { shell.findViewById<View>(R.id.moreInvoicesTextView) }
        TestLogin.waitFor { entry()?.isShown == true }
        entry().performClick()
        val opened = shadowOf(shell).nextStartedActivity
        assertEquals(InvoiceActivity::class.java.name, opened?.component?.className)

        // Built from the intent the entry started, since Robolectric does not launch it.
        val invoices = Robolectric.buildActivity(InvoiceActivity::class.java, opened).setup().get()
        // The hint is not shown right after setup, so the check is repeated.
        TestLogin.waitFor { invoices.findViewById<View>(R.id.loginHint).isShown }
        assertEquals(View.VISIBLE, invoices.findViewById<View>(R.id.loginHint).visibility)
        invoices.findViewById<View>(R.id.loginHintButton).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(invoices).nextStartedActivity?.component?.className)
    }
}
