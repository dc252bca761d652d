/*
 * Builds the on-screen item for one page hotspot by scaling the domain hotspot's position and size
 * fields by the page's pixel width and height. The hotspot type picks which view class wraps a
 * HotspotModel built from those values. Every branch places the icon anchor at (0.5, 0.5), and the
 * fallback branch leaves icon visibility at the model's default of true.
 */
package app.renmebex.hotspot

import android.content.Context
import com.pelratro.app.companion.domain.models.valtetro.RenmeBexHotspot
import com.pelratro.app.companion.domain.models.valtetro.HotspotType
import ui.state.IconPosition
import ui.state.Point
import ui.state.Size

class HotspotFactory(private val context: Context) {
    fun createHotspot(pageWidth: Int, pageHeight: Int, hotspot: RenmeBexHotspot): HotspotItem {
        // Left and top are multiplied by the page size, so left 0.25 on a 1000-pixel-wide page
        // gives x 250.
        val position = Point(hotspot.position.left * pageWidth, hotspot.position.top * pageHeight)
        val size = computeScaledSize(hotspot, pageWidth, pageHeight)
        val iconPosition = IconPosition(0.5f, 0.5f)

        return when (hotspot.type) {
            HotspotType.ExternalLink -> HotspotView(
                context,
                HotspotModel(hotspot.id, hotspot.type, position, iconPosition, size, hotspot.isIconVisible)
            )

            HotspotType.Product -> ProductHotspotView(
                context,
                HotspotModel(hotspot.id, hotspot.type, position, iconPosition, size, hotspot.isIconVisible)
            )

            HotspotType.Image -> ImageHotspotView(
                context,
                HotspotModel(hotspot.id, hotspot.type, position, iconPosition, size, hotspot.isIconVisible),
                listOf(hotspot.url.toString())
            )

            HotspotType.SlideShow -> ImageHotspotView(
                context,
                HotspotModel(hotspot.id, hotspot.type, position, iconPosition, size, hotspot.isIconVisible),
                hotspot.slideshowItems ?: emptyList()
            )

            HotspotType.PageReference -> HotspotDrawView(
                context,
                HotspotModel(hotspot.id, hotspot.type, position, iconPosition, size, hotspot.isIconVisible)
            )

            else -> HotspotWrapperView(
                context,
                HotspotModel(hotspot.id, hotspot.type, position, iconPosition, size)
            )
        }
    }

    companion object {
        /**
         * Scales width and height the same way as the position; for example width 0.5 on an
         * 800-pixel page gives 400.
         */
        private fun computeScaledSize(hotspot: RenmeBexHotspot, pageWidth: Int, pageHeight: Int): Size {
            val width = hotspot.position.width * pageWidth
            val height = hotspot.position.height * pageHeight
            return Size(width.toFloat(), height.toFloat())
        }
    }
}
