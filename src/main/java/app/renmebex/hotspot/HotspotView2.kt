/*
 * Draws one hotspot as a view and forwards its HotspotItem properties and checks to the wrapped
 * hotspotItem. The constructor sizes and places the view from that item, enlarging hotspots
 * smaller than the default drawable size. onMatrixChanged shrinks the icon by the current scale
 * and requests layout. onDraw then paints the optional frame and the rescaled icon from bitmaps
 * that are rasterized lazily.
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
import de.metro.alex.customer.priterix.makro.R
import ui.state.Point
import ui.state.Size

internal class ProductHotspotView(context: Context, private val hotspotItem: HotspotItem) : FrameLayout(context), HotspotItem {

    /**
     * Square baseline taken from one dimension resource; hotspots below it are enlarged, and
     * onMatrixChanged divides it by the zoom.
     */
    private var defaultSize = Size(
        width = context.resources.getDimensionPixelSize(R.dimen.hotspot_drawable_size),
        height = context.resources.getDimensionPixelSize(R.dimen.hotspot_drawable_size),
    )

    private var iconSize = Size(defaultSize)

    /**
     * Sized from the view's width and height at the first access in onDraw, and never rebuilt
     * afterwards.
     */
    private val frameBitmap by lazy {
        val drawable = ContextCompat.getDrawable(context, R.drawable.hotspot_frame)!!
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)

        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        bitmap
    }

    /**
     * Rasterized at the drawable's intrinsic size and the display density, as RGBA_F16 on API 26
     * and above.
     */
    private val iconBitmap by lazy {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_generic_hotspot)!!
        val bitmap = Bitmap.createBitmap(
            resources.displayMetrics,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.RGBA_F16 else Bitmap.Config.ARGB_8888,
        )

        val canvas = Canvas(bitmap)

        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        bitmap
    }

    private val paint = Paint()

    /**
     * A dimension below the default becomes 1.4 times the icon's intrinsic size; e.g. size.width
     * 10 with a default of 48 and a 24 px icon gives 33.
     */
    private fun calculateSize() = Size(
        width = if (size.width < defaultSize.width) (iconBitmap.width * 1.4).toInt() else size.width,
        height = if (size.height < defaultSize.height) (iconBitmap.height * 1.4).toInt() else size.height,
    )

    /**
     * Moves the origin back by half the gap between 1.2 times the default and the hotspot size;
     * e.g. x 100, default 40 and width 10 give 100 - (48 - 10) / 2 = 81.
     */
    private fun calculatePosition() = Point(
        x = if (size.width < defaultSize.width) position.x - (((defaultSize.width * 1.2).toInt() - size.width) / 2) else position.x,
        y = if (size.height < defaultSize.height) position.y - (((defaultSize.height * 1.2).toInt() - size.height) / 2) else position.y,
    )

    /**
     * Must stay below defaultSize, which both helpers read during construction.
     */
    init {
        val layoutSize = calculateSize()
        val layoutPosition = calculatePosition()

        layoutParams = ViewGroup.MarginLayoutParams(layoutSize.width, layoutSize.height).apply {
            leftMargin = layoutPosition.x
            topMargin = layoutPosition.y
        }

        // ViewGroups skip onDraw unless this is cleared.
        setWillNotDraw(false)
    }

    override fun onMatrixChanged(matrix: Matrix) {
        // Divide by the current zoom so the icon keeps its on-screen size
        val values = FloatArray(9).also { matrix.getValues(it) }
        val scaleX = values[Matrix.MSCALE_X]
        val scaleY = values[Matrix.MSCALE_Y]

        iconSize = Size(
            width = (defaultSize.width / scaleX).toInt(),
            height = (defaultSize.height / scaleY).toInt(),
        )

        requestLayout()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        if (drawFrame) {
            canvas.drawBitmap(frameBitmap, 0f, 0f, paint)
        }


        if (isIconVisible()) {
            // iconPosition acts as a fraction of the view; 0.5 centres the icon because half of
            // its size is subtracted.
            val iconX = (width * hotspotItem.iconPosition.x - iconSize.width / 2)
            val iconY = (height * hotspotItem.iconPosition.y - iconSize.height / 2)

            canvas.drawBitmap(
                Bitmap.createScaledBitmap(iconBitmap, iconSize.width, iconSize.height, true),
                iconX,
                iconY,
                paint,
            )
        }
    }

    override val hotspotId get() = hotspotItem.hotspotId

    override val position get() = hotspotItem.position
    override val iconPosition get() = hotspotItem.iconPosition

    override val drawFrame get() = hotspotItem.drawFrame

    override val size get() = hotspotItem.size

    override val type get() = hotspotItem.type

    override fun isTappable() = hotspotItem.isTappable()

    override fun isIconVisible() = hotspotItem.isIconVisible()

    override fun containsPoint(x: Float, y: Float) = hotspotItem.containsPoint(x, y)
}
