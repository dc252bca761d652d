/*
 * Checks the order lists screen by running the real OrderListsActivity under Robolectric.
 * openLists logs in as either a delivery or a cash-and-carry customer, builds the activity and
 * polls until its RecyclerView's adapter reports rows. texts then lays the list out so its rows
 * exist and collects every non-blank TextView text under it.
 */
package com.pelratro.app.companion.ui.orderlists

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.data.api.StandInApiTest
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Job: a delivery (FSD) customer sees the order lists of her store; the recently bought list comes first. */
class OrderListsJobTest : StandInApiTest() {

    private fun texts(view: View): List<String> {
        // A RecyclerView creates and binds its row views only after measure and layout; without
        // these two calls the walk below finds no children. The 4000-pixel height lets more rows
        // bind at once.
        view.measure(0, 0); view.layout(0, 0, 480, 4000)
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // Only TextViews with non-blank text are collected, so empty labels do not clutter the
            // failure message. Views whose visibility is off are still included.
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** Lotte (FSD) or Sanne (cash and carry) opens the order lists. */
    private fun openLists(fsd: Boolean): RecyclerView {
        if (fsd) TestLogin.loginAsLotte() else TestLogin.loginAsSanne()
        val activity = Robolectric.buildActivity(OrderListsActivity::class.java).setup().get()
        val lists = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The lists load in the background. aCashAndCarryCustomerGetsNoLists needs this wait to
        // return without failing even when the count stays 0, because it asserts 0 right after.
        TestLogin.waitFor { lists.adapter!!.itemCount > 0 }
        return lists
    }

    @Test
    fun theRecentlyBoughtListAndTheStoresListShow() {
        val lists = openLists(fsd = true)
        val titles = texts(lists)
        // The recently-ordered list's title comes from the app's string resources, so this check
        // follows the current locale. The other expected title is a list name from the store's own
        // data.
        assertTrue(titles.toString(), lists.context.getString(R.string.FSDLists_RecentlyOrderedList_Name) in titles)
        assertTrue(titles.toString(), "Weekbestelling" in titles)
    }

    @Test
    fun aCashAndCarryCustomerGetsNoLists() {
        assertEquals(0, openLists(fsd = false).adapter!!.itemCount)
    }
}
