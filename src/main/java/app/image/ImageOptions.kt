package app.image

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import de.metro.alex.customer.priterix.makro.R

/**
 * The Glide request options the app's images load with (one object for the several names the
 * code imports it under).
 */
object ImageOptions {
    @JvmStatic
    fun defaults(): RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

    @JvmStatic
    fun defaultOptions(): RequestOptions = defaults()

    @JvmStatic
    fun create(): RequestOptions = defaults()

    @JvmStatic
    fun showPlaceholder(): RequestOptions = defaults().placeholder(R.drawable.ic_image_placeholder_56dp)

    @JvmStatic
    fun defaultTransition(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
