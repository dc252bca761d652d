/*
 * Inflates the layout without attaching it to the parent, so TooltipOverlay adds it later;
 * onDismiss starts as a no-op.
 */
package app.renmebex.tooltip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

internal class TooltipHolder(@LayoutRes layoutId: Int, parent: ViewGroup) :
        Tooltip {

    override val view: View = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

    override var onDismiss: () -> Unit = { }

}
