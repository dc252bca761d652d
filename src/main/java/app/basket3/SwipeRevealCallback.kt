/*
 * Lets rows be dragged left to reveal what lies behind them, without ever removing the row. Moving
 * is off and onSwiped does nothing, so the callback only controls how far the content slides
 * during a swipe, and all other states use the default drawing.
 */
package app.basket3

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeRevealCallback(
    private val swipeWidth: Int
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        // Rows that no longer have an adapter position are not drawn.
        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Scale the swipe distance so the content moves at most by the configured swipe width
            val horizontalTranslationScaleFactor = recyclerView.context.resources.displayMetrics.density / itemView.width
            val totalSwipeWidth = horizontalTranslationScaleFactor * swipeWidth
            // Holders that expose a content view move only that view and leave the rest of the row
            // in place.
            val swipingView = if (viewHolder is ContentViewProvider) viewHolder.getContentView() else itemView
            swipingView.translationX = dX * totalSwipeWidth
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * A swipe must cover 90% of the row width before it counts as done.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.9f
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = defaultValue * 0.1f
    override fun getSwipeVelocityThreshold(defaultValue: Float): Float = defaultValue * 2.5f
}
