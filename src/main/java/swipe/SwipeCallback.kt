package swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.swipe.IDrawerSwipeableViewHolder

/**
 * Drawer swipe for list rows: a left swipe slides the row's swipeable view
 * ([IDrawerSwipeableViewHolder]) sideways by at most the threshold, so the actions beneath show;
 * the row itself is never swiped away.
 */
class SwipeCallback : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private var swipeThresholdDp = 0

    /** How far, in dp, the swipeable view may move. */
    fun withSwipeThreshold(thresholdDp: Int): SwipeCallback = apply { swipeThresholdDp = thresholdDp }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is IDrawerSwipeableViewHolder) super.getSwipeDirs(recyclerView, viewHolder) else 0

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = Float.MAX_VALUE

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val view = (viewHolder as? IDrawerSwipeableViewHolder)?.swipeableView ?: return
        val maxPx = swipeThresholdDp * recyclerView.resources.displayMetrics.density
        view.translationX = dX.coerceIn(-maxPx, 0f)
    }
}
