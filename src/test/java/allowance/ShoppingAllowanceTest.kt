package allowance

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.storage.ShoppingAllowanceStorage
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.allowance.ShowAllowanceActivity
import com.pelratro.app.companion.ui.home.HomeFragment
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The shopping allowance from the home screen: issue an invitation, activate it, see the card. */
class ShoppingAllowanceTest : BackendRobolectricTest() {

    private lateinit var activity: NavigationActivity
    private lateinit var home: HomeFragment

    private fun openHome() {
        TestLogin.loginAsSanne()
        activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer)!!
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    private fun sheet(tag: String) = home.childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Issues an invitation through the home's issue entry; returns its code as the share sheet shows it. */
    private fun issue(): String {
        home.onIssueAllowanceClicked()
        TestLogin.waitFor { sheet("IssueAllowanceFragment")?.view != null }
        val shown = sheet("IssueAllowanceFragment")!!.requireView().findViewById<TextView>(R.id.codeTextView).text.toString()
        return Regex("[0-9A-F]{8}").find(shown)!!.value
    }

    private fun activate(code: String) {
        home.onActivateAllowanceClicked()
        TestLogin.waitFor { sheet("ActivateAllowanceSheet")?.view?.findViewById<View>(R.id.allowanceButton) != null }
        val view = sheet("ActivateAllowanceSheet")!!.requireView()
        view.findViewById<EditText>(R.id.allowanceIdInputEditText).setText(code)
        view.findViewById<View>(R.id.allowanceButton).performClick()
    }

    private fun storedAllowance() = get<ShoppingAllowanceStorage>(ShoppingAllowanceStorage::class.java).shoppingAllowanceId

    @Test
    fun issuingShowsTheInvitationToShare() {
        openHome()
        issue()
        val shown = texts(sheet("IssueAllowanceFragment")!!.requireView())
        assertTrue("share sheet shows $shown", shown.any { "Eetcafé de Vries" in it })
    }

    @Test
    fun activatingAnIssuedCodeOpensTheAllowanceCard() {
        openHome()
        val code = issue()
        sheet("IssueAllowanceFragment")!!.dismiss()
        activate(code)
        TestLogin.waitFor { storedAllowance() != null }
        assertEquals(code, storedAllowance())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ShowAllowanceActivity::class.java.name, next?.component?.className)
        val card = Robolectric.buildActivity(ShowAllowanceActivity::class.java, next).setup().get()
        val shown = { texts(card.window.decorView) }
        TestLogin.waitFor { "Eetcafé de Vries" in shown() }
        assertTrue("allowance card shows ${shown()}", "Eetcafé de Vries" in shown())
    }

    @Test
    fun unknownCodeIsRefused() {
        openHome()
        activate("00000000")
        // The manager hands the view model an already mapped error, which it maps once more to an
        // unknown error: the refusal shows the general error text.
        val refusal = activity.getString(R.string.General_Error_Unknown_Body)
        val shown = { ShadowDialog.getShownDialogs().flatMap { texts(it.window!!.decorView) } }
        TestLogin.waitFor { refusal in shown() }
        assertTrue("dialogs show ${shown()}", refusal in shown())
        assertNull(storedAllowance())
    }
}
