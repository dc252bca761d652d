/*
 * Checks how HotspotFactory turns catalogue page hotspots into views. A hotspot's position is
 * stored as fractions of the page. createHotspot receives the page size in pixels (800 by 1000
 * here) and returns a view whose position, size and margin are those fractions scaled to pixels.
 * The hotspot type decides which view class is returned and whether it reacts to taps.
 */
package app.renmebex

import android.view.View
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import app.renmebex.hotspot.HotspotDrawView
import app.renmebex.hotspot.HotspotFactory
import app.renmebex.hotspot.HotspotView
import app.renmebex.hotspot.HotspotWrapperView
import com.pelratro.app.companion.domain.models.valtetro.HotspotType
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexHotspot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** E-catalogue pages: each hotspot of a page becomes a view placed as a fraction of the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HotspotFactoryTest {

    private val factory = HotspotFactory(RuntimeEnvironment.getApplication())

    /**
     * Every field except the type is fixed, so only the type varies between calls.
     */
    private fun hotspot(type: HotspotType) = RenmeBexHotspot(
        id = 7, type = type, url = "https://example.invalid/page", isIconVisible = true,
        position = RenmeBexHotspot.Position(left = 0.25f, top = 0.1f, width = 0.5f, height = 0.2f, iconLeft = 0.5f, iconTop = 0.5f),
        hotspotProducts = null, pageNumber = 1,
    )

    @Test
    fun placesHotspotsAsFractionsOfThePage() {
        val item = factory.createHotspot(800, 1000, hotspot(HotspotType.ExternalLink))
        assertTrue(item is HotspotView)
        // x is left 0.25 × width 800 = 200 and y is top 0.1 × height 1000 = 100; width 0.5 × 800 =
        // 400 and height 0.2 × 1000 = 200, so the area spans 200..600 across and 100..300 down.
        assertEquals(200, item.position.x)
        assertEquals(100, item.position.y)
        assertEquals(400, item.size.width)
        assertEquals(200, item.size.height)
        val params = (item as View).layoutParams as ViewGroup.MarginLayoutParams
        // The view's left margin carries the same 200 px x position.
        assertEquals(200, params.leftMargin)
        assertTrue(item.isTappable())
        // A tap inside the area (with its small tolerance) hits, one far outside misses
        assertTrue(item.containsPoint(205f, 150f))
        // 700 lies beyond the right edge at 600, so the point misses.
        assertFalse(item.containsPoint(700f, 150f))
    }

    @Test
    fun picksTheViewByHotspotType() {
        assertTrue(factory.createHotspot(800, 1000, hotspot(HotspotType.PageReference)) is HotspotDrawView)
        val product = factory.createHotspot(800, 1000, hotspot(HotspotType.Product))
        // Checked by simple class name rather than by type.
        assertEquals("ProductHotspotView", product::class.simpleName)
        val video = factory.createHotspot(800, 1000, hotspot(HotspotType.Video))
        assertTrue(video is HotspotWrapperView)
        // A video hotspot comes wrapped in a HotspotWrapperView that does not take taps itself.
        assertFalse(video.isTappable())
    }
}
