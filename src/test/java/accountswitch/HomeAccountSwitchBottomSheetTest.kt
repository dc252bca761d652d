/*
 * Robolectric tests of the account sheet. Each test starts with Sanne logged in, opens the sheet
 * through RegistrationScreens, and checks which card the session reports as selected. tapCard is
 * the shared step: it waits for the rows, finds a row by barcode, lays the list out, clicks the
 * row and waits until the selection follows.
 */
package accountswitch

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManagerCompanion
import com.mikepenz.fastadapter.FastAdapter
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.signup.RegistrationScreens
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/** The account sheet (the card tab's title opens it): a logged-in user with two business cards switches to the other one. */
class HomeAccountSwitchBottomSheetTest : BackendRobolectricTest() {

    /**
     * Runs before every test, so each test begins with Sanne's session.
     */
    @Before
    fun logIn() {
        TestLogin.loginAsSanne()
    }

    private val session get() = get<UserManagerCompanion>(UserManagerCompanion::class.java)

    /**
     * Gives the selected card's barcode, or null when no card is selected, read synchronously
     * through runBlocking.
     */
    private fun selectedCard() = runBlocking { session.fetchSelectedCustomer().selectedCard?.barcodeNumber }

    /** Taps the row of [card] among the sheet's [count] rows, wherever the sheet lists it. */
    private fun tapCard(sheet: HomeAccountSwitchBottomSheet, card: String = SECOND_CARD, count: Int = 2) {
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.switcherRecyclerView)
        TestLogin.waitFor { list.adapter?.itemCount == count }
        // Asserting after the wait makes a wrong row count fail here rather than in the row
        // lookup.
        assertEquals(count, list.adapter?.itemCount)
        @Suppress("UNCHECKED_CAST") val rows = list.adapter as FastAdapter<AccountSwitchItem>
        // single fails unless exactly one row holds the card, so a missing or duplicated card
        // breaks the test here.
        val other = (0 until rows.itemCount).single { rows.getItem(it)?.barcodeNumber == card }
        list.scrollToPosition(other)
        // Without a measured size and a layout pass the list has no child views, and the lookup
        // below would find no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(other)!!.itemView.performClick()
        // Returns only once the session reports the tapped card as selected.
        TestLogin.waitFor { selectedCard() == card }
    }

    @Test
    fun tappingTheOtherCardSwitchesTheSelectedAccount() {
        val sheet = RegistrationScreens.openAccountSheet().second
        assertEquals(FIRST_CARD, selectedCard())
        tapCard(sheet)
        assertEquals(SECOND_CARD, selectedCard())
    }

    @Test
    fun eachRowsAvatarShowsTheFirstLettersOfItsName() {
        val sheet = RegistrationScreens.openAccountSheet().second
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.switcherRecyclerView)
        TestLogin.waitFor { list.adapter?.itemCount == 2 }
        @Suppress("UNCHECKED_CAST") val rows = list.adapter as FastAdapter<AccountSwitchItem>
        // The row is found by barcode, so the test does not depend on the order in which the sheet
        // lists the cards.
        val first = (0 until rows.itemCount).single { rows.getItem(it)?.barcodeNumber == FIRST_CARD }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val row = list.findViewHolderForAdapterPosition(first)!!.itemView
        assertEquals("Eetcafé de Vries", row.findViewById<TextView>(R.id.switcherUser).text.toString())
        assertEquals("EE", row.findViewById<TextView>(R.id.switcherAvatarText).text.toString())
    }

    @Test
    fun aRefreshBegunBeforeTheSwitchKeepsTheOtherCard() {
        val sheet = RegistrationScreens.openAccountSheet().second
        // The card tab's refresh reads the selected customer (first card) and asks the backend;
        // its answers arrive after the switch.
        val refresh = runBlocking { session.updateSelectedCustomer(false) }
        tapCard(sheet)
        // The refresh is collected only after tapCard has returned, on the main dispatcher, and
        // the test waits for the collection to end before it checks the selection.
        val answered = CoroutineScope(Dispatchers.Main).launch { refresh.collect {} }
        TestLogin.waitFor { answered.isCompleted }
        assertEquals(SECOND_CARD, selectedCard())
    }

    @Test
    fun aSecondLoginSelectsTheNewAccountAndTheSheetSwitchesBack() {
        // Logging Lotte in as well selects her single card; the sheet then lists three rows,
        // Sanne's two cards and Lotte's one.
        TestLogin.loginAsLotte()
        val lotte = runBlocking { session.fetchSelectedCustomer() }
        assertEquals("Lotte Bakker", lotte.fullname)
        assertEquals(listOf(LOTTE_CARD), lotte.cards.map { it.barcodeNumber })
        assertEquals(LOTTE_CARD, selectedCard())
        // Tapping Sanne's first card among the three rows switches the session back to Sanne.
        tapCard(RegistrationScreens.openAccountSheet().second, FIRST_CARD, 3)
        assertEquals("Sanne de Vries", runBlocking { session.fetchSelectedCustomer() }.fullname)
        assertEquals(FIRST_CARD, selectedCard())
    }

    private companion object {
        /**
         * The barcodes these tests expect for Sanne's two cards and Lotte's one.
         */
        const val FIRST_CARD = "5281102002345678011000"
        const val SECOND_CARD = "5281102002345679011000"
        const val LOTTE_CARD = "5281102104567890011000"
    }
}
