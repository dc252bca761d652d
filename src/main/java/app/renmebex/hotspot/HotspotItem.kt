/*
 * Common contract for hotspot models and views: identity, type, placement, size, frame and icon
 * flags, hit testing, and a hook that receives the page's transform matrix.
 */
package app.renmebex.hotspot

import android.graphics.Matrix
import com.pelratro.app.companion.domain.models.valtetro.HotspotType
import ui.state.IconPosition
import ui.state.Point
import ui.state.Size

interface HotspotItem {

    val hotspotId: Long
    val position: Point
    val type: HotspotType
    val iconPosition: IconPosition
    val size: Size

    val drawFrame: Boolean

    fun isTappable(): Boolean
    fun isIconVisible(): Boolean

    fun containsPoint(x: Float, y: Float): Boolean

    fun onMatrixChanged(matrix: Matrix)
}
