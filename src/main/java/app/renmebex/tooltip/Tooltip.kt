/*
 * A tooltip's view plus a replaceable callback run on dismissal.
 */
package app.renmebex.tooltip

import android.view.View

interface Tooltip {

    val view: View

    var onDismiss: () -> Unit

}
