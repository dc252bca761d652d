/*
 * Shows at most one tooltip inside a container. showTooltip removes any earlier tooltip, darkens
 * the background, adds the view and places it near the touch point. A touch on the container, or
 * the tooltip's own onDismiss, removes it and lightens the background again.
 */
package app.renmebex.tooltip

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import de.metro.alex.customer.priterix.makro.R

@SuppressLint("ClickableViewAccessibility")
internal class TooltipOverlay(private val container: ViewGroup) {

    private var activeTooltip: Tooltip? = null

    init {
        // Returns true to consume the touch only when a tooltip was removed; with none active, the
        // touch passes on.
        container.setOnTouchListener { _, _ -> removeActiveTooltip() }
    }

    private fun removeActiveTooltip(): Boolean {
        val tooltip = activeTooltip ?: return false
        with(container) {
            isFocusable = false
            isFocusableInTouchMode = false
            removeView(tooltip.view)
        }
        activeTooltip = null
        lightenBackground()
        return true
    }

    private fun darkenBackground() {
        container.setBackgroundColor(ContextCompat.getColor(container.context,
                R.color.tooltipDarkenBackground))
    }

    private fun lightenBackground() {
        container.setBackgroundColor(ContextCompat.getColor(container.context,
                R.color.tooltipLightenBackground))
    }

    // Centres the tooltip when it fits on neither side, otherwise moves it back when it would overflow the container.
    private fun positionTooltip(x: Float, y: Float) {
        val tooltip = activeTooltip ?: return
        val view = tooltip.view

        var xPosition = x.toInt()
        var yPosition = y.toInt()

        val remainingWidth = container.width - xPosition
        val remainingHeight = container.height - yPosition

        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        var tooltipWidth = view.measuredWidth
        var tooltipHeight = view.measuredHeight

        when {
            // The tooltip fits on neither side of x, so it is centred. For example, with a
            // container of 1000, a width of 600 and x at 500, both checks hold and x becomes 500 -
            // 300 = 200.
            xPosition < tooltipWidth && remainingWidth < tooltipWidth -> {
                tooltipWidth /= 2
                xPosition = container.width / 2 - tooltipWidth
            }
            remainingWidth > tooltipWidth -> Unit
            // There is too little room to the right of x but enough to the left, so the tooltip
            // ends at x. For example, with a container of 1000, a width of 300 and x at 800, x
            // becomes 500.
            remainingWidth < tooltipWidth -> xPosition -= tooltipWidth
            else -> xPosition = 0
        }

        when {
            // The same rules apply vertically, using the container height and the measured height.
            yPosition < tooltipHeight && remainingHeight < tooltipHeight -> {
                tooltipHeight /= 2
                yPosition = container.height / 2 - tooltipHeight
            }
            remainingHeight > tooltipHeight -> Unit
            remainingHeight < tooltipHeight -> yPosition -= tooltipHeight
            else -> yPosition = 0
        }

        with(view.layoutParams as ViewGroup.MarginLayoutParams) {
            // Negative positions are clamped to 0. The margins take effect by assigning
            // layoutParams back to the view.
            topMargin = if (yPosition < 0) 0 else yPosition
            leftMargin = if (xPosition < 0) 0 else xPosition
            view.layoutParams = this
        }
    }

    fun showTooltip(tooltip: Tooltip, x: Float, y: Float) {
        if (activeTooltip != null) {
            removeActiveTooltip()
        }
        activeTooltip = tooltip
        // Binds the tooltip's dismiss callback to this overlay, replacing whatever it held.
        tooltip.onDismiss = { removeActiveTooltip() }
        darkenBackground()
        with(container) {
            isFocusable = true
            isFocusableInTouchMode = true
            addView(tooltip.view)
        }
        positionTooltip(x, y)
    }

}
