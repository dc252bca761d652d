/*
 * Drives SearchActivity through Robolectric against the stubbed backend and reads what the screen
 * shows. Each test logs in or picks a country, opens the search with Screens.openSearch, then
 * types a term and presses Done, or taps a row, chip or hint. No window lays out the
 * RecyclerViews, so the helpers scroll, measure and lay them out by hand before reading a row.
 * They poll with waitFor because results, hints and writes arrive asynchronously. The shopping
 * list, basket, hints or request log are then read back to check what the taps caused.
 */
package app.search

import android.graphics.Color
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.companion.StorageLogger
import app.search2.SearchHintManager
import app.shoppinglist.ShoppingListManager
import app.user.BasketManager
import app.user.CountryManager
import app.user.StoreManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.TestLogin.waitFor
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.domain.models.shoppinglist.ShoppingListArticle
import com.pelratro.app.companion.ui.categories.CategoriesActivity
import com.pelratro.app.companion.ui.login.LoginActivity
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import com.pelratro.app.companion.ui.product.ProductActivity
import com.pelratro.app.companion.ui.search.SearchActivity
import com.pelratro.app.companion.ui.search.hint.SearchHintFragment
import com.pelratro.app.companion.utils.customviews.EmptyState
import androidx.navigation.fragment.NavHostFragment
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Searching the assortment from home's Search entry: results, their product page and row icons and bulk tag, the empty message, the error state, hints and the suggestions asked for, categories, a guest's login suggestion and search. */
class SearchJobTest : StandInApiTest() {

    /**
     * Set at the start of each test; every helper reads from it, so a test must open the search
     * before calling them.
     */
    private lateinit var search: SearchActivity

    private fun input() = search.findViewById<EditText>(R.id.searchBarEditText)

    /** Types [term] into the search field, presses Done and returns the titles of the rows listed. */
    private fun searchFor(term: String): List<String> {
        input().setText(term)
        // The Done action submits the typed term as a search.
        input().onEditorAction(EditorInfo.IME_ACTION_DONE)
        return titles(search.findViewById(R.id.searchRecyclerView))
    }

