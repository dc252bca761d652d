/*
 * Taps hotspots on an e-catalogue's cover page and checks what the tap starts. tapHotspot sets the
 * country, loads the cloud configuration and opens the catalogue list. It lays the list out by
 * hand, taps its second row and builds RenmeBexActivity from the intent that tap starts. It then
 * waits until the cover's hotspot layer holds three hotspots and product 9002 is in the
 * repository, and sends a down and an up touch at the chosen hotspot's centre. The tests check the
 * started intent: the product page with its ProductArgs, or a view intent for a link.
 */
package com.pelratro.app.companion.ui.valtetro

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.catalogue.api.ECataloguesRepository
import app.renmebex.hotspot.HotspotItem
import app.user.CloudConfigurationManager
import app.user.CountryManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin.waitFor
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.ui.product.ProductActivity
import com.pelratro.app.companion.ui.promotion.catalogues.CatalogueActivity
import com.pelratro.app.companion.ui.valtetro.views.PageView
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** An e-catalogue page's hotspots, tapped: a product hotspot opens that product, a link hotspot its page. */
class HotspotProductTest : BackendRobolectricTest() {

    /** Opens "Week 50" from the catalogue list and taps its cover's hotspot [id]; returns the screen it opens. */
    private fun tapHotspot(id: Long): Intent? {
        GlobalContext.get().get<CountryManager>().setCountryCode("NL")
        // The configuration metadata is fetched before the catalogue list is built.
        runBlocking { GlobalContext.get().get<CloudConfigurationManager>().getCloudConfigurationMetadata() }
        val catalogues = Robolectric.buildActivity(CatalogueActivity::class.java).setup().get()
        val list = catalogues.findViewById<RecyclerView>(R.id.catalogueRecyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        // Without a window the RecyclerView has no size and binds no rows. An unspecified measure
        // and a 1080 by 10,000 px layout make it create rows, so getChildAt(1) exists.
        list.measure(0, 0); list.layout(0, 0, 1080, 10_000)
        list.getChildAt(1).findViewById<View>(R.id.catalogueInnerItem).performClick() // "Week 50"
        val activity = Robolectric.buildActivity(RenmeBexActivity::class.java, shadowOf(catalogues).nextStartedActivity).setup().get()
        val pages = activity.findViewById<ViewPager>(R.id.viewPager)

        // The cover page's image comes from the stand-in; its hotspots are laid over it once it shows.
        val cover = { (0 until pages.childCount).map { pages.getChildAt(it) }.filterIsInstance<PageView>().firstOrNull() }
        // The hotspot layer is the cover's second child. The nullable cast gives null when there
        // is no cover yet, and throws if that child is not a ViewGroup.
        val layer = { cover()?.getChildAt(1) as ViewGroup? }
        val repository = GlobalContext.get().get<ECataloguesRepository>()
        // The page lays its hotspots again when its size settles, so they are read in one go.
        var shown: List<HotspotItem> = emptyList()
        // Records the layer's left and top inside the cover, so hotspot positions given relative
        // to the layer can be shifted into the cover's coordinates.
        var origin = 0 to 0
        waitFor {
            val hotspots = layer()?.let { l -> origin = l.left to l.top; (0 until l.childCount).mapNotNull { l.getChildAt(it) as HotspotItem? } }
            shown = hotspots.orEmpty()
            // One poll checks both the hotspot count and the repository, so the tap is not sent
            // before product 9002 is loaded.
            shown.size == 3 && runBlocking { repository.getRenmeBexProduct(9002) } != null
        }
        val hotspot = shown.single { it.hotspotId == id }
        // The tap lands at the hotspot's centre. For example, origin (0, 100), position (200, 300)
        // and size 80×40 give x = 0 + 200 + 40 = 240 and y = 100 + 300 + 20 = 420.
        val x = origin.first + hotspot.position.x + hotspot.size.width / 2f
        val y = origin.second + hotspot.position.y + hotspot.size.height / 2f
        val time = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point, 50 ms apart, form a tap. Both go to the cover, whose
        // own touch handling finds the hotspot under that point.
        cover()!!.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        cover()!!.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // peekNextStartedActivity waits without taking the intent off the queue, so the return
        // line can still take it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun tappingAProductHotspotOpensTheProduct() {
        val next = tapHotspot(73) // milk
        assertEquals(ProductActivity::class.java.name, next?.component?.className)
        assertEquals("BTY-N100001", (next!!.getSerializableExtra("ProductArgs") as ProductArgs).id)
    }

    @Test
    fun tappingALinkHotspotOpensItsPage() {
        val next = tapHotspot(72) // recipes
        assertEquals(Intent.ACTION_VIEW, next?.action)
        assertEquals("https://recipes.companion.test/", next?.dataString)
    }
}
