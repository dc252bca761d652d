/*
 * Draws a hotspot marker over zoomable content. The view places itself at the hotspot's position,
 * and when the hotspot is smaller than the configured drawable size it enlarges and re-centres its
 * box. It then paints an optional frame and an icon. On each matrix change the icon's size is
 * divided by the zoom scale, so the icon keeps the same on-screen size while the content zooms.
 * Members such as size, position and drawFrame come from the wrapped HotspotItem.
 */
package app.renmebex.hotspot

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import de.metro.alex.customer.priterix.makro.R
import ui.state.Point
import ui.state.Size

@SuppressLint("ViewConstructor")
class HotspotDrawView(
    context: Context,
    private val hotspot: HotspotItem
) : FrameLayout(context), HotspotItem by hotspot {

    /**
     * Built lazily at first draw from the view's width and height at that moment, then reused for
     * every later draw.
     */
    private val frameBitmap: Bitmap get() = frameBitmapLazy.value
    private val frameBitmapLazy = lazy {
        val drawable: Drawable = ContextCompat.getDrawable(context, R.drawable.hotspot_frame)!!
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        bitmap
    }
    private val iconBitmap: Bitmap get() = iconBitmapLazy.value
    /**
     * First read in init through computeDrawSize, after hotspotSize is set, because property
     * initializers run in declaration order before the init block.
     */
    private val iconBitmapLazy = lazy {
        val drawable: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_generic_hotspot)!!
        val bitmap = Bitmap.createBitmap(
            resources.displayMetrics,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Bitmap.Config.RGBA_F16 else Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, hotspotSize.width, hotspotSize.height)
        drawable.draw(canvas)
        bitmap
    }
    private var hotspotSize = Size(
        context.resources.getDimensionPixelSize(R.dimen.hotspot_drawable_size),
        context.resources.getDimensionPixelSize(R.dimen.hotspot_drawable_size)
    )
    private var drawSize = Size(hotspotSize)

    /**
     * Centres a box 1.2 times hotspotSize over a small hotspot: with hotspotSize 100, size.width
     * 40 and position.x 200, x becomes 200 - (120 - 40) / 2 = 160.
     */
    private fun computeDrawPosition() = Point(
        if (size.width < hotspotSize.width) {
            position.x - ((hotspotSize.width * 1.2).toInt() - size.width) / 2
        } else {
            position.x
        },
        if (size.height < hotspotSize.height) {
            position.y - ((hotspotSize.height * 1.2).toInt() - size.height) / 2
        } else {
            position.y
        }
    )

    private val paint = Paint()

    /**
     * Widens a small hotspot to 1.2 times the icon's intrinsic size; in any dimension where the
     * hotspot is at least hotspotSize, it keeps its own size.
     */
    private fun computeDrawSize() = Size(
        if (size.width < hotspotSize.width) {
            (iconBitmap.width * 1.2).toInt()
        } else {
            size.width
        },
        if (size.height < hotspotSize.height) {
            (iconBitmap.height * 1.2).toInt()
        } else {
            size.height
        }
    )

    init {
        val computedSize = computeDrawSize()
        val computedPosition = computeDrawPosition()
        val layoutParams = ViewGroup.MarginLayoutParams(computedSize.width, computedSize.height)
        layoutParams.leftMargin = computedPosition.x
        layoutParams.topMargin = computedPosition.y
        this.layoutParams = layoutParams
        setWillNotDraw(false)
    }

    /**
     * Divides hotspotSize by the matrix scale so the icon cancels the zoom: hotspotSize 48 at
     * scale 2 draws 24 pixels wide.
     */
    override fun onMatrixChanged(matrix: Matrix) {
        val values = FloatArray(9)
            .also(matrix::getValues)

        val scaleX: Float = values[Matrix.MSCALE_X]
        val scaleY: Float = values[Matrix.MSCALE_Y]

        drawSize = Size(
            (hotspotSize.width / scaleX).toInt(),
            (hotspotSize.height / scaleY).toInt()
        )
        requestLayout()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        if (drawFrame) {
            canvas.drawBitmap(frameBitmap, 0f, 0f, paint)
        }
        if (isIconVisible()) {
            // Multiplies iconPosition by the view size and subtracts half the draw size to centre
            // the icon there; width 200, x 0.5 and drawSize 24 give 100 - 12 = 88.
            val x = (width * hotspot.iconPosition.x - (drawSize.width / 2)).toFloat()
            val y = (height * hotspot.iconPosition.y - (drawSize.height / 2)).toFloat()
            canvas.drawBitmap(
                Bitmap.createScaledBitmap(
                    iconBitmap,
                    drawSize.width,
                    drawSize.height,
                    true
                ), x, y, paint
            )
        }
    }
}
