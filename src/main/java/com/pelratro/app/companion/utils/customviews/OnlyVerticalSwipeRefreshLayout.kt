/*
 * A SwipeRefreshLayout that gives up a touch gesture once the finger has drifted sideways past the
 * system touch slop, so only mostly vertical drags can start a refresh. Each ACTION_DOWN calls
 * onScroll, stores the start X and clears the sideways flag for the new gesture.
 */
package com.pelratro.app.companion.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class OnlyVerticalSwipeRefreshLayout(context: Context, attrs: AttributeSet) : SwipeRefreshLayout(context, attrs) {

    var onScroll: (() -> Unit)? = null

    private var lastTouchX: Float = 0.toFloat()
    private var horizontalSwipe: Boolean = false
    /**
     * Scaled for screen density, so the threshold is in pixels.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val e = MotionEvent.obtain(event)
                onScroll?.invoke()
                lastTouchX = e.x
                horizontalSwipe = false
                e.recycle()
            }

            MotionEvent.ACTION_MOVE -> {
                // Once the finger moved sideways past the touch slop, leave the gesture to the children
                if (horizontalSwipe || abs(event.x - lastTouchX) > touchSlop) {
                    horizontalSwipe = true
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
