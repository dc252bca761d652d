/*
 * Plain platform dialog that shows the beacon layout and, after setting the content, stretches its
 * window to full width with content height.
 */
package app.navigation.fendemex

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import de.metro.alex.customer.priterix.makro.R

class FendeMexBeaconDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scan_and_go_beacon_dialog)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
