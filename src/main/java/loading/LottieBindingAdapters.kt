/*
 * Exposes an isVisibleAndStart data-binding attribute that forwards its boolean to the view's
 * setVisibleAndStart.
 */
@file:JvmName("LottieBindingAdapters")

package loading

import androidx.databinding.BindingAdapter
import com.pelratro.app.companion.ui.lottie.LottieProgressView

@BindingAdapter("isVisibleAndStart")
fun bindVisibleAndStart(view: LottieProgressView, visible: Boolean) {
    view.setVisibleAndStart(visible)
}
