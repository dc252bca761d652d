/*
 * A FrameLayout that draws an optional frame and a generic hotspot icon, and forwards all
 * HotspotItem data to the wrapped item. At construction it sets margin layout params from the
 * item's position and size, and enlarges and re-centres hotspots smaller than the icon. The icon's
 * drawn size is kept in scaledSize: onMatrixChanged sets it from the matrix scale, and onDraw uses
 * it to centre the icon at the item's iconPosition.
 */
package app.renmebex.hotspot

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Build
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.pelratro.app.companion.domain.models.valtetro.HotspotType
import de.metro.alex.customer.priterix.makro.R
import ui.state.IconPosition
import ui.state.Point
import ui.state.Size

class HotspotView(
    context: Context,
    private val hotspotItem: HotspotItem,
) : FrameLayout(context), HotspotItem {

    /**
     * A square reference size from the dimension resource, used both as the minimum hotspot size
     * and as the unzoomed icon size.
     */
    private val baseSize = Size(
        context.resources.getDimensionPixelSize(R.dimen.hotspot_drawable_size),
        context.resources.getDimensionPixelSize(R.dimen.hotspot_drawable_size)
    )

    /**
     * Rendered lazily at the view's current width and height, so it must not be read before layout
     * gives non-zero dimensions, because createBitmap rejects zero. Later size changes do not
     * re-render it.
     */
    private val frameBitmap by lazy {
        val drawable = ContextCompat.getDrawable(context, R.drawable.hotspot_frame)!!
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        Canvas(bitmap).apply {
            drawable.setBounds(0, 0, width, height)
            drawable.draw(this)
        }
        bitmap
    }

    /**
     * First read from computeSize during construction. The bitmap takes the drawable's intrinsic
     * size, while the drawable is drawn into baseSize bounds.
     */
    private val iconBitmap by lazy {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_generic_hotspot)!!
        val bitmap = Bitmap.createBitmap(
            resources.displayMetrics,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Bitmap.Config.RGBA_F16 else Bitmap.Config.ARGB_8888
        )

        Canvas(bitmap).apply {
            drawable.setBounds(0, 0, baseSize.width, baseSize.height)
            drawable.draw(this)
        }

        bitmap
    }

    private val paint = Paint()

    /**
     * Holds the icon size used by onDraw until the first matrix change.
     */
    private var scaledSize: Size = Size(baseSize)

    /**
     * Property initializers run first in declaration order, so baseSize and the wrapped item are
     * ready here.
     */
    init {
        val hotspotSize = computeSize()
        val position = computePosition()

        val marginLayoutParams = ViewGroup.MarginLayoutParams(hotspotSize.width, hotspotSize.height)

        marginLayoutParams.leftMargin = position.x
        marginLayoutParams.topMargin = position.y

        layoutParams = marginLayoutParams

        // ViewGroups skip onDraw by default, so drawing has to be enabled explicitly.
        setWillNotDraw(false)
    }

    // Hotspots smaller than the icon are widened to fit it with some margin and re-centred
    private fun computePosition(): Point {
        return Point(
            if (size.width < baseSize.width) {
                // With baseSize 40 and width 20, the offset is (48 - 20) / 2 = 14, so the widened
                // view stays centred on the original area.
                val xOffset = ((baseSize.width * 1.2).toInt() - size.width) / 2
                position.x - xOffset
            } else {
                position.x
            },
            if (size.height < baseSize.height) {
                val yOffset = ((baseSize.height * 1.2).toInt() - size.height) / 2
                position.y - yOffset
            } else {
                position.y
            }
        )
    }

    /**
     * Each axis is handled on its own: a dimension below baseSize becomes 1.2 times the icon
     * bitmap's dimension, and any other dimension keeps the item's value.
     */
    private fun computeSize(): Size {
        return Size(
            if (size.width < baseSize.width) {
                (iconBitmap.width * 1.2).toInt()
            } else {
                size.width
            },
            if (size.height < baseSize.height) {
                (iconBitmap.height * 1.2).toInt()
            } else {
                size.height
            }
        )
    }

    // Counters the zoom scale so the icon keeps its on-screen size
    override fun onMatrixChanged(matrix: Matrix) {
        // All nine matrix values are read, but only the two scale entries are used.
        val scaleX = FloatArray(9)
        matrix.getValues(scaleX)

        val x = scaleX[Matrix.MSCALE_X]
        val y = scaleX[Matrix.MSCALE_Y]

        // The icon size is divided by the zoom, then scaled back up by the matrix. For example, 40
        // at scale 2 gives 20, which is still 40 on screen; 40 / 3 truncates to 13.
        val scaleMinorX = (baseSize.width / x).toInt()
        val scaleMinorY = (baseSize.height / y).toInt()

        scaledSize = Size(scaleMinorX, scaleMinorY)

        // Requests a new layout pass after scaledSize has changed.
        requestLayout()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // The frame bitmap is drawn unscaled at the view's origin.
        if (drawFrame) {
            canvas.drawBitmap(frameBitmap, 0f, 0f, paint)
        }

        if (isIconVisible()) {
            // The icon is centred on a fraction of the view; with anchor 0.5 in a 48-pixel view
            // and a 20-pixel icon, left is 24 - 10 = 14.
            val left = width * hotspotItem.iconPosition.x - scaledSize.width / 2
            val top = height * hotspotItem.iconPosition.y - scaledSize.height / 2

            // A new scaled copy is allocated on every draw, which is why the allocation lint is
            // suppressed.
            val bitmap = Bitmap.createScaledBitmap(iconBitmap, scaledSize.width, scaledSize.height, true)
            canvas.drawBitmap(bitmap, left, top, paint)
        }
    }

    /**
     * These members, along with the ones below, read straight from the wrapped item, so the view
     * reports the item's unadjusted position and size.
     */
    override val hotspotId: Long
        get() = hotspotItem.hotspotId

    override val position: Point
        get() = hotspotItem.position

    override val type: HotspotType
        get() = hotspotItem.type

    override val iconPosition: IconPosition
        get() = hotspotItem.iconPosition

    override val size: Size
        get() = hotspotItem.size

    override val drawFrame: Boolean
        get() = hotspotItem.drawFrame

    override fun isTappable(): Boolean {
        return hotspotItem.isTappable()
    }

    override fun isIconVisible(): Boolean {
        return hotspotItem.isIconVisible()
    }

    override fun containsPoint(x: Float, y: Float): Boolean {
        return hotspotItem.containsPoint(x, y)
    }
}
