package accountswitch

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManagerCompanion
import com.mikepenz.fastadapter.FastAdapter
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.signup.RegistrationScreens
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/** The account sheet (the card tab's title opens it): a logged-in user with two business cards switches to the other one. */
class HomeAccountSwitchBottomSheetTest : BackendRobolectricTest() {

    @Before
    fun logIn() {
        TestLogin.loginAsSanne()
    }

    private fun selectedCard() = runBlocking {
        get<UserManagerCompanion>(UserManagerCompanion::class.java).fetchSelectedCustomer().selectedCard?.barcodeNumber
    }

    @Test
    fun tappingTheOtherCardSwitchesTheSelectedAccount() {
        val sheet = RegistrationScreens.openAccountSheet().second
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.switcherRecyclerView)
        TestLogin.waitFor { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter?.itemCount)
        assertEquals(FIRST_CARD, selectedCard())
        // The other card's row, wherever the sheet lists it.
        @Suppress("UNCHECKED_CAST") val rows = list.adapter as FastAdapter<AccountSwitchItem>
        val other = (0 until rows.itemCount).single { rows.getItem(it)?.barcodeNumber == SECOND_CARD }
        list.scrollToPosition(other)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(other)!!.itemView.performClick()
        TestLogin.waitFor { selectedCard() == SECOND_CARD }
        assertEquals(SECOND_CARD, selectedCard())
    }

    private companion object {
        const val FIRST_CARD = "5281102002345678011000"
        const val SECOND_CARD = "5281102002345679011000"
    }
}
