/*
 * Walks an order-list job with a logged-in delivery customer. openRecentlyBoughtList logs her in
 * and, for in-store tests, picks Utrecht in VelviLioActivity and waits for it to finish. It then
 * opens OrderListsActivity, taps the first list and waits until the articles show a known article;
 * the activity is kept in a field for later lookups. texts gathers visible, non-blank text from a
 * view tree. The tests use it to filter by a word, add an article to the shopping list, see a
 * reached bulk tag turn white, open a product page and check tracking.
 */
package com.pelratro.app.companion.ui.orderlists

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shoppinglist.ShoppingListManager
import com.pelratro.app.companion.ui.velvilio.VelviLioActivity
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import com.pelratro.app.companion.ui.product.ProductActivity
import com.pelratro.app.companion.utils.customviews.EmptyState
import com.pelratro.app.companion.data.api.StandInApiTest
import com.flurry.android.FlurryAgent
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric

/** Jobs: a delivery (FSD) customer opens one order list, sees its articles, narrows them by a typed word, adds one to the shopping list and sees a bulk level her listed count reaches. */
class OrderListDetailsJobTest : StandInApiTest() {

    private fun texts(view: View): List<String> {
        // measure(0, 0) passes an unspecified spec per dimension so the view takes its wanted
        // size; the layout at 480 by 4000 then binds rows down that height.
        view.measure(0, 0); view.layout(0, 0, 480, 4000)
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // Only shown TextViews count, so text in hidden views is skipped; whitespace-only text
            // is dropped as well.
            if (v is TextView && v.isShown && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /**
     * Set by openRecentlyBoughtList; reading it before that call throws, since it is lateinit.
     */
    private lateinit var activity: OrderListsActivity

    /**
     * Logs Lotte (FSD) in, opens the order lists (choosing Utrecht's store over her delivery address when [inStore]),
     * taps the first (recently bought) and returns its article list once shown.
     */
    private fun openRecentlyBoughtList(inStore: Boolean = false): RecyclerView {
        TestLogin.loginAsLotte()
        if (inStore) {
            val selector = Robolectric.buildActivity(VelviLioActivity::class.java).setup().get()
            val list = selector.findViewById<RecyclerView>(R.id.velviLioListView)
            // Re-run on each wait round: lays out the selector list and returns the child row
            // titled Utrecht, or null while it is not listed.
            val store = {
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 480, 4000)
                (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.velviLioTitle)?.text?.toString() == "Utrecht" }
            }
            TestLogin.waitFor { store() != null }
            // Clicks the row's container when it has one, otherwise the row itself, then confirms
            // and waits for the selector to finish.
            store()!!.let { it.findViewById<View>(R.id.container) ?: it }.performClick()
            selector.findViewById<View>(R.id.velviLioButton).performClick()
            TestLogin.waitFor { selector.isFinishing }
        }
        activity = Robolectric.buildActivity(OrderListsActivity::class.java).setup().get()
        val lists = activity.findViewById<RecyclerView>(R.id.recyclerView)
        TestLogin.waitFor { lists.adapter!!.itemCount > 0 }
        // Without this layout the first holder is not bound and the !! below fails.
        lists.measure(0, 0); lists.layout(0, 0, 480, 4000)
        lists.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        var articles: RecyclerView? = null
        // The article list is looked up again every round because it exists only once the list's
        // screen shows; the wait ends when Appelsap 1 l is among its visible texts.
        TestLogin.waitFor {
            articles = activity.findViewById(R.id.searchRecyclerView)
            articles?.let { "Appelsap 1 l" in texts(it) } ?: false
        }
        return articles!!
    }

    @Test
    fun openingTheRecentlyBoughtListShowsItsArticles() {
        val articles = openRecentlyBoughtList()
        // The message lists every visible text, so a failure shows what the screen held instead.
        assertTrue(texts(articles).toString(), listOf("Water & sap", "Appelsap 1 l").all { it in texts(articles) })
    }

