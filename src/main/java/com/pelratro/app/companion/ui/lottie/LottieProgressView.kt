/*
 * Loading indicator that picks its Lottie animation once at construction: a Christmas tree during
 * the season, otherwise a random LoadingAnimation. show(true) loops it, and show(false) stops it
 * through a main-thread handler no sooner than 1.5 seconds after the last start.
 */
package com.pelratro.app.companion.ui.lottie

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import de.metro.alex.customer.priterix.makro.R
import org.joda.time.DateTime
import org.joda.time.Interval

class LottieProgressView(context: Context, attrs: AttributeSet) : LottieAnimationView(context, attrs) {

    private val animations by lazy(AnimationsProvider)

    private var lastShownTime: Long = 0

    private val hideHandler = Handler(Looper.getMainLooper())

    init {
        applyAttributes(context, attrs, 0)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        with(
            context.obtainStyledAttributes(
                attrs,
                com.pelratro.app.companion.R.styleable.LottieProgressView,
                defStyleAttr, 0
            )
        ) {
            // Index 0 of the LottieProgressView styleable, or 16 px when that attribute is unset.
            val progressElevation = getDimension(0, 16f)
            background = ContextCompat.getDrawable(context, R.drawable.bg_lottie_progress)
            elevation = progressElevation
            when {
                isChristmasPeriod() -> {
                    setAnimation(R.raw.lottie_chiristmas_tree)
                    speed = 1.5f
                }
                else -> {
                    // For example, a length of 3.0 gives a speed of 2.0, while 1.2 keeps a speed
                    // of 1.
                    val currentAnimation = pickRandomAnimation()
                    setAnimation(currentAnimation.res)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    // animations longer than 1.5 are played faster
                    speed = if (currentAnimation.length > 1.5f) currentAnimation.length / 1.5f else 1f
                }
            }
            recycle()
        }
    }

    /**
     * Runs from 1 December up to 14 January, with the end excluded. Going back one month first
     * places January dates in the previous year's season. For example, 10 January maps to 10
     * December, giving 1 December to 14 January, which contains it, while 20 January falls
     * outside.
     */
    private fun isChristmasPeriod(): Boolean =
        Interval(
            DateTime.now().minusMonths(1).withTime(0, 0, 0, 0).withDayOfMonth(1).withMonthOfYear(12),
            DateTime.now().minusMonths(1).withTime(0, 0, 0, 0).plusYears(1).withDayOfMonth(14).withMonthOfYear(1)
        ).contains(DateTime.now())

    fun show(show: Boolean, shouldShowImmediately: Boolean = true) {
        if (show) {
            // Drops any pending delayed hide so it cannot stop this new showing.
            hideHandler.removeCallbacksAndMessages(null)
            if (shouldShowImmediately) {
                setVisibility(View.VISIBLE)
            }

            repeatCount = LottieDrawable.INFINITE

            playAnimation()
            lastShownTime = System.currentTimeMillis()
        } else {
            // This is the rest of the 1500 ms minimum: if it was shown 400 ms ago, the delay is
            // 1100 ms. After more than 1500 ms the delay is negative and the hide runs at once.
            val timeDelay = LOADING_MIN_DURATION_MILLISECONDS - (System.currentTimeMillis() - lastShownTime)

            hideHandler.postDelayed({
                if (shouldShowImmediately) {
                    setVisibility(View.GONE)
                }

                cancelAnimation()
            }, timeDelay)
        }
    }

    fun setVisibleAndStart(visible: Boolean) = show(visible)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both dimensions get the same exact spec, so an offered width of 500 px yields 300 x 300.
        val childWidthSize = (MeasureSpec.getSize(widthMeasureSpec) * 0.6).toInt()
        val newMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY)
        super.onMeasure(newMeasureSpec, newMeasureSpec)
    }

    private fun pickRandomAnimation() = animations.random()

    companion object {
        private const val LOADING_MIN_DURATION_MILLISECONDS = 1500L
    }
}
