/*
 * Checks the promotion tab of NavigationActivity against the backend data. The Dutch country is
 * selected and its cloud configuration loaded before each test. openTab selects the tab and idles
 * the main looper. shownTab reaches the fragment the nav host currently shows, which lets a test
 * look up the tab's PromotionsFragmentViewModel. Lists are read only after laidOut has given them
 * a size, so their rows exist. The tests cover the contents of the offers and catalogues lists, a
 * tap into the product page, ranking for a signed-in customer, a store switch from the store bar,
 * and the bulk tag of an article already on the shopping list.
 */
package com.pelratro.app.companion.ui.promotion

import com.pelratro.app.companion.TestLogin.waitFor
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.promotion.PromotionsFragmentViewModel
import app.shoppinglist.ShoppingListManager
import app.user.CloudConfigurationManager
import app.user.CountryManager
import app.user.StoreManager
import com.pelratro.app.companion.Screens
import java.time.Duration
import kotlinx.coroutines.runBlocking
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import com.pelratro.app.companion.ui.product.ProductActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.pelratro.app.companion.Screens.texts

/** The promotion tab (anonymous user, Dutch default store): the store's offers with their bulk tag, and catalogues. */
class PromotionFragmentTest : StandInApiTest() {

    @Before
    fun startBackend() {
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
        // The country's configuration, as the app's start loads it before the main screen.
        runBlocking { GlobalContext.get().get<CloudConfigurationManager>().getCloudConfigurationMetadata() }
    }

    /**
     * primaryNavigationFragment of the nav host's child manager is the destination currently
     * shown. It is null until the host has navigated.
     */
    private fun NavigationActivity.shownTab(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * This returns the controller rather than the activity, so a test can recreate the screen
     * later.
     */
    private fun openTab(): ActivityController<NavigationActivity> {
        val screen = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        screen.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_promotion
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /**
     * Without measure and layout a RecyclerView has no child views. The fixed 2000 by 800 size
     * decides which rows bind, and getChildAt(0) is then the first one.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 2000, 800) }

    @Test
    fun showsTheStoresPromotionsAndCatalogues() {
        val activity = openTab().get()
        assertTrue(activity.shownTab().toString(), activity.shownTab() is PromotionFragment)
        val offers = activity.findViewById<RecyclerView>(R.id.promotionOffersRecyclerView)
        val catalogues = activity.findViewById<RecyclerView>(R.id.catalogueRecyclerView)
        // Each count must exceed 1 because the footer alone gives a count of 1, as the assertions
        // below show.
        waitFor { offers.adapter!!.itemCount > 1 && catalogues.adapter!!.itemCount > 1 }

        assertEquals(3, offers.adapter!!.itemCount) // the two promoted articles and the footer
        val first = texts(offers.laidOut().getChildAt(0))
        // startsWith is used because the price text may carry more after the amount.
        assertTrue(first.toString(), first.contains("Halfvolle melk 1 x") && first.any { it.startsWith(CompanionCurrency.format(1.15f, "EUR")) })
        assertEquals(3, catalogues.adapter!!.itemCount) // Week 50 and Kitchen, valid today, and the footer
    }

    @Test
    fun tappingAnOfferOpensItsProduct() {
        val activity = openTab().get()
        val offers = activity.findViewById<RecyclerView>(R.id.promotionOffersRecyclerView)
        waitFor { offers.adapter!!.itemCount > 1 }
        offers.laidOut().getChildAt(0).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ProductActivity::class.java.name, next.component!!.className)
        // ProductArgs travels as a Serializable extra under the "ProductArgs" key, the same key
        // ProductActivityTest uses to open the page.
        assertEquals("BTY-N100002", (next.getSerializableExtra("ProductArgs") as ProductArgs).id)
    }

    @Test
    fun aSignedInCustomersOwnPurchasesRankFirst() {
        TestLogin.loginAsSanne() // she bought Appelsap lately; her card names her store (20)
        val offers = openTab().get().findViewById<RecyclerView>(R.id.promotionOffersRecyclerView)
        waitFor { offers.adapter!!.itemCount > 1 }

        assertTrue(texts(offers.laidOut().getChildAt(0)).contains("Appelsap 1 l"))
    }

    @Test
    fun aSignedInCustomerChoosesAnotherStoreFromTheStoreBar() {
        TestLogin.loginAsSanne()
        val tab = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        tab.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_promotion
        shadowOf(Looper.getMainLooper()).idle()
        val offers = tab.get().findViewById<RecyclerView>(R.id.promotionOffersRecyclerView)
        waitFor { offers.adapter!!.itemCount > 1 }
        tab.get().findViewById<View>(R.id.velviLioComponent).performClick()
        // The new store is picked through the screen's store picker rather than by setting
        // StoreManager directly, so the tab's own reaction to the change runs.
        Screens.chooseStore(tab, "Den Haag")

        val stores = GlobalContext.get().get<StoreManager>()
        // Both the switch to store 11 and the reload of offers run in the background, so the wait
        // covers both before the check.
        waitFor { stores.getEffectiveStoreId() == 11 && offers.adapter!!.itemCount > 1 }
        // The offers of the new store are tracked as shown a moment later (a crash there fails the test).
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        assertEquals(11, stores.getEffectiveStoreId())
    }

    @Test
    fun anOfferWhoseListedCountReachesItsBulkLevelShowsTheTagAsReached() {
        addNetBulkLevel("BTY-N100002", 1.05) // Halfvolle melk, cheaper from 2 on
        // The list entry holds a count of 2 of the article's bundle, which meets the level of 2
        // set just above.
        runBlocking { GlobalContext.get().get<ShoppingListManager>().addItem(ShoppingListArticle(name = "Halfvolle melk 1 x", count = 2, selectedBundleId = "BTY-N1000020001")) }
        val screen = openTab()
        // The tab reads in the background that the customer keeps a shopping list; offers it shows
        // before that count none listed, so the phone is turned once it has read it.
        val tab = ViewModelProvider(screen.get().shownTab()!!)[PromotionsFragmentViewModel::class.java]
        // Recreating only helps after the view model has read the shopping list, so the test waits
        // for isPromotionsEnabled first.
        waitFor { tab.isPromotionsEnabled }
        // recreate builds the activity and the tab anew. The offers then bind with the listed
        // count already known.
        screen.recreate()
        val offers = screen.get().findViewById<RecyclerView>(R.id.promotionOffersRecyclerView)
        waitFor { offers.adapter!!.itemCount > 1 }

        val tag = offers.laidOut().getChildAt(0).findViewById<TextView>(R.id.bulkValidityTag)
        // The tag's text turns white only once the row is bound with the level shown as reached.
        // Because that bind may come late, the test polls before asserting.
        waitFor { tag.currentTextColor == Color.WHITE }
        assertEquals(Color.WHITE, tag.currentTextColor)
    }
}
