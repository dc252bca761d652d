/*
 * Draws the header of the section holding the first visible item pinned over the top of a
 * RecyclerView. On each onDrawOver it asks the helper for that header's position, takes the view
 * from a weak cache or inflates and binds it, measures it to the parent width, then scans visible
 * children for one crossing the header's bottom edge. If that child is a header, the pinned one is
 * drawn shifted up so the incoming header appears to push it out. Measuring must come first
 * because it sets headerHeight, which the scan reads.
 */
package app.stickyheader

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.orderlist.StickyHeaderHelper
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

class HeaderItemDecoration(
    private val listener: StickyHeaderHelper
) : RecyclerView.ItemDecoration() {

    /**
     * Keyed by header adapter position; a cleared reference makes getHeaderView inflate again.
     */
    private val headerViewCache = mutableMapOf<Int, WeakReference<View>>()
    /**
     * Set by measureAndLayoutHeader and read with !! during the scan.
     */
    private var headerHeight: Int? = null
    /**
     * The listener hears only real changes, not every frame; starting at 0 means a first pinned
     * header at position 0 is never reported.
     */
    private var currentHeaderPosition: Int by Delegates.observable(0) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            listener.onHeaderClicked(newValue)
        }
    }

    /**
     * save and restore keep later drawing unaffected.
     */
    private fun drawHeader(canvas: Canvas, headerView: View) {
        canvas.save()
        canvas.translate(0F, 0F)
        headerView.draw(canvas)
        canvas.restore()
    }

    private fun measureAndLayoutHeader(parent: ViewGroup, headerView: View) {
        // EXACTLY makes the header span the parent; UNSPECIFIED lets its height wrap.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // Measure with correct width but wrapping height
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            headerView.layoutParams.width
        )
        // Subtracts parent padding and applies the header's own layout params.
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            headerView.layoutParams.height
        )

        headerView.measure(childWidthSpec, childHeightSpec)

        // Layout at (0,0) with full measured size
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)

        headerHeight = headerView.measuredHeight
    }


    /**
     * Returns the first visible child with top <= contactPoint < adjusted bottom, or null.
     */
    private fun findHeaderAtContactPoint(parent: RecyclerView, contactPoint: Int, currentHeaderPos: Int): View? {
        val itemCount = parent.childCount
        for (i in 0 until itemCount) {
            val child = parent.getChildAt(i)

            // This matters only when the pinned header is the of the following headers after a certain list item that
            // also happens to be a header, in which case the currently pinned header should be bumped up
            val adjust = if (currentHeaderPos != i) {
                val adapterPos = parent.getChildAdapterPosition(child)
                if (adapterPos != RecyclerView.NO_POSITION && listener.isHeader(adapterPos)) {
                    // With headerHeight 60 and a 40-pixel child, adjust is 20.
                    headerHeight!! - child.height
                } else 0
            } else 0

            // Only children starting below the top edge use it: top 30, bottom 70, adjust 20 gives
            // 90, so contact point 80 matches.
            val childBottom = if (child.top > 0) child.bottom + adjust else child.bottom
            if (childBottom > contactPoint && child.top <= contactPoint) {
                // This child overlaps the contactPoint. Now the concern is whether the child is the first or
                // a section header.
                return child
            }
        }
        return null
    }

    /**
     * A cached view is reused without rebinding; either result is cached again.
     */
    private fun getHeaderView(position: Int, parent: RecyclerView): View {
        return if (headerViewCache.containsKey(position)) {
            val cache = headerViewCache[position]
            cache?.get() ?: createHeaderView(position, parent)
        } else {
            createHeaderView(position, parent)
        }.also {
            headerViewCache[position] = WeakReference(it)
        }
    }

    private fun createHeaderView(headerPosition: Int, parent: RecyclerView): View {
        val layout = listener.getHeaderLayout(headerPosition)
        // attachToRoot false means the parent only supplies layout params.
        val header = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        listener.bindHeaderData(header, headerPosition)
        return header
    }

    private fun drawStickyHeader(canvas: Canvas, currentHeader: View, nextHeader: View) {
        canvas.save()

        // Next header top 40 with current height 60 gives -20, drawing the pinned header 20 pixels
        // above the top.
        val offsetY = nextHeader.top - currentHeader.height

        canvas.translate(0f, offsetY.toFloat())

        currentHeader.draw(canvas)
        canvas.restore()
    }


    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        (parent.layoutManager as? LinearLayoutManager)?.let { layoutManager ->

            val topChildPosition = (layoutManager).findFirstVisibleItemPosition()
            if (topChildPosition == RecyclerView.NO_POSITION) {
                // No visible items, so nothing is drawn.
                return
            }

            currentHeaderPosition = listener.getHeaderPositionForItem(topChildPosition)
            val currentHeader = getHeaderView(currentHeaderPosition, parent)
            // Lays the header out at 0, so its bottom equals its height for the scan.
            measureAndLayoutHeader(parent, currentHeader)
            val nextHeader = findHeaderAtContactPoint(parent, currentHeader.bottom, currentHeaderPosition)
            // Push-up drawing needs a valid adapter position that the helper marks as a header.
            if (nextHeader?.let { parent.getChildAdapterPosition(it) }
                    ?.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { listener.isHeader(it) } == true) {
                drawStickyHeader(canvas, currentHeader, nextHeader!!)
            } else {
                drawHeader(canvas, currentHeader)
            }

        }
    }
}
