/*
 * Glide listener that logs a warning with the model when a load fails and calls overridable hooks
 * on success and failure. Both callbacks return false, so Glide still delivers the result or error
 * to the target itself.
 */
package app.companion

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

open class ImageLoadListener: RequestListener<Drawable> {
    private val logger = org.slf4j.LoggerFactory.getLogger(Glide::class.java)

    override fun onLoadFailed(
        error: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        logger.warn("Loading failed: $model")
        onFailureCleanup()
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        onSuccessCleanup()
        return false
    }

    /**
     * No-op by default; override to run work after a load succeeds.
     */
    open fun onSuccessCleanup() = Unit

    open fun onFailureCleanup() = Unit
}
