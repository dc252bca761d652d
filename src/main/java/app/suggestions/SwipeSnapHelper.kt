/*
 * Hooks into LinearSnapHelper at two points. findTargetSnapPosition, which the base class calls on
 * a fling, reports the swipe direction and the target position. A scroll listener on the attached
 * list reports the snapped item once scrolling goes idle. The listener is optional, and snapping
 * works the same without one.
 */
package app.suggestions

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Snaps a list to one item and tells its listener about swipes, the position a fling heads to
 * and the position the list settled on.
 */
class SwipeSnapHelper : LinearSnapHelper() {

    interface Listener {
        enum class Direction { LEFT, RIGHT, UP, DOWN }

        fun onPositionChanged(position: Int)
        fun onPositionSnapped(position: Int)
        fun onSwiped(direction: Direction)
    }

    private var listener: Listener? = null

    private var attachedRecyclerView: RecyclerView? = null

    private val snapScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only the idle state means the list has come to rest, so every other state is
            // ignored.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val layoutManager = recyclerView.layoutManager ?: return
            val view = findSnapView(layoutManager) ?: return
            listener?.onPositionSnapped(layoutManager.getPosition(view))
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        // Moves the scroll listener from the previous list to the new one. A null argument leaves
        // no list with the listener.
        attachedRecyclerView?.removeOnScrollListener(snapScrollListener)
        attachedRecyclerView = recyclerView
        recyclerView?.addOnScrollListener(snapScrollListener)
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        listener?.let {
            it.onSwiped(
                if (abs(velocityX) >= abs(velocityY)) {
                    if (velocityX > 0) Listener.Direction.LEFT else Listener.Direction.RIGHT
                } else {
                    if (velocityY > 0) Listener.Direction.UP else Listener.Direction.DOWN
                }
            )
            // NO_POSITION means the base class found no target, so only the swipe is reported.
            if (position != RecyclerView.NO_POSITION) it.onPositionChanged(position)
        }
        return position
    }
}
