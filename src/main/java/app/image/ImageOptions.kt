package app.image

import com.bumptech.glide.request.RequestOptions

/** The Glide request options the app's image loads apply. */
object ImageOptions {
    fun defaults(): RequestOptions = RequestOptions()
}
