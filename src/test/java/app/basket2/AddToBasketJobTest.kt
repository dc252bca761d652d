package app.basket2

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.quantityselector.ProductQuantityDialog
import app.user.BasketManager
import app.user.CountryManager
import app.user.StoreManager
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.TestLogin.waitFor
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.ui.orderlists.OrderListsActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 2.6: a delivery customer adds an order-list article to the web-shop basket and changes it in the quantity sheet. */
class AddToBasketJobTest : StandInApiTest() {

    private lateinit var activity: OrderListsActivity

    /** The stand-in's cart of the current delivery address, as bundle id to quantity. */
    private fun cart(): Map<String?, Float> = runBlocking { get<BasketManager>(BasketManager::class.java).refresh() }
        .blockingFirst().articles.orEmpty().associate { it.shopBundleId to it.quantity }

    /** Lotte's business is delivered (FSD); she opens the recently bought list; returns its Appelsap row. */
    private fun appelsapRow(): View {
        // The app's start has fetched the stores; two refreshes racing at login can read back a half-written list and drop the depot.
        get<CountryManager>(CountryManager::class.java).setCountryCode("NL")
        runBlocking { get<StoreManager>(StoreManager::class.java).refreshStores() }
        TestLogin.loginAsLotte()
        activity = Robolectric.buildActivity(OrderListsActivity::class.java).setup().get()
        val lists = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { lists.adapter!!.itemCount > 0 }
        lists.measure(0, 0); lists.layout(0, 0, 480, 4000)
        lists.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return row(R.id.basketIcon)
    }

    /** The Appelsap row once its [icon] shows. */
    private fun row(icon: Int): View {
        var found: View? = null
        waitFor {
            val articles = activity.findViewById<RecyclerView>(R.id.searchRecyclerView)
            articles?.measure(0, 0); articles?.layout(0, 0, 480, 4000)
            found = articles?.findViewHolderForAdapterPosition(1)?.itemView
            found?.findViewById<View>(icon)?.isShown == true
        }
        return found!!
    }

    /** Taps Appelsap's basket button and waits until the stand-in's cart holds it. */
    private fun addAppelsap() {
        appelsapRow().findViewById<View>(R.id.basketIcon).performClick()
        waitFor { cart().isNotEmpty() }
    }

    /** Taps the check mark of the article in the basket and returns the quantity sheet it opens. */
    private fun openSheet(): Dialog {
        row(R.id.checkMarkIcon).findViewById<View>(R.id.checkMarkIcon).performClick()
        fun all(fm: FragmentManager): List<Fragment> =
            fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun sheet() = all(activity.supportFragmentManager)
            .filterIsInstance<ProductQuantityDialog>().firstOrNull { it.dialog?.isShowing == true }?.dialog
        waitFor { sheet() != null }
        return sheet()!!
    }

    @Test
    fun theBasketButtonPutsOnePieceInTheBasket() {
        appelsapRow().findViewById<View>(R.id.basketIcon).performClick()

        waitFor { cart().isNotEmpty() }
        assertEquals(mapOf("BTY-N2000010001" to 1f), cart())
    }

    @Test
    fun aQuantityPickedInTheSheetReplacesTheBasketQuantity() {
        addAppelsap()
        val sheet = openSheet()
        sheet.findViewById<View>(R.id.stepperIncrease).performClick()
        sheet.findViewById<View>(R.id.stepperIncrease).performClick()
        sheet.findViewById<View>(R.id.productBasketSheetButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        waitFor { cart()["BTY-N2000010001"] == 3f }
        assertEquals(mapOf("BTY-N2000010001" to 3f), cart())
    }

    @Test
    fun removingInTheSheetEmptiesTheBasket() {
        addAppelsap()
        openSheet().findViewById<View>(R.id.productBasketSheetDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        waitFor { cart().isEmpty() }
        assertEquals(emptyMap<String?, Float>(), cart())
    }

    @Test
    fun anEmptyQuantityCannotBeSubmitted() {
        addAppelsap()
        val sheet = openSheet()
        sheet.findViewById<EditText>(R.id.stepperValue).setText("")

        assertFalse(sheet.findViewById<View>(R.id.productBasketSheetButton).isEnabled)
    }
}
