/*
 * Calls the WebshopApi client directly, built the way the app builds it, and checks the responses
 * the stubbed backend gives for search and for customer lists. Each request first obtains a bearer
 * token through AuthApi and passes it as the authorization argument.
 */
package app.search

import app.auth.api.AuthApi
import app.webshop2.WebshopApi
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.StandInApiTest
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.services.webshop.models.WebshopLocale
import config.ServerUrls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The web-shop calls of search and order lists, as the app's WebshopApi client makes them, against the stand-in. */
class AssortmentSearchApiTest : StandInApiTest() {

    /**
     * Created on first use with an IO coroutine scope, the product Gson and the API URL from the
     * debug preferences, so it targets the backend those preferences name.
     */
    private val webshop by lazy {
        ApiClient<WebshopApi>().createClient(CoroutineScope(Dispatchers.IO), ServerUrls(debugPreferences()).getApiUrl(),
            ApiClient.createProductGson(), WebshopApi::class.java)
    }

    /**
     * Returns "Bearer " followed by a token fetched afresh on each call.
     */
    private fun bearer() = runBlocking {
        "Bearer " + api(AuthApi::class.java).fetchAccessToken(
            "password", "M_APP", "secret", "DE", "anna.schmidt@companion.test", "Anna-2024!", "CUST",
        ).getBodyOrThrow().accessToken
    }

    /**
     * Only the query and filters vary; filters are "key:value" strings, and a null query searches
     * without a term.
     */
    private fun search(query: String?, filters: List<String> = emptyList()) = runBlocking {
        webshop.searchArticles("de", bearer(), true, 10, WebshopLocale("de"), 1, query, filters, null, emptyMap())
    }

    @Test
    fun searchFindsTheArticlesOfTheTermWithTheirCategories() {
        val result = search("milch").getBodyOrThrow()

        assertEquals(listOf("Vollmilch 3,5 %", "Fettarme Milch 1,5 %"), result.results.map { it.name })
        // totalCount matches the two returned results, and the first result carries two bundles.
        assertEquals(2, result.totalCount)
        assertEquals(listOf("Molkereiprodukte"), result.categories!!.children.map { it.name })
        assertEquals(2, result.results.first().bundles!!.size)
    }

    @Test
    fun promotionAndCategoryFiltersNarrowTheSearch() {
        val result = search(null, listOf("promotion:true", "category:2")).getBodyOrThrow()

        // The two filters together leave a single article.
        assertEquals(listOf("Apfelschorle 0,5 l"), result.results.map { it.name })
    }

    @Test
    fun aCustomerSeesOnlyTheirOwnLists() = runBlocking {
        val token = bearer()
        // getShoppingLists returns an Rx stream, and blockingFirst waits for its first item.
        val lists = webshop.getShoppingLists(token, "1234567")!!.blockingFirst()!!.lists!!
        assertEquals(listOf("Wochenbestellung", "Bar"), lists.map { it.name })
        assertEquals(2, webshop.getCipList(token, "1234567").getBodyOrThrow().articleCount)

        // Asking for another customer number's list with this customer's token yields a Failure
        // instead of a body.
        val other = webshop.getRecentlyBoughtList(token, "7654321")
        assertTrue(other is ApiResult.Failure)
    }
}
