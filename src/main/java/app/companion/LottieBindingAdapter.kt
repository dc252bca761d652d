/*
 * Binding adapter for lottieRes: stops any running animation, loads the given raw resource and
 * starts it playing.
 */
package app.companion

import androidx.annotation.RawRes
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView

object LottieBindingAdapter {
    @JvmStatic
    @BindingAdapter("lottieRes")
    fun bindLottieRes(lottieView: LottieAnimationView, @RawRes rawRes: Int) {
        with(lottieView) {
            cancelAnimation()
            setAnimation(rawRes)
            playAnimation()
        }
    }
}
