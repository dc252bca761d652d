/*
 * Drives the shopping-list search flow end to end under Robolectric. searchFromTheList logs in and
 * opens the shopping-list tab of NavigationActivity. It taps the tab's search toggle and captures
 * the intent that was started. It then builds ShoppingListSearchActivity from that intent and
 * types a term. The shell controller and the intent stay in fields, so the first test can hand the
 * search screen's result back to the shell and restart it. Results are checked both through the
 * ShoppingListManager taken from Koin and through the tab's rendered rows. Each test calls
 * searchFromTheList first, because that call sets both lateinit fields.
 */
package app.shoppinglist

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import com.pelratro.app.companion.ui.shoppinglist.ShoppingListSearchActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Job: from the shopping-list tab, search the assortment and add a found article (or the typed text) to the list, which shows it on return. */
class AddThroughSearchJobTest : BackendRobolectricTest() {

    private lateinit var shell: ActivityController<NavigationActivity>
    private lateinit var intent: Intent

    /**
     * Reads the view of the fragment the nav host shows as primary. It is null until navigation
     * has settled, so callers either wait on it or use !! only after a wait.
     */
    private fun tab() = (shell.get().supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment?.view

    /** Logs Sanne in, taps search on the shopping-list tab and types [term] into the search screen it opens (the shell stops meanwhile). */
    private fun searchFromTheList(term: String): ShoppingListSearchActivity {
        TestLogin.loginAsSanne()
        shell = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        shell.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_shopping_list
        // Selecting the tab does not show the toggle at once, so the test polls until the toggle
        // is on screen before clicking it.
        TestLogin.waitFor { tab()?.findViewById<View>(R.id.shoppingListSearchToggle)?.isShown == true }
        tab()!!.findViewById<View>(R.id.shoppingListSearchToggle).performClick()
        // Robolectric only records the intent the click starts, so the test fetches that intent
        // and builds the search activity from it by hand.
        intent = Screens.nextStartedActivity(shell.get())!!
        assertEquals(ShoppingListSearchActivity::class.java.name, intent.component!!.className)
        // Stopping the shell matches it going to the background while the search screen is in
        // front, so the later restart runs the shell's return path.
        shell.pause().stop()
        val search = Robolectric.buildActivity(ShoppingListSearchActivity::class.java, intent).setup().get()
        // The screen searches only once it has read, in the background, that the customer may search.
        val screen = search.supportFragmentManager.fragments.filterIsInstance<ShoppingListSearchFragment>().single()
        TestLogin.waitFor { ViewModelProvider(screen)[ShoppingListSearchViewModel::class.java].searchEnabled }
        search.findViewById<EditText>(R.id.toolbarEditText).setText(term)
        return search
    }

    /**
     * Reads the list straight from the manager, blocking the test thread on the suspend getItems.
     */
    private fun listedItems() = runBlocking { get<ShoppingListManager>(ShoppingListManager::class.java).getItems() }

    @Test
    fun aFoundArticleIsAddedToTheShoppingList() {
        val search = searchFromTheList("melk")
        val results = search.findViewById<RecyclerView>(R.id.recyclerView)
        TestLogin.waitFor { results.adapter!!.itemCount > 0 }
        // RecyclerView creates child views only after measure and layout; without this step
        // getChildAt(0) stays null. The 480 by 4000 size leaves room for many rows.
        results.measure(0, 0); results.layout(0, 0, 480, 4000)
        var add: View? = null
        // The icon is assigned inside the wait, so the variable keeps the last child's icon once
        // it becomes visible.
        TestLogin.waitFor { add = results.getChildAt(0)?.findViewById(R.id.shoppingListAddIcon); add?.visibility == View.VISIBLE }
        add!!.performClick()

        TestLogin.waitFor { search.isFinishing }
        assertTrue(search.isFinishing)
        assertEquals(listOf("Volle melk 1 x"), listedItems().map { it.name })

        // Back on the tab, the added article shows at once.
        shadowOf(shell.get()).receiveResult(intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        shell.restart().resume()
        val rows = tab()!!.findViewById<RecyclerView>(R.id.shoppingListRecyclerView)
        // Each poll lays the rows out again, because rows bound after new data appear only after
        // another layout pass.
        val shown = { rows.measure(0, 0); rows.layout(0, 0, 480, 800); rows.isShown && "Volle melk 1 x" in Screens.texts(rows) }
        TestLogin.waitFor(shown)
        assertTrue(shown())
    }

    @Test
    fun typedTextIsAddedAsAFreeTextItem() {
        val search = searchFromTheList("Koffiefilters")
        search.findViewById<View>(R.id.addItemImageView).performClick()

        TestLogin.waitFor { search.isFinishing }
        // A free-text item carries no webshop article, hence the null next to the typed name.
        assertEquals(listOf("Koffiefilters" to null), listedItems().map { it.name to it.webshopArticle })
    }

    @Test
    fun aTermOfTwoLettersIsNotSearched() {
        val results = searchFromTheList("me").findViewById<RecyclerView>(R.id.recyclerView)
        TestLogin.waitFor { results.adapter!!.itemCount > 0 }
        assertEquals(0, results.adapter!!.itemCount)
    }
}
