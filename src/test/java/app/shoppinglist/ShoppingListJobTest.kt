/*
 * Checks the shopping list screen against ShoppingListManager. An item is added through the
 * manager before ShoppingListActivity is built. The first row must then show the item's name and
 * count, and clicking the row must set checked on the stored item. Each test first starts a
 * BackendStub and points the app at it.
 */
package app.shoppinglist

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin.waitFor
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import stubs.backend.BackendStub

/** Keeping a shopping list: an item added from another screen is listed, and ticking it off is stored. */
class ShoppingListJobTest : BackendRobolectricTest() {

    @Before
    fun startBackend() { backend = BackendStub.start().pointAppAt() }

    @Test
    fun anAddedArticleIsListedAndCanBeTickedOff() {
        val manager = get<ShoppingListManager>(ShoppingListManager::class.java)
        runBlocking { manager.addItem(ShoppingListArticle(name = "Vollmilch 3,5 %", count = 2)) }

        val activity = Robolectric.buildActivity(ShoppingListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.shoppingListRecyclerView)
        // Rows exist only after measure and layout, so each poll lays the list out again until a
        // child is present.
        waitFor { list.measure(0, 0); list.layout(0, 0, 480, 800); list.childCount > 0 }
        val row = list.getChildAt(0)
        assertEquals("Vollmilch 3,5 %", row.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("2", row.findViewById<TextView>(R.id.count).text.toString())

        row.performClick()
        // The click stores the change asynchronously, so the wait rereads the items until the
        // single one is checked.
        waitFor { runBlocking { manager.getItems() }.singleOrNull()?.checked == true }
        assertEquals(true, runBlocking { manager.getItems() }.single().checked)
    }
}