    @Test
    fun aWordTypedInTheListNarrowsItsRows() {
        val articles = openRecentlyBoughtList()
        // No article contains this word, so the list turns empty and the empty state takes over.
        activity.findViewById<EditText>(R.id.searchBarEditText).setText("zzqx")
        val empty = activity.findViewById<EmptyState>(R.id.orderListErrorContainer)
        TestLogin.waitFor { empty.getCurrentState() == EmptyState.State.EMPTY }
        assertTrue(empty.isShown)
        assertFalse("Appelsap 1 l" in texts(articles))
    }

    @Test
    fun anArticleOfTheListGoesOnTheShoppingList() {
        // Shopping in the store, she gets the shopping list (not the delivery basket) on the list's articles.
        val articles = openRecentlyBoughtList(inStore = true)
        // The icon shows once the list has checked, in the background, that the customer may use shopping lists.
        var add: View? = null
        TestLogin.waitFor {
            // Position 1 is the article row, the same one the product-page test shows to be
            // BTY-N200001.
            add = articles.findViewHolderForAdapterPosition(1)?.itemView?.findViewById(R.id.shoppingListAddIcon)
            add?.isShown == true
        }
        assertTrue(add!!.isShown)
        add!!.performClick()

        val manager = get<ShoppingListManager>(ShoppingListManager::class.java)
        TestLogin.waitFor { runBlocking { manager.getItems() }.isNotEmpty() }
        // The added item carries Appelsap's bundle id, which is longer than the article id that
        // the product page receives.
        assertEquals(listOf("BTY-N2000010001"), runBlocking { manager.getItems() }.map { it.selectedBundleId })
    }

    @Test
    fun aRowWhoseListedCountReachesItsBulkLevelShowsTheTagAsReached() {
        // Appelsap is sold cheaper in the store from 2 on.
        addNetBulkLevel("BTY-N200001", 1.19)
        // A listed count of 2 sits exactly at the level's start, and it is stored before the list
        // opens so the row is built with it.
        runBlocking { get<ShoppingListManager>(ShoppingListManager::class.java).addItem(ShoppingListArticle(name = "Appelsap 1 l", count = 2, selectedBundleId = "BTY-N2000010001")) }
        val articles = openRecentlyBoughtList(inStore = true)

        var tag: TextView? = null
        TestLogin.waitFor {
            tag = articles.findViewHolderForAdapterPosition(1)?.itemView?.findViewById(R.id.bulkValidityTag)
            // The wait ends only when the tag is both shown and in white text, the style this test
            // expects for a reached level.
            tag?.isShown == true && tag?.currentTextColor == Color.WHITE
        }
        assertEquals(Color.WHITE, tag!!.currentTextColor)
    }

    @Test
    fun tappingAnArticleOpensItsProductPage() {
        val articles = openRecentlyBoughtList()
        articles.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.articleContainer).performClick()

        val next = Screens.nextStartedActivity(activity)!!
        assertEquals(ProductActivity::class.java.name, next.component!!.className)
        // The product page gets its article through the serializable ProductArgs extra, whose id
        // is the article id.
        assertEquals("BTY-N200001", (next.getSerializableExtra("ProductArgs") as ProductArgs).id)
    }

    @Test
    fun leavingTheListForAnArticleTracksNoFenceViewAsAppearing() {
        val articles = openRecentlyBoughtList()
        // Counted before the tap, so only events the tap queued are checked.
        val before = FlurryAgent.getQueuedEvents().size
        articles.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.articleContainer).performClick()
        assertEquals(ProductActivity::class.java.name, Screens.nextStartedActivity(activity)!!.component!!.className)

        val tracked = FlurryAgent.getQueuedEvents().drop(before)
        // No event queued after leaving the list may be a View.Appear event mentioning
        // availabilityFence.
        assertFalse(tracked.toString(), tracked.any { it.startsWith("View.Appear") && "availabilityFence" in it })
    }
}
