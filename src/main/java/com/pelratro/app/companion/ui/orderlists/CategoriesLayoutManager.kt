/*
 * Horizontal linear layout manager whose smooth scroll centres the target item in the list instead
 * of aligning it to an edge.
 */
package com.pelratro.app.companion.ui.orderlists

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CategoriesLayoutManager(context: Context) : LinearLayoutManager(context) {

    init {
        orientation = HORIZONTAL
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val xScroller = CenterSmoothScroller(recyclerView.context)
        xScroller.targetPosition = position
        startSmoothScroll(xScroller)
    }

    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        // Scrolls so that the center of the view meets the center of the box
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Difference between the box centre and the view centre. For a box 0..400 and a view
            // 500..600: 0+200-(500+50) = -350, which moves the view 350 pixels left so its centre
            // lands at 200. snapPreference is ignored.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }
    }
}
