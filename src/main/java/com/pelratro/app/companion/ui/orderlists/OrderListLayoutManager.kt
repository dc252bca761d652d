/*
 * Vertical linear layout manager whose smooth scroll brings the target item to the top edge of the
 * list.
 */
package com.pelratro.app.companion.ui.orderlists

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class OrderListLayoutManager(context: Context) : LinearLayoutManager(context) {

    init {
        orientation = VERTICAL
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val xScroller = StartSnapSmoothScroller(recyclerView.context)
        xScroller.targetPosition = position
        startSmoothScroll(xScroller)
    }

    private class StartSnapSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * SNAP_TO_START aligns the item's top with the list's top whichever direction the scroll
         * comes from. Only the vertical preference is overridden, matching the vertical
         * orientation.
         */
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

}
