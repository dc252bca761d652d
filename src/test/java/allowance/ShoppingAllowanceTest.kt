/*
 * Drives the home tab's shopping allowance rows through a Robolectric-built navigation activity.
 * Each test calls openHome first, then reaches rows through rowView, which waits until the adapter
 * lists the wanted item, scrolls to it and forces a layout so that a view holder exists. Issuing
 * taps the issue entry and reads the code from the issue sheet. Activating taps the activate
 * entry, types a code and submits it. Outcomes are checked through the allowance id in
 * ShoppingAllowanceStorage, the next started activity, and the texts of shown dialogs.
 */
package allowance

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.home.items.HomeItemsAdapter
import app.home.items.HomeItemsAdapter.HomeItem
import app.home.items.HomeItemsAdapter.HomeItem.ShoppingAllowanceEntryItem.ShoppingAllowanceEntryType
import app.storage.ShoppingAllowanceStorage
import app.user.CountryManager
import com.google.android.material.textfield.TextInputLayout
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.ui.allowance.ShowAllowanceActivity
import com.pelratro.app.companion.ui.home.HomeFragment
import com.pelratro.app.companion.ui.login.LoginActivity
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
import com.pelratro.app.companion.Screens.texts

/**
 * The shopping allowance from the home tab (NL's home screen offers it): see the card,
 * issue an invitation, activate one.
 */
class ShoppingAllowanceTest : StandInApiTest() {

    /**
     * These three fields are set only by openHome, so every helper below needs it called first;
     * without it they fail as uninitialized properties.
     */
    private lateinit var activity: NavigationActivity
    private lateinit var home: HomeFragment
    /**
     * The home fragment's list, taken as the single RecyclerView among the direct children of the
     * fragment's root view.
     */
    private lateinit var list: RecyclerView

    /** Sanne (or a guest) in NL, whose home screen offers the allowance; the shell opens on the home tab. */
    private fun openHome(loggedIn: Boolean = true) {
        // A logged-in run goes through the test login. A guest run only sets the country code,
        // which gives the guest variant checked in the last test.
        if (loggedIn) TestLogin.loginAsSanne() else get<CountryManager>(CountryManager::class.java).setCountryCode("NL")
        activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        // setup brings the activity to resumed, and idling the main looper runs the posted
        // fragment work, so the nav host holds the home fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() throws if the nav host holds no HomeFragment or more than one.
        home = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer)!!
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val refresh = home.requireView() as ViewGroup
        list = (0 until refresh.childCount).map { refresh.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
    }

    /** The view [id] of the home row [row] picks, once the list has it, scrolled to. */
    private fun rowView(id: Int, row: (HomeItem) -> Boolean): View {
        // A lambda rather than a value: the adapter's list changes as loads arrive, so the index
        // is read again after the wait and after the layout.
        val position = { (list.adapter as HomeItemsAdapter).currentList.indexOfFirst(row) }
        // While the row is absent, indexOfFirst gives -1, so scrolling can only start once the
        // item is listed.
        TestLogin.waitFor { position() >= 0 }
        list.scrollToPosition(position())
        // There is no real layout pass in the test, so this measure and layout at 480 by 4000
        // makes the list bind holders. Without it, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 480, 4000)
        val holder = list.findViewHolderForAdapterPosition(position())
        // The failure message prints the position and the current items, so a missing holder shows
        // what the list held.
        return checkNotNull(holder) { "row ${position()} of ${(list.adapter as HomeItemsAdapter).currentList}" }.itemView.findViewById(id)
    }

    /**
     * Entry rows are told apart only by type, since the issue and activate rows share the
     * allowanceButton id.
     */
    private fun tapEntry(type: ShoppingAllowanceEntryType) =
        rowView(R.id.allowanceButton) { it is HomeItem.ShoppingAllowanceEntryItem && it.type == type }.performClick()

    /**
     * Searches only the home fragment's child manager by tag and gives null when no such fragment
     * is attached.
     */
    private fun sheet(tag: String) = home.childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** Issues an invitation from the home's issue entry; returns its code as the share sheet shows it. */
    private fun issue(): String {
        tapEntry(ShoppingAllowanceEntryType.ISSUE)
        // Waits for the sheet's view, not just the fragment, because the code text view exists
        // only once the view is created.
        TestLogin.waitFor { sheet("IssueAllowanceFragment")?.view != null }
        val shown = sheet("IssueAllowanceFragment")!!.requireView().findViewById<TextView>(R.id.codeTextView).text.toString()
        // The shown text may carry other words around the code, so the first run of eight
        // uppercase hex digits is taken. For example, text ending in 1A2B3C4D yields 1A2B3C4D. No
        // match throws at !!.
        return Regex("[0-9A-F]{8}").find(shown)!!.value
    }

