package app.search

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search2.SearchHintManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.search.SearchActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric

/** Searching the assortment from the search screen: the typed term is sent and its articles are listed. */
class SearchJobTest : BackendRobolectricTest() {

    @Before
    fun logIn() {
        TestLogin.loginAsSanne()
    }

    /** Types [term] into the search field, presses Done and returns the number of listed articles and the first row's title. */
    private fun searchFor(term: String): Pair<Int, String> {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.searchBarEditText)
        input.setText(term)
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val list = activity.findViewById<RecyclerView>(R.id.searchRecyclerView)
        TestLogin.waitFor { list.adapter!!.itemCount > 0 }
        list.measure(0, 0); list.layout(0, 0, 480, 4000)
        return list.adapter!!.itemCount to list.getChildAt(0).findViewById<TextView>(R.id.titleTextView).text.toString()
    }

    @Test
    fun aTermListsItsArticlesAndIsRemembered() {
        assertEquals(2 to "Volle melk 1 x", searchFor("melk"))
        assertEquals(listOf("melk"), runBlocking { get<SearchHintManager>(SearchHintManager::class.java).getRecentlySearchedArticles() })
    }

    @Test
    fun anEmptyQueryListsTheWholeAssortmentAndIsNotRemembered() {
        assertEquals(4, searchFor("").first)
        assertFalse(runBlocking { get<SearchHintManager>(SearchHintManager::class.java).isRecentSearchTermsAvailable() })
    }
}
