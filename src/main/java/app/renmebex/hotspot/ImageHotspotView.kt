/*
 * Shows one or more remote images inside a hotspot's box, laid out at its position and size with
 * fit-centre scaling. On attach it loads a single image directly into the view. With several
 * images, it fetches them all off the main thread and then cycles them as the background. The
 * view's own main-thread scope is cancelled on detach, which stops the cycle.
 */
package app.renmebex.hotspot

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

@SuppressLint("ViewConstructor")
class ImageHotspotView(
    context: Context,
    private val hotspot: HotspotItem,
    private val urls: List<String>
) : AppCompatImageView(context), CoroutineScope, HotspotItem by hotspot {

    /**
     * Not reset on detach, so a later attach resumes the cycle where it stopped.
     */
    private var currentIndex = 0

    init {
        scaleType = ImageView.ScaleType.FIT_CENTER
        val layoutParams = ViewGroup.MarginLayoutParams(size.width, size.height)
        layoutParams.leftMargin = position.x
        layoutParams.topMargin = position.y
        this.layoutParams = layoutParams
    }

    /**
     * Sets the measured size to the current size divided by the matrix scale; for example, width
     * 300 at scale 1.5 gives 200.
     */
    override fun onMatrixChanged(matrix: Matrix) {
        val values = FloatArray(9)
            .also(matrix::getValues)

        val scaleX: Float = values[Matrix.MSCALE_X]
        val scaleY: Float = values[Matrix.MSCALE_Y]

        setMeasuredDimension((width / scaleX).toInt(), (height / scaleY).toInt())
        requestLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A single URL goes straight into the view through Glide; a relative path gets the same
        // base address as the slideshow's paths. Several URLs are all fetched first and then
        // cycled as the background.
        if (urls.size == 1) {
            // dropLast(1) removes the base address's trailing slash, so a path such as /a.jpg is
            // joined with a single slash.
            val url = urls.first().let { if (it.startsWith("/")) "https://view.publitas.com/".dropLast(1) + it else it }
            Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(this)
            return
        }

        launch {
            val drawables = withContext(Dispatchers.IO) {
                // Failed loads become null and are dropped, so the list can be shorter than urls
                // or even empty; the blocking get() is why this runs on the IO dispatcher.
                urls.mapNotNull {
                    runCatching {
                        Glide.with(context.applicationContext)
                            .load("https://view.publitas.com/".dropLast(1) + it)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .submit()
                            .get()
                    }.getOrNull()
                }
            }
            loadImagesEndless(drawables)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancels only the children and leaves the SupervisorJob active, so the next attach can
        // launch again.
        coroutineContext.cancelChildren()
    }

    // Shows the drawables one after another, switching every two seconds while attached.
    private suspend fun loadImagesEndless(drawables: List<Drawable>) {
        if (isAttachedToWindow.not() || drawables.isEmpty())
            return

        if (currentIndex >= drawables.size)
            currentIndex = 0

        background = drawables[currentIndex]
        currentIndex++
        delay(DateUtils.SECOND_IN_MILLIS * 2)

        loadImagesEndless(drawables)
    }

    /**
     * The Main dispatcher lets the cycle set background directly, and the SupervisorJob keeps one
     * failing child from cancelling the whole scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
}