    /** Opens the activation sheet from the home's activate entry and sends [code]. */
    private fun activate(code: String): View {
        tapEntry(ShoppingAllowanceEntryType.ACTIVATE)
        // Waits for the button inside the sheet's view, so the input and button lookups below find
        // views.
        TestLogin.waitFor { sheet("ActivateAllowanceSheet")?.view?.findViewById<View>(R.id.allowanceButton) != null }
        val view = sheet("ActivateAllowanceSheet")!!.requireView()
        view.findViewById<EditText>(R.id.allowanceIdInputEditText).setText(code)
        view.findViewById<View>(R.id.allowanceButton).performClick()
        // Gives back the sheet's root so callers can inspect its field state after submitting.
        return view
    }

    /** Issues an invitation and activates it; the allowance is stored once the card opens. */
    private fun issueAndActivate(): String {
        val code = issue()
        // The issue sheet is closed before the activate entry is tapped.
        sheet("IssueAllowanceFragment")!!.dismiss()
        activate(code)
        // The stored allowance id is the signal that activation has finished.
        TestLogin.waitFor { storedAllowance() != null }
        return code
    }

    /**
     * Null means no allowance is held.
     */
    private fun storedAllowance() = get<ShoppingAllowanceStorage>(ShoppingAllowanceStorage::class.java).shoppingAllowanceId

    /**
     * Collects the texts of every dialog Robolectric recorded as shown, including earlier ones, by
     * walking each window's decor view.
     */
    private fun dialogTexts() = ShadowDialog.getShownDialogs().flatMap { texts(it.window!!.decorView) }

    @Test
    fun issuingShowsTheInvitationToShare() {
        openHome()
        issue()
        val shown = texts(sheet("IssueAllowanceFragment")!!.requireView())
        // The share sheet must show the business name from the logged-in account's data.
        assertTrue("share sheet shows $shown", shown.any { "Eetcafé de Vries" in it })
    }

    @Test
    fun activatingAnIssuedCodeStoresItAndOpensTheCard() {
        openHome()
        val code = issueAndActivate()
        // The stored id equals the issued code.
        assertEquals(code, storedAllowance())
        // A successful activation also starts the allowance card screen.
        assertEquals(ShowAllowanceActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun theCardRowShowsTheActivatedAllowance() {
        openHome()
        issueAndActivate()
        // Consumes the card start caused by activation, so the next read sees only the start
        // caused by the row tap.
        shadowOf(activity).nextStartedActivity
        rowView(R.id.shoppingAllowanceCardButton) { it is HomeItem.ShoppingAllowanceItem }.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ShowAllowanceActivity::class.java.name, next?.component?.className)
        // The intent from the tap is used to build the card activity, to check what it shows.
        val card = Robolectric.buildActivity(ShowAllowanceActivity::class.java, next).setup().get()
        val shown = { texts(card.window.decorView) }
        // The card's texts are polled until the business name appears.
        TestLogin.waitFor { "Eetcafé de Vries" in shown() }
        assertTrue("allowance card shows ${shown()}", "Eetcafé de Vries" in shown())
    }

    @Test
    fun unknownCodeIsRefused() {
        openHome()
        // A code of the right shape that was never issued.
        activate("00000000")
        val refusal = activity.getString(R.string.Home_Allowance_Share_Error_404)
        // The refusal must appear in a dialog with the not-found message string.
        TestLogin.waitFor { refusal in dialogTexts() }
        assertTrue("dialogs show ${dialogTexts()}", refusal in dialogTexts())
        // A refused code leaves nothing stored.
        assertNull(storedAllowance())
    }

    @Test
    fun emptyCodeMarksTheField() {
        openHome()
        // Only spaces: the blank code must enable the input layout's error and store nothing.
        val sheet = activate("  ")
        assertTrue(sheet.findViewById<TextInputLayout>(R.id.allowanceIdTextInputLayout).isErrorEnabled)
        assertNull(storedAllowance())
    }

    @Test
    fun issueRefusedAsBadRequestClearsTheStoredAllowance() {
        openHome()
        issueAndActivate()
        // The activate sheet may already be gone, hence the null-tolerant dismiss.
        sheet("ActivateAllowanceSheet")?.dismiss()
        // The account loses the selected card at the backend, which then refuses the invitation.
        val users = dataDir.resolve("users.json").toFile()
        // The data file is rewritten between requests, so the next issue call sees the changed
        // account.
        users.writeText(users.readText().replace("5281102002345678011000", "5281102002345678011999"))
        tapEntry(ShoppingAllowanceEntryType.ISSUE)
        // A refused issue clears the stored allowance, and no issue sheet is left attached.
        TestLogin.waitFor { storedAllowance() == null }
        assertNull(storedAllowance())
        assertNull(sheet("IssueAllowanceFragment"))
    }

    @Test
    fun aGuestIsOfferedTheLoginInsteadOfTheEntries() {
        openHome(loggedIn = false)
        // Drains every activity start queued during setup, so the assertion below sees only the
        // start caused by the login tap.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        rowView(R.id.shoppingAllowanceLoginButton) { it is HomeItem.ShoppingAllowanceItem }.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // A guest gets no issue or activate entry rows.
        assertTrue((list.adapter as HomeItemsAdapter).currentList.none { it is HomeItem.ShoppingAllowanceEntryItem })
    }
}
