/*
 * Checks ProductActivity for an anonymous user of the Dutch store. open builds the activity from
 * an intent carrying ProductArgs with the article id, then waits until the bundles container has
 * rows, because the product loads in the background. The tests then read the title, the bundle
 * rows, the image pager and the nutrition tab, or click an image and follow the FullScreenActivity
 * it starts. texts collects the text of visible TextViews under a view, depth-first, so a price
 * can be looked for inside a single bundle row.
 */
package com.pelratro.app.companion.ui.product

import com.pelratro.app.companion.TestLogin.waitFor
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.user.CountryManager
import com.google.android.material.tabs.TabLayout
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.data.services.webshop.models.CompanionCurrency
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.product.ProductArgs
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The product page (anonymous user, Dutch store): bundles, prices, images, nutrition. */
class ProductActivityTest : BackendRobolectricTest() {

    @Before
    fun startBackend() {
        // The country is set before any activity is built, so the product is fetched for the Dutch
        // store.
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
    }

    private fun open(id: String): ProductActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductActivity::class.java)
            .putExtra("ProductArgs", ProductArgs(Feature.Promotions, 0, id, productName = id, promotionSearch = true))
        val activity = Robolectric.buildActivity(ProductActivity::class.java, intent).setup().get()
        val rows = activity.findViewById<LinearLayout>(R.id.productBundlesContainer)
        // For BTY-N999999 the container stays empty. That test needs this wait to give up without
        // failing, since it asserts 0 rows afterwards.
        waitFor { rows.childCount != 0 }
        return activity
    }

    /**
     * Only a TextView's own visibility is checked, so a visible TextView inside a hidden parent is
     * still collected.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsBundlesWithPricesImagesAndNutrition() {
        val activity = open("BTY-N100001")

        assertEquals("Volle melk 1 x", activity.findViewById<TextView>(R.id.productTitleView).text.toString())
        val rows = activity.findViewById<LinearLayout>(R.id.productBundlesContainer)
        assertEquals(2, rows.childCount)
        // Formatting through CompanionCurrency with EUR keeps the expected text in step with the
        // formatter's symbol and separator. contains allows other text around the price. Child
        // index 1 is the second bundle row.
        assertTrue(texts(rows.getChildAt(1)).any { it.contains(CompanionCurrency.format(6.30f, "EUR")) })
        assertEquals(2, activity.findViewById<ViewPager>(R.id.productImagesViewPager).adapter!!.count)

        val tabs = activity.findViewById<TabLayout>(R.id.productInfoTabLayout)
        assertEquals(View.VISIBLE, tabs.visibility)
        // Index 1 is the second tab, which this test expects to hold the nutrition list. The
        // looper is idled so the tab switch has run before the list is checked.
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val nutrition = activity.findViewById<RecyclerView>(R.id.productNutritionalRecyclerView)
        assertEquals(View.VISIBLE, nutrition.visibility)
        assertTrue(nutrition.adapter!!.itemCount > 0)
    }

    @Test
    fun promotedBundleShowsItsFormerPriceStruckThrough() {
        val row = open("BTY-N100002").findViewById<LinearLayout>(R.id.productBundlesContainer).getChildAt(0)

        val before = row.findViewById<TextView>(R.id.productBundlePricePrimaryBefore)
        assertEquals(View.VISIBLE, before.visibility)
        assertTrue(before.text.contains(CompanionCurrency.format(1.15f, "EUR")))
        // STRIKE_THRU_TEXT_FLAG is a single bit in paintFlags. Masking with and then comparing to
        // 0 tests that bit alone, whatever other flags are set.
        assertTrue(before.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG != 0)
    }

    @Test
    fun tappingAnImageOpensItFullScreen() {
        val activity = open("BTY-N100001")
        val pager = activity.findViewById<ViewPager>(R.id.productImagesViewPager)
        // The ViewPager adds its page views only once it has been measured and laid out. 480 by
        // 480 gives the first page a size, so its image view exists to be clicked.
        pager.measure(0, 0); pager.layout(0, 0, 480, 480)
        pager.getChildAt(0).findViewById<View>(R.id.image).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FullScreenActivity::class.java.name, next.component!!.className)
        // Either image may end up as the first page, so the extra may name either of the article's
        // two files.
        assertTrue(next.getStringExtra("image") in listOf("media/nl/volle-melk-voor.jpg", "media/nl/volle-melk-achter.jpg"))
        // Building FullScreenActivity from the captured intent checks that it starts with that
        // extra without throwing.
        Robolectric.buildActivity(FullScreenActivity::class.java, next).setup()
    }

    @Test
    fun anArticleTheShopDoesNotKnowShowsNoBundles() {
        val activity = open("BTY-N999999")

        assertEquals(0, activity.findViewById<LinearLayout>(R.id.productBundlesContainer).childCount)
        assertEquals("BTY-N999999", activity.findViewById<TextView>(R.id.productTitleView).text.toString())
    }
}
