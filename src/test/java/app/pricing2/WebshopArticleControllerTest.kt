package app.pricing2

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.ConfigurationModel.Default.Price
import com.pelratro.app.companion.data.storages.models.ConfigurationModel.SearchFilters.Result
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Prices of a web-shop article as the article lists show them (the cheapest bundle, net or gross first). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebshopArticleControllerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** "Vollmilch 3,5 %" of the stand-in's German assortment: a 1 x and a 6 x bundle. */
    private val milk: WebshopArticle = JsonParser.parseString(File("stubs/data/assortment.json").readText())
        .asJsonObject.getAsJsonObject("DE").getAsJsonArray("articles")
        .first { it.asJsonObject.get("shopVariantId").asString == "BTY-X100001" }
        .let { Gson().fromJson(it, WebshopArticle::class.java) }

    private val store = Result(listOf("STORE"), listOf("PICKUP"), null)

    /**
     * Currency EUR with both price types set and the given primary price.
     */
    private fun price(primary: Price.PrimaryPrice) =
        Price("EUR", Price.PriceType(true), Price.PriceType(true), primary)

    /**
     * The formatter takes a Float, so 1.11 is passed as 1.11f; expected amounts go through
     * CompanionCurrency.format, so locale formatting is part of the expected text.
     */
    private fun euro(value: Double) = CompanionCurrency.format(value.toFloat(), "EUR")

    @Test
    fun netCountryShowsTheCheapestBundleNetFirst() {
        val controller = WebshopArticleController(context, milk, false, false, price(Price.PrimaryPrice.NET), store)

        // The preview bundle is the cheaper of the article's two bundles.
        assertEquals("BTY-X1000010001", controller.previewBundle?.shopBundleId)
        // Net price first, followed by a space and the excluding-VAT label.
        assertEquals(euro(1.11) + " " + context.getString(R.string.General_Pricing_ExcludingVat), controller.pricePrimary)
        assertEquals(euro(1.19) + " " + context.getString(R.string.General_Pricing_IncludingVat), controller.priceSecondary)
        // No old price gives an empty string, not null.
        assertEquals("", controller.priceOldPrimary)
    }

    @Test
    fun grossCountryShowsGrossFirst() {
        // Only the primary price type differs from the net test; the two amounts and their labels
        // swap places.
        val controller = WebshopArticleController(context, milk, false, false, price(Price.PrimaryPrice.GROSS), store)

        assertEquals(euro(1.19) + " " + context.getString(R.string.General_Pricing_IncludingVat), controller.pricePrimary)
        assertEquals(euro(1.11) + " " + context.getString(R.string.General_Pricing_ExcludingVat), controller.priceSecondary)
    }

    @Test
    fun anArticleWithoutBundlesShowsNoPrice() {
        // JUnit builds a new test instance for each test, so clearing the parsed article's bundles
        // here does not reach the other tests.
        milk.bundles!!.clear()
        val controller = WebshopArticleController(context, milk, false, false, price(Price.PrimaryPrice.NET), store)

        assertNull(controller.previewBundle)
        // Without a bundle there is nothing to price.
        assertFalse(controller.hasPricing)
    }
}
