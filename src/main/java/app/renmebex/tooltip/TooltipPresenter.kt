/*
 * Inflates the tooltip layout through TooltipHolder, delegates Tooltip to it, and fills in the
 * title and description. The close button calls onDismiss, which TooltipOverlay.showTooltip
 * replaces with its own removal callback.
 */
package app.renmebex.tooltip

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import de.metro.alex.customer.priterix.makro.R

internal class TooltipPresenter(container: ViewGroup, title: String, description: String,
        private val tooltip: TooltipHolder = TooltipHolder(R.layout.tooltip_layout, container)
) : Tooltip by tooltip {

    init {
        with(view) {
            findViewById<TextView>(R.id.tooltipTitle).text = title
            findViewById<TextView>(R.id.tooltipDescription).text = description
            findViewById<ImageButton>(R.id.closeButton).setOnClickListener { onDismiss() }
        }
    }

}
