/*
 * Robolectric tests that drive the click & collect basket through its real screens against the
 * test backend, with a login run before each test. addFromSearch opens the basket, starts the
 * search from the intent the basket fired, ticks one result and resumes the basket once the search
 * has finished; the line tests then change or remove that line. orderMilk builds on it: a second
 * basket screen must show the same line, its checkout hands over a web page intent, and the test
 * places the order itself with that page's URL and token, then brings the basket back to its
 * success screen.
 */
package app.calnonex

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.TestLogin.waitFor
import com.pelratro.app.companion.ui.mshopclickandcollect.SearchActivity
import com.pelratro.app.companion.ui.mshopclickandcollect.VelraLixActivity
import de.metro.alex.customer.priterix.makro.R
import android.os.Looper
import app.quantityselector.ProductQuantityDialog
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import android.content.Intent
import com.pelratro.app.companion.ui.webview.WebViewActivity
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.shadows.ShadowPopupMenu
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 2.6: fill the click & collect basket from its search and manage its lines. */
class CalnoNexBasketTest : BackendRobolectricTest() {

    @Before
    fun login() {
        TestLogin.loginAsSanne()
    }

    /**
     * Measures and lays the list out at a fixed 480 x 2000 px so it binds rows without a window;
     * only the children that fit are returned, not every adapter item.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 2000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Null when the row has no such view, so a comparison with a name is simply false instead of
     * throwing.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    /** Opens the basket from home, taps its search, ticks the result named [name] for [term]; back in the basket once the search closes. */
    private fun addFromSearch(term: String, name: String): Pair<VelraLixActivity, Activity> {
        val controller = Screens.clickAndCollect()
        val activity = controller.get()
        // The button is used only once it exists, as the basket screen fills in after the
        // controller returns.
        waitFor { activity.findViewById<View>(R.id.openSearchButton) != null }
        activity.findViewById<View>(R.id.openSearchButton).performClick()
        // Robolectric does not launch started activities, so the search is built by hand from the
        // intent the basket's button fired.
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        search.findViewById<EditText>(R.id.toolbarEditText).setText(term)
        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        // Results arrive after typing; rows() lays the list out again on each check, so newly
        // bound rows are seen.
        waitFor { list.rows().any { it.text(R.id.name) == name } }
        list.rows().first { it.text(R.id.name) == name }.findViewById<View>(R.id.addToCheckBox).performClick()
        // Ticking a result closes the search; the basket must not be resumed before that.
        waitFor { search.isFinishing }
        // Back in the basket: it was paused while the search was in front.
        controller.pause().resume()
        waitFor { activity.basket()?.rows()?.isNotEmpty() == true }
        // The search is returned too, because one test checks the result code it set.
        return activity to search
    }

    private fun Activity.basket(): RecyclerView? = findViewById(R.id.basketRecyclerView)

    @Test
    fun anArticleTickedInTheSearchIsInTheBasket() {
        val (activity, search) = addFromSearch("melk", "Volle melk 1 x")
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)

        // single() also fails if the tick added more than one line.
        val row = activity.basket()!!.rows().single()
        assertEquals("Volle melk 1 x", row.text(R.id.name))
        assertEquals("1", row.text(R.id.count))
    }

    @Test
    fun aChangedQuantityChangesTheLineAndTheTotal() {
        val activity = addFromSearch("melk", "Volle melk 1 x").first
        activity.basket()!!.rows().single().findViewById<View>(R.id.count).performClick()
        // Lets the dialog fragment's transaction run so the dialog can be found below.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("CalnoNexFragment")!!
            .childFragmentManager.fragments.filterIsInstance<ProductQuantityDialog>().single().dialog!!

        // Two steps up from the line's count of 1 give 3.
        dialog.findViewById<View>(R.id.stepperIncrease).performClick()
        dialog.findViewById<View>(R.id.stepperIncrease).performClick()
        dialog.findViewById<View>(R.id.productBasketSheetButton).performClick()

        // The changed count reaches the list some time after the tap.
        waitFor { activity.basket()!!.rows().firstOrNull()?.text(R.id.count) == "3" }
        assertEquals("3", activity.basket()!!.rows().single().text(R.id.count))
        // The expected text goes through the same currency formatter, so locale formatting is part
        // of the comparison.
        assertEquals(CompanionCurrency.format(3.15f, "EUR"), activity.findViewById<TextView>(R.id.checkoutButton).text.toString())
    }

    @Test
    fun aRemovedArticleLeavesTheBasket() {
        val activity = addFromSearch("melk", "Volle melk 1 x").first
        activity.basket()!!.rows().single().findViewById<View>(R.id.menu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener with its delete item, as a tap on that entry would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete))

        // Removing the only line hides the list instead of leaving it empty on screen.
        waitFor { !activity.basket()!!.isShown }
        assertFalse(activity.basket()!!.isShown)
    }

    /** Ticks milk into the basket and places the order on its checkout page; returns the basket screen, now on the success screen, and the store line the basket showed before. */
    private fun orderMilk(): Pair<ActivityController<VelraLixActivity>, View> {
        addFromSearch("melk", "Volle melk 1 x")
        // A fresh basket screen; the line added above has to show up in it too.
        val controller = Screens.clickAndCollect()
        val activity = controller.get()
        waitFor { activity.basket()?.rows()?.isNotEmpty() == true }
        // Kept to compare with the view the basket shows after the order.
        val storeLine = activity.findViewById<View>(R.id.velviLioTextView)
        activity.findViewById<View>(R.id.checkoutButton).performClick()
        var page: Intent? = null
        // Each nextStartedActivity call takes one intent off the queue, so page keeps the last
        // non-null one until it is the web view's.
        waitFor { page = shadowOf(activity).nextStartedActivity ?: page; page?.component?.className == WebViewActivity::class.java.name }
        // Paused and stopped as if the web view covered the basket.
        controller.pause().stop()

        // The checkout page the web view shows places the order with the customer's token.
        val order = URL(URL(backend.baseUrl()), page!!.getStringExtra("URL")).openConnection() as HttpURLConnection
        order.requestMethod = "POST"
        // Drops a leading "Bearer " before adding one, so "Bearer abc" and "abc" both send "Bearer
        // abc".
        order.setRequestProperty("Authorization", "Bearer " + page!!.getStringExtra("Authorization")!!.removePrefix("Bearer "))
        // 201 means the backend created the order.
        assertEquals(201, order.responseCode)
        // Coming back as from the web view lets the basket move to its success screen.
        controller.restart().resume()

        waitFor { activity.supportFragmentManager.findFragmentByTag("CheckoutSuccessfullyFragment")?.isResumed == true }
        return controller to storeLine
    }

    @Test
    fun anOrderPlacedOnTheCheckoutPageShowsTheSuccessScreen() {
        val activity = orderMilk().first.get()
        activity.findViewById<View>(R.id.startOrderButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the button and a pass of the main looper, the success fragment is gone.
        assertNull(activity.supportFragmentManager.findFragmentByTag("CheckoutSuccessfullyFragment"))
    }

    @Test
    fun backFromTheSuccessScreenTheBasketNoLongerHoldsItsEarlierStoreLine() {
        val (controller, earlierStoreLine) = orderMilk()
        val activity = controller.get()
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        // The basket's view was rebuilt: its new store line takes taps, the one it showed before is let go.
        assertTrue(activity.findViewById<View>(R.id.velviLioTextView).hasOnClickListeners())
        // The view captured in orderMilk no longer has a click listener.
        assertFalse(earlierStoreLine.hasOnClickListeners())
    }
}
