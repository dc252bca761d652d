package app.catalogue

import app.catalogue.api.ApiKeyCatalogueService
import app.catalogue.api.CatalogueFilterService
import app.catalogue.api.CatalogueService
import com.pelratro.app.companion.data.api.ApiClient
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.StandInApiTest
import config.ServerUrls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Leaflets and e-catalogues: the catalogue list of a day and a publication's pages and hotspots. */
class CatalogueServicesTest : StandInApiTest() {

    /** Built as the app's definitions build them: ApiClient with the catalogues' Gson. */
    private fun <T> catalogueApi(clazz: Class<T>): T =
        ApiClient<T>().createClient(CoroutineScope(Dispatchers.IO), ServerUrls(debugPreferences()).getApiUrl(), ApiClient.createCataloguesGson(), clazz)

    @Test
    fun listsTheCataloguesValidOnTheDay() = runBlocking {
        val result = catalogueApi(CatalogueFilterService::class.java)
            .getCatalogueFilter(listOf("weekly"), emptyMap(), emptyMap(), "14-12-2026", 600)
        // The cast fails the test if the call did not succeed.
        val catalogues = (result as ApiResult.Success).body.list
        assertEquals(listOf("Week 50"), catalogues.map { it.name })
        assertEquals("week-50", catalogues.single().slug)
        assertTrue(catalogues.single().validTo != null)
    }

    @Test
    fun datesReadAtOnceKeepTheirDays() {
        // The catalogue screen's requests run in parallel and read their dates through one Gson.
        val gson = ApiClient.createCataloguesGson()
        // 28 day strings padded to two digits ("%02d" turns 1 into "01"), in the same dd-MM-yyyy
        // pattern used to format them back below.
        val days = (1..28).map { "%02d-12-2026".format(it) }
        val json = gson.toJson(days)
        val readers = Executors.newFixedThreadPool(8)
        // Eight tasks of 100 parses each, 800 in all, share the one Gson; each parse formats with
        // its own SimpleDateFormat, so only the Gson is shared.
        val reads = readers.invokeAll((1..8).map {
            Callable { (1..100).map { gson.fromJson(json, Array<Date>::class.java).map(SimpleDateFormat("dd-MM-yyyy")::format) } }
        })
        readers.shutdown()
        // get() rethrows a task's exception; every parse must give back all 28 days in order.
        reads.flatMap { it.get() }.forEach { assertEquals(days, it) }
    }

    @Test
    fun readsAPublicationsSpreadsAndHotspots() = runBlocking {
        val slug = (catalogueApi(CatalogueService::class.java).getPublication("weekly", "week-50") as ApiResult.Success).body
        assertEquals(5001, slug.config.publicationId)
        // The first spread has one page, the second two.
        assertEquals(listOf(1, 2), slug.spreads.map { it.pages.size })
        val apples = slug.spreads.first().hotspots.first()
        assertEquals(listOf(9001L), apples.products!!.map { it.id })
        // An unknown slug comes back as a failure.
        assertTrue(catalogueApi(CatalogueService::class.java).getPublication("weekly", "week-99").isFailure)
        // The keyed service needs its key
        assertTrue(catalogueApi(ApiKeyCatalogueService::class.java).getPublicationWithKey("", "weekly", "week-50").isFailure)
        // The same request with a non-empty key succeeds.
        assertTrue(catalogueApi(ApiKeyCatalogueService::class.java).getPublicationWithKey("key", "weekly", "week-50").isSuccess)
    }
}
