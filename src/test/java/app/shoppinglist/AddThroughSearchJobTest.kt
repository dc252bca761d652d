package app.shoppinglist

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.shoppinglist.ShoppingListSearchActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job: from the shopping list, search the assortment and add a found article (or the typed text) to the list. */
class AddThroughSearchJobTest : BackendRobolectricTest() {

    /** Logs Sanne in, taps search on the shopping list and types [term] into the search screen it opens. */
    private fun searchFromTheList(term: String): ShoppingListSearchActivity {
        TestLogin.loginAsSanne()
        val list = Robolectric.buildActivity(ShoppingListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewById<View>(R.id.shoppingListSearchToggle).performClick()
        val intent = Screens.nextStartedActivity(list)!!
        assertEquals(ShoppingListSearchActivity::class.java.name, intent.component!!.className)
        val search = Robolectric.buildActivity(ShoppingListSearchActivity::class.java, intent).setup().get()
        // The screen searches only once it has read, in the background, that the customer may search.
        val screen = search.supportFragmentManager.fragments.filterIsInstance<ShoppingListSearchFragment>().single()
        TestLogin.waitFor { ViewModelProvider(screen)[ShoppingListSearchViewModel::class.java].searchEnabled }
        search.findViewById<EditText>(R.id.toolbarEditText).setText(term)
        return search
    }

    private fun listedItems() = runBlocking { get<ShoppingListManager>(ShoppingListManager::class.java).getItems() }

    @Test
    fun aFoundArticleIsAddedToTheShoppingList() {
        val search = searchFromTheList("melk")
        val results = search.findViewById<RecyclerView>(R.id.recyclerView)
        TestLogin.waitFor { results.adapter!!.itemCount > 0 }
        results.measure(0, 0); results.layout(0, 0, 480, 4000)
        var add: View? = null
        TestLogin.waitFor { add = results.getChildAt(0)?.findViewById(R.id.shoppingListAddIcon); add?.visibility == View.VISIBLE }
        add!!.performClick()

        TestLogin.waitFor { search.isFinishing }
        assertTrue(search.isFinishing)
        assertEquals(listOf("Volle melk 1 x"), listedItems().map { it.name })
    }

    @Test
    fun typedTextIsAddedAsAFreeTextItem() {
        val search = searchFromTheList("Koffiefilters")
        search.findViewById<View>(R.id.addItemImageView).performClick()

        TestLogin.waitFor { search.isFinishing }
        assertEquals(listOf("Koffiefilters" to null), listedItems().map { it.name to it.webshopArticle })
    }

    @Test
    fun aTermOfTwoLettersIsNotSearched() {
        val results = searchFromTheList("me").findViewById<RecyclerView>(R.id.recyclerView)
        TestLogin.waitFor { results.adapter!!.itemCount > 0 }
        assertEquals(0, results.adapter!!.itemCount)
    }
}