    /** The titles of [list]'s rows, once it shows any. */
    private fun titles(list: RecyclerView): List<String> {
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Each row is brought into view by row() before its title is read, so lists taller than
        // the laid-out height are read in full.
        return (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.titleTextView).text.toString() }
    }

    /** [list] scrolled to its row [position] (rows may fill the list's height); the row's view. */
    private fun row(list: RecyclerView, position: Int): View {
        // After the scroll, the list is measured and laid out at 480 by 800, since nothing else
        // sizes it here; only then is a holder bound for the position, which the !! relies on.
        list.scrollToPosition(position); list.measure(0, 0); list.layout(0, 0, 480, 800)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The first result row's view [id], once it shows. */
    private fun firstRow(id: Int): View {
        val list = search.findViewById<RecyclerView>(R.id.searchRecyclerView)
        // Waits both for rows and for the requested view to show in the first row, since the row
        // can exist before that view is visible.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 && row(list, 0).findViewById<View>(id).isShown }
        return row(list, 0).findViewById(id)
    }

    /**
     * A finger's tap puts the window in touch mode, where a field that gives up its focus takes none back
     * (out of it the first focusable view, the search field, would); the host's window manager never enters it.
     */
    private fun enterTouchMode(view: View) {
        val root = view.rootView.parent
        // The view root is the root view's parent; its touch-mode method is not public, so it is
        // made accessible and invoked by reflection with true.
        root.javaClass.getDeclaredMethod("ensureTouchModeLocally", Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(root, true)
    }

    /**
     * Names of the articles now on the shopping list, read through ShoppingListManager.
     */
    private fun listed() = runBlocking { get<ShoppingListManager>(ShoppingListManager::class.java).getItems() }.map { it.name }

    @Test
    fun twoSearchesListTheirArticlesAndAResultOpensItsProductPage() {
        TestLogin.loginAsSanne()
        search = Screens.openSearch()

        // Two searches in a row: the first row of the melk results, then the only row of the kaas
        // results.
        assertEquals("Volle melk 1 x", searchFor("melk").first())
        assertEquals(listOf("Jonge kaas, plakken 500 g"), searchFor("kaas"))
        firstRow(R.id.articleContainer).performClick()

        // The tap on the first row's article container starts ProductActivity, with ProductArgs
        // naming the tapped article.
        val page = Screens.nextStartedActivity(search)!!
        assertEquals(ProductActivity::class.java.name, page.component!!.className)
        assertEquals("BTY-N100003", (page.getSerializableExtra("ProductArgs") as ProductArgs).id)
    }

    @Test
    fun aWordThatFindsNothingShowsTheEmptyMessage() {
        TestLogin.loginAsSanne()
        search = Screens.openSearch()
        input().setText("zzz")
        input().onEditorAction(EditorInfo.IME_ACTION_DONE)

        val empty = search.findViewById<EmptyState>(R.id.searchErrorContainer)
        // The empty state changes asynchronously after the search returns, so its state is polled
        // before being checked.
        waitFor { empty.getCurrentState() == EmptyState.State.EMPTY }
        assertEquals(EmptyState.State.EMPTY, empty.getCurrentState())
        assertTrue(empty.isShown)
    }

    @Test
    fun aTappedHintIsSearched() {
        TestLogin.loginAsSanne()
        search = Screens.openSearch()
        searchFor("melk")
        searchFor("kaas")
        // Hints come newest first, so the second search, kaas, precedes melk.
        assertEquals(listOf("kaas", "melk"), runBlocking { get<SearchHintManager>(SearchHintManager::class.java).getRecentlySearchedArticles() })

        input().setText("")
        // An empty, focused field makes the SearchFragment show a SearchHintFragment in its child
        // fragment manager.
        input().requestFocus()
        val screen = search.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single().childFragmentManager
        waitFor { screen.fragments.singleOrNull { it is SearchHintFragment }?.view != null }
        val hints = screen.fragments.single().requireView().findViewById<RecyclerView>(R.id.recentlySearchedRecylcerView)
        // Returns the index of the hint row reading melk, or null while none does; each candidate
        // row is laid out by row() before its text is read.
        val melk = { (0 until (hints.adapter?.itemCount ?: 0)).firstOrNull { row(hints, it).findViewById<TextView>(R.id.item).text.toString() == "melk" } }
        waitFor { melk() != null }
        // Typing narrows the hints to melk, whose row moves up without being bound again.
        input().setText("m")
        // After typing "m" only melk remains, so melk() now returns 0.
        waitFor { hints.adapter!!.itemCount == 1 }
        // Touch mode is entered just before the tap, so the row's click does not hand focus back
        // to the search field.
        enterTouchMode(input())
        row(hints, melk()!!).performClick()

        // Tapping the hint fills the field with its term and searches it, and the hint fragment is
        // removed once results show.
        waitFor { input().text.toString() == "melk" }
        assertEquals("Volle melk 1 x", titles(search.findViewById(R.id.searchRecyclerView)).first())
        waitFor { screen.fragments.isEmpty() }
        assertTrue(screen.fragments.isEmpty())
    }

    @Test
    fun typedTextAsksForSuggestionsInTheCustomersStore() {
        TestLogin.loginAsSanne()
        search = Screens.openSearch()
        input().setText("kaas")

        // The app's request log shows each call it made.
        val log = File(StorageLogger.getExternalFilesDirectory(search), "log.txt")
        // Collects the logged GET lines to the suggestions endpoint whose query is kaas, reading
        // the file afresh on each call.
        val asked = { log.readLines().filter { "--> GET" in it && "/suggestions?" in it && "query=kaas" in it } }
        waitFor { asked().isNotEmpty() }
        val store = get<StoreManager>(StoreManager::class.java).getEffectiveStoreId()
        // Every matching request must carry the same store parameter, the customer's effective
        // store: with store id S, the distinct list is exactly ["store=S"].
        assertEquals(listOf("store=$store"), asked().map { Regex("store=[^&]*").find(it)!!.value }.distinct())
    }

    @Test
    fun anEmptyQueryListsTheWholeAssortmentAndACategoryFromTheChipNarrowsIt() {
        TestLogin.loginAsSanne()
        search = Screens.openSearch()
        // An empty term returns all four articles and stores no hint.
        assertEquals(4, searchFor("").size)
        assertFalse(runBlocking { get<SearchHintManager>(SearchHintManager::class.java).isRecentSearchTermsAvailable() })

        search.findViewById<View>(R.id.searchCategoryChip).performClick()
        // The chip starts CategoriesActivity for a result; Robolectric only records that start, so
        // the test builds the activity from the recorded intent.
        val request = shadowOf(search).nextStartedActivityForResult
        assertEquals(CategoriesActivity::class.java.name, request.intent.component!!.className)
        val categories = Robolectric.buildActivity(CategoriesActivity::class.java, request.intent).setup().get()
        val list = categories.findViewById<RecyclerView>(R.id.categoriesRecyclerView)
        // The list is laid out 2000 high so all category rows become children, then the row named
        // Zuivel is tapped.
        waitFor { list.measure(0, 0); list.layout(0, 0, 480, 2000); list.childCount > 1 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.categoryName).text.toString() == "Zuivel" }.performClick()
        categories.findViewById<View>(R.id.applyButton).performClick()
        waitFor { categories.isFinishing }
        // The categories screen's result code and intent are handed back to the search by hand,
        // which then searches within that category.
        shadowOf(search).receiveResult(request.intent, shadowOf(categories).resultCode, shadowOf(categories).resultIntent)

        // The category narrows the whole assortment of four articles to its three.
        assertEquals(listOf("Volle melk 1 x", "Halfvolle melk 1 x", "Jonge kaas, plakken 500 g"), titles(search.findViewById(R.id.searchRecyclerView)))
    }

    @Test
    fun aRowsListIconPutsTheArticleOnTheShoppingList() {
        TestLogin.loginAsSanne()
        search = Screens.openSearch()
        searchFor("kaas")
        // The row's list icon adds the article to the shopping list, which is polled until it
        // lists the article.
        firstRow(R.id.shoppingListAddIcon).performClick()

        waitFor { listed().isNotEmpty() }
        assertEquals(listOf("Jonge kaas, plakken 500 g"), listed())
    }

    @Test
    fun aRowWhoseListedCountReachesItsBulkLevelShowsTheTagAsReached() {
        // Jonge kaas is sold cheaper from 2 on.
        addNetBulkLevel("BTY-N100003", 3.49)
        TestLogin.loginAsSanne()
        // Two pieces are listed before the search, reaching the bulk level, so the row's tag is
        // drawn as reached, with white text.
        runBlocking { get<ShoppingListManager>(ShoppingListManager::class.java).addItem(ShoppingListArticle(name = "Jonge kaas, plakken 500 g", count = 2, selectedBundleId = "BTY-N1000030001")) }
        search = Screens.openSearch()
        searchFor("kaas")

        val tag = firstRow(R.id.bulkValidityTag) as TextView
        // The tag's colour is set after the listed count is read, so it is polled.
        waitFor { tag.currentTextColor == Color.WHITE }
        assertEquals(Color.WHITE, tag.currentTextColor)
    }

    @Test
    fun aDeliveryCustomersRowBasketIconPutsTheArticleInTheBasket() {
        // The country is set and the stores reloaded before the delivery customer logs in.
        get<CountryManager>(CountryManager::class.java).setCountryCode("NL")
        runBlocking { get<StoreManager>(StoreManager::class.java).refreshStores() }
        TestLogin.loginAsLotte()
        search = Screens.openSearch()
        searchFor("appelsap")
        firstRow(R.id.basketIcon).performClick()

        // Reloads the basket on each call and takes its articles, empty when there are none.
        val cart = { runBlocking { get<BasketManager>(BasketManager::class.java).refresh() }.blockingFirst().articles.orEmpty() }
        waitFor { cart().isNotEmpty() }
        // One unit of the tapped article's bundle is in the basket.
        assertEquals(mapOf("BTY-N2000010001" to 1f), cart().associate { it.shopBundleId to it.quantity })
    }

    @Test
    fun aGuestIsSuggestedToLogInOnTheShoppingListAndTheSearchAndFindsArticles() {
        get<CountryManager>(CountryManager::class.java).setCountryCode("NL")
        // The list suggests logging in once it holds something.
        runBlocking { get<ShoppingListManager>(ShoppingListManager::class.java).addItem(ShoppingListArticle(name = "Koffiefilters", count = 1)) }
        // The navigation shell is built directly with no one logged in, and its shopping list tab
        // is selected.
        val shell = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        shell.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.main_menu_shopping_list
        // Read anew on each call, since the tab's fragment and its view exist only after
        // navigation has run.
        val tab = { (shell.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment).childFragmentManager.primaryNavigationFragment?.view }
        // The list shows at once; the suggestion follows once the list's content and the login state are read.
        waitFor { tab()?.findViewById<View>(R.id.loginSuggestion)?.isShown == true }
        assertTrue(tab()!!.findViewById<View>(R.id.loginSuggestion).isShown)
        tab()!!.findViewById<View>(R.id.loginButton).performClick()
        // The suggestion's login button starts LoginActivity.
        assertEquals(LoginActivity::class.java.name, Screens.nextStartedActivity(shell)?.component?.className)

        search = Screens.openSearch()
        val suggestion = search.findViewById<View>(R.id.loginSuggestion)
        waitFor { suggestion.isShown }
        // Hide for now hides the search screen's suggestion at once.
        search.findViewById<View>(R.id.hideForNowButton).performClick()
        assertFalse(suggestion.isShown)
        // The search is open to guests too (NL sets no availability rule for it).
        assertEquals(listOf("Jonge kaas, plakken 500 g"), searchFor("kaas"))
    }

    @Test
    fun aSearchTheStandInCannotAnswerShowsTheErrorState() {
        get<CountryManager>(CountryManager::class.java).setCountryCode("NL")
        search = Screens.openSearch()
        // The stub is stopped after the search opens, so only the search request itself fails,
        // which the screen shows as its error state.
        stub.stop()
        input().setText("kaas")
        input().onEditorAction(EditorInfo.IME_ACTION_DONE)

        val error = search.findViewById<EmptyState>(R.id.searchErrorContainer)
        waitFor { error.getCurrentState() == EmptyState.State.ERROR }
        assertTrue(error.isShown)
    }
}
