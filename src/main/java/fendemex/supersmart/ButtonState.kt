/*
 * Models a button as a closed set of states, each fixing a label resource, a visibility flag and
 * an event parameter.
 */
package fendemex.supersmart

import androidx.annotation.StringRes

import de.metro.alex.customer.priterix.makro.R

sealed class ButtonState(@StringRes val textRes: Int, val visible: Boolean, val eventParameter: String = "") {
    /**
     * Hidden passes -1 as its label, so textRes is only a real resource when visible is true.
     */
    class Hidden: ButtonState(-1,false)
    class RefreshButton: ButtonState(R.string.General_Refresh, true)
    class ShowMyCardButton(eventParameter: String): ButtonState(R.string.ScanGo_Supersmart_Validation_ShowMyCard_Button, true, eventParameter)
}
