package app.shoppinglist

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/** Keeping a shopping list: an item added from another screen is listed, and ticking it off is stored. */
class ShoppingListJobTest : BackendRobolectricTest() {

    @Before
    fun startBackend() { backend = BackendStub.start().pointAppAt() }

    private fun settle() {
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
    }

    @Test
    fun anAddedArticleIsListedAndCanBeTickedOff() {
        val manager = get<ShoppingListManager>(ShoppingListManager::class.java)
        runBlocking { manager.addItem(ShoppingListArticle(name = "Vollmilch 3,5 %", count = 2)) }

        val activity = Robolectric.buildActivity(ShoppingListActivity::class.java).setup().get()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.shoppingListRecyclerView)
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        val row = list.getChildAt(0)
        assertEquals("Vollmilch 3,5 %", row.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("2", row.findViewById<TextView>(R.id.count).text.toString())

        row.performClick()
        settle()
        assertEquals(true, runBlocking { manager.getItems() }.single().checked)
    }
}
