package app.basket2

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.AddressManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.TestLogin.waitFor
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import com.pelratro.app.companion.ui.velvilio.VelviLioActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.pelratro.app.companion.ui.webview.WebViewActivity
import java.net.URL
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Job 2.6: a delivery (FSD) customer sees the web-shop basket of each address from the toolbar and switches. */
class BasketAddressSwitchTest : StandInApiTest() {

    /** Lotte's card is an FSD card with two delivery addresses. */
    private fun loginAsDeliveryCustomer() {
        TestLogin.loginAsLotte()
        // She picks her first address as the delivery address, which confirms her store.
        val choice = Robolectric.buildActivity(VelviLioActivity::class.java).setup().get()
        val list = choice.findViewById<RecyclerView>(R.id.velviLioListView)
        val first = { list.rows().firstOrNull { it.text(R.id.velviLioTitle) == "Oudegracht 1, 3511 AA Utrecht" } }
        waitFor { first() != null }
        first()!!.let { it.findViewById<View>(R.id.container) ?: it }.performClick()
        choice.findViewById<View>(R.id.velviLioButton).performClick()
        waitFor { choice.isFinishing }
    }

    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 2000)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    /** Opens the shell on the Promotions tab and taps the toolbar basket; gives back the shell and its address sheet once it lists both addresses. */
    private fun openAddressSheet(shell: ActivityController<NavigationActivity> = Robolectric.buildActivity(NavigationActivity::class.java).setup()): Pair<NavigationActivity, BasketAddressSwitchBottomSheet> {
        val activity = shell.get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_promotion
        shadowOf(Looper.getMainLooper()).idle()
        val basket = activity.findViewById<View>(R.id.toolbarBasketView)
        waitFor { basket.isShown }
        basket.findViewById<View>(R.id.productBasketFab).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is BasketAddressSwitchBottomSheet } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BasketAddressSwitchBottomSheet>().single()
        waitFor { sheet.dialog!!.findViewById<RecyclerView>(R.id.basketAddressRecyclerView).adapter!!.itemCount == 2 }
        shadowOf(Looper.getMainLooper()).idle()
        return activity to sheet
    }

    /** Puts Appelsap in the basket of her current address from the search. */
    private fun addAppelsapFromSearch() {
        val search = Screens.openSearch()
        search.findViewById<EditText>(R.id.searchBarEditText).apply { setText("appelsap"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        val results = search.findViewById<RecyclerView>(R.id.searchRecyclerView)
        val shown = { icon: Int -> results.rows().firstOrNull()?.findViewById<View>(icon)?.takeIf { it.isShown } }
        waitFor { shown(R.id.basketIcon) != null }
        shown(R.id.basketIcon)!!.performClick()
        waitFor { shown(R.id.checkMarkIcon) != null }
    }

    /** Taps the toolbar basket again and confirms the sheet's marked address; gives back the basket page the web view loads from the backend. */
    private fun confirmAgainAndReadBasketPage(activity: NavigationActivity): String {
        activity.findViewById<View>(R.id.toolbarBasketView).findViewById<View>(R.id.productBasketFab).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is BasketAddressSwitchBottomSheet } }
        activity.supportFragmentManager.fragments.filterIsInstance<BasketAddressSwitchBottomSheet>().single().dialog!!.findViewById<View>(R.id.basketAddressButton).performClick()
        var page: android.content.Intent? = null
        waitFor { page = shadowOf(activity).nextStartedActivity ?: page; page?.component?.className == WebViewActivity::class.java.name }
        assertEquals(WebViewActivity::class.java.name, page?.component?.className)
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        val cart = URL(shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl).openConnection()
        cart.setRequestProperty("Authorization", "Bearer " + page!!.getStringExtra("Authorization")!!.removePrefix("Bearer "))
        return cart.getInputStream().reader().readText()
    }

    /** The id of her current delivery address, as the app stores it. */
    private fun currentAddressId(): String? {
        val koin = GlobalContext.get()
        val customer = runBlocking { koin.get<UserManagerCompanion>().fetchSelectedCustomer() }
        return runBlocking { koin.get<AddressManager>().getCurrentAddress(customer)?.addressId }
    }

    @Test
    fun theToolbarBasketSwitchesTheDeliveryAddress() {
        loginAsDeliveryCustomer()
        val (activity, sheet) = openAddressSheet()
        val list = sheet.dialog!!.findViewById<RecyclerView>(R.id.basketAddressRecyclerView)
        // The sheet's own layout shows a row per address, each with its basket's content.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Oudegracht 1, 3511 AA Utrecht", "Prinsengracht 7, 1015 DR Amsterdam"), rows.map { it.text(R.id.switcherAddress) })
        assertEquals("Selection contains items empty", rows[1].text(R.id.switcherBasketItems))
        // Her customer is refreshed while the sheet is open: her addresses are stored again (off the main
        // thread, which the sheet's own refresh needs).
        val koin = GlobalContext.get()
        val refresh = CoroutineScope(Dispatchers.IO).launch { koin.get<UserManagerCompanion>().updateSelectedCustomer(true).collect {} }
        waitFor { refresh.isCompleted }

        rows[1].performClick()
        sheet.dialog!!.findViewById<View>(R.id.basketAddressButton).performClick()
        waitFor { currentAddressId() == "A-4567890-2" }
        assertEquals("A-4567890-2", currentAddressId())
        assertEquals(20, koin.get<StoreManager>().getEffectiveStoreId())
        // The basket opens as the web shop's cart page (the configuration's cart-url) for her.
        var page: android.content.Intent? = null
        waitFor { page = shadowOf(activity).nextStartedActivity ?: page; page?.component?.className == WebViewActivity::class.java.name }
        assertTrue(page?.getStringExtra("URL"), page!!.getStringExtra("URL")!!.startsWith("mshop/cart?setAddressId=A-4567890-2&customerId=4567890"))

        // She puts Appelsap in this address's basket from the search, taps the basket again and keeps the address: its page opens.
        addAppelsapFromSearch()
        // The web view loads the basket page of her chosen address from the backend, with what she put in it.
        val html = confirmAgainAndReadBasketPage(activity)
        assertTrue(html, "<h1>Basket A-4567890-2</h1>" in html && "<td>Appelsap 1 l</td><td>1.52</td>" in html && "Total 1.52" in html)
    }

    @Test
    fun afterANewAppStartTheSheetCountsWhatEachAddressHolds() {
        // Lotte puts Appelsap in the basket of her current address, Oudegracht, from the search.
        loginAsDeliveryCustomer()
        addAppelsapFromSearch()
        // A new app start: Koin's singletons (the carts the app holds) go, what the app stored stays.
        stopKoin()
        RuntimeEnvironment.getApplication().onCreate()
        val list = openAddressSheet().second.dialog!!.findViewById<RecyclerView>(R.id.basketAddressRecyclerView)
        assertEquals(listOf("Selection contains items single", "Selection contains items empty"), list.rows().map { it.text(R.id.switcherBasketItems) })
    }

    @Test
    fun theSheetConfirmsTheAddressChosenSinceInTheStoreBar() {
        // Lotte puts Appelsap in Oudegracht's basket, keeps Prinsengracht in the sheet, then goes back to Oudegracht through the store bar.
        loginAsDeliveryCustomer()
        addAppelsapFromSearch()
        val shell = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        val (activity, sheet) = openAddressSheet(shell)
        sheet.dialog!!.findViewById<RecyclerView>(R.id.basketAddressRecyclerView).rows()[1].performClick()
        sheet.dialog!!.findViewById<View>(R.id.basketAddressButton).performClick()
        waitFor { shadowOf(activity).nextStartedActivity?.component?.className == WebViewActivity::class.java.name }
        activity.findViewById<View>(R.id.velviLioComponent).performClick()
        Screens.chooseStore(shell, "Oudegracht 1, 3511 AA Utrecht")
        // She taps the basket again and confirms the marked address: Oudegracht's basket opens and stays hers.
        val html = confirmAgainAndReadBasketPage(activity)
        assertTrue(html, "<h1>Basket A-4567890-1</h1>" in html && "<td>Appelsap 1 l</td><td>1.52</td>" in html && "Total 1.52" in html)
        assertEquals("A-4567890-1", currentAddressId())
    }
}
