package app.image

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import de.metro.alex.customer.priterix.makro.R

/** The Glide request options the app's image loads apply. */
object ImageOptions {
    fun defaults(): RequestOptions = RequestOptions()

    fun defaultOptions(): RequestOptions = defaults()

    fun create(): RequestOptions = defaults()

    fun showPlaceholder(): RequestOptions = RequestOptions().placeholder(R.drawable.ic_image_placeholder_56dp)

    fun defaultTransition(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
