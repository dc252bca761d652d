/*
 * A ViewPager that wraps from one end to the other by jumping silently from its edge pages to the
 * pages they mirror. It also sets its height to its tallest child and reports the direction of
 * each swipe to the analytics tracker. The init block registers the wrap listener and selects page
 * 1, and setAdapter selects page 1 again. onInterceptTouchEvent records where each touch starts,
 * and onTouchEvent compares the lift position against that start to pick the swipe direction.
 */
package com.pelratro.app.companion.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.analytics.AnalyticsTracker

open class LoopingViewPager(context: Context, attrs: AttributeSet?): ViewPager(context,attrs), KoinComponent {

    /**
     * Resolved lazily through Koin, so the tracker is first looked up when trackSwipe runs.
     */
    private val trackingClient by inject<AnalyticsTracker>()

    /**
     * The x of the last ACTION_DOWN seen in onInterceptTouchEvent, which is the baseline for both
     * swipe checks.
     */
    private var lastTouchX = 0f

    override fun onInterceptTouchEvent(motionEvent: MotionEvent?): Boolean {
        if (motionEvent?.action == MotionEvent.ACTION_DOWN) {
            lastTouchX = motionEvent.x
        }
        return super.onInterceptTouchEvent(motionEvent)
    }

    private fun setupLooping() {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {
                // Wrapping waits until scrolling has settled, so a jump never interrupts a fling
                // or a drag in progress.
                if (state == SCROLL_STATE_IDLE) {
                    adapter?.let { adapter ->
                        val count = adapter.count
                        // With fewer than two pages there is nothing to wrap. With count 5,
                        // landing on 0 jumps to 3 and landing on 4 jumps to 1.
                        if (count < 2) return
                        val position = currentItem
                        // The first and last pages mirror the opposite end, so jump without animation to wrap around
                        when (position) {
                            0 -> setCurrentItem(count - 2, false)
                            count - 1 -> setCurrentItem(1, false)
                        }
                    }
                }
            }
        })
        // Opens on page 1, the first real page, because page 0 mirrors the last one.
        setCurrentItem(1, false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        var maxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Each child is measured with an unspecified height, so it reports its natural height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val measuredHeight = child.measuredHeight
            if (measuredHeight > maxHeight) {
                maxHeight = measuredHeight
            }
        }

        // When there are no children or every height is zero, the parent's own height spec is
        // kept.
        val h = if (maxHeight != 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, h)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        motionEvent?.let {
            if (isSwipeLeft(it)) {
                trackSwipe("home-main-media-swipe-left")
            }
            if (isSwipeRight(it)) {
                trackSwipe("home-main-media-swipe-right")
            }
        }
        return super.onTouchEvent(motionEvent)
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        // Every new adapter restarts the pager on page 1.
        setCurrentItem(1, false)
    }

    private fun trackSwipe(swipeDirection: String) {
        trackingClient.trackViewAction(swipeDirection)
    }

    /**
     * Down at x 300 and up at x 120 gives 180 > 0, which is a left swipe. Equal x counts as
     * neither left nor right.
     */
    private fun isSwipeLeft(event: MotionEvent): Boolean = event.action == MotionEvent.ACTION_UP && lastTouchX - event.x > 0f

    private fun isSwipeRight(event: MotionEvent): Boolean = event.action == MotionEvent.ACTION_UP && lastTouchX - event.x < 0f

    init {
        setupLooping()
    }
}
