/*
 * Immutable holder of one hotspot's values that the views in this package wrap and forward to.
 * Tappability comes from the hotspot type, and matrix changes are ignored.
 */
package app.renmebex.hotspot

import android.graphics.Matrix
import com.pelratro.app.companion.domain.models.valtetro.HotspotType
import ui.state.IconPosition
import ui.state.Point
import ui.state.Size

class HotspotModel(
    private val _id: Long,
    private val _type: HotspotType,
    private val _position: Point,
    private val _iconPosition: IconPosition,
    private val _size: Size,
    private val _isIconVisible: Boolean = true,
    private val _drawFrame: Boolean = false
) : HotspotItem {

    override val hotspotId: Long
        get() = _id

    override val type: HotspotType
        get() = _type

    override val position: Point
        get() = _position

    override val iconPosition: IconPosition
        get() = _iconPosition

    override val size: Size
        get() = _size

    override val drawFrame: Boolean
        get() = _drawFrame

    override fun isTappable(): Boolean {
        return _type.isTappable
    }

    override fun isIconVisible(): Boolean {
        return _isIconVisible
    }

    /**
     * The box is widened by multiplying coordinates, so the slack grows with distance from the
     * origin: 2% on the left, 3% on top, 2% on the right and bottom. For example, x 100 and width
     * 50 accept x between 98 and 153.
     */
    override fun containsPoint(x: Float, y: Float): Boolean {
        return (x > _position.x * 0.98 &&
                x < (_position.x + size.width) * 1.02 &&
                y > _position.y * 0.97 &&
                y < (_position.y + _size.height) * 1.02)
    }

    /**
     * The model keeps no drawn state, so there is nothing to rescale.
     */
    override fun onMatrixChanged(matrix: Matrix) = Unit
}
