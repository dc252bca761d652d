/*
 * Uses the SearchHintManager from the app's Koin graph to check the recent search terms: adding
 * them, reading them back newest first and capped at ten, and deleting one term or all of them.
 */
package app.search

import app.search2.SearchHintManager
import com.pelratro.app.companion.KoinRobolectricTest
import koin.global.GlobalKoinHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Search history as the app's Koin graph builds it: recent terms, newest first, at most ten. */
class SearchHintsTest : KoinRobolectricTest() {

    private val hints by lazy { GlobalKoinHolder.get().koin.get<SearchHintManager>() }

    private fun add(term: String) = runBlocking {
        hints.addToRecentlySearchedArticles(term)
        // The pause keeps consecutive additions apart in time, so the newest-first order does not
        // hinge on equal timestamps.
        Thread.sleep(5)
    }

    @Test
    fun keepsTheTenNewestTermsNewestFirst() = runBlocking {
        (0..10).forEach { add("term $it") }

        val recent = hints.getRecentlySearchedArticles()
        // Eleven terms, 0 to 10, go in; the oldest, term 0, drops out, leaving term 10 down to
        // term 1.
        assertEquals((10 downTo 1).map { "term $it" }, recent)
    }

    @Test
    fun deletesOneTermOrAll() = runBlocking {
        add("milch")
        add("kaffee")
        hints.delete("milch")
        assertEquals(listOf("kaffee"), hints.getRecentlySearchedArticles())

        hints.deleteAll()
        // After deleteAll, no recent terms are reported.
        assertFalse(hints.isRecentSearchTermsAvailable())
    }
}
