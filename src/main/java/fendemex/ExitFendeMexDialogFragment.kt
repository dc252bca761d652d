/*
 * Asks whether to leave Scan & Go, using an AlertDialog. show keeps the confirm callback in a
 * plain field. A dialog that the system recreates has no callback, so confirming then only closes
 * it.
 */
package fendemex

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import de.metro.alex.customer.priterix.makro.R

/**
 * Asks whether to leave Scan & Go. Confirming runs the callback the caller gives; cancelling only
 * closes the dialog.
 */
class ExitFendeMexDialogFragment : DialogFragment() {
    /**
     * Null after the system recreates the fragment, since only show sets it.
     */
    private var onExitConfirmed: (() -> Unit)? = null

    /**
     * The dialog closes itself after either button. The negative button has no listener, so it
     * only closes.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.ScanGo_Cancel_Title)
            .setMessage(R.string.ScanGo_Cancel_Body)
            .setPositiveButton(R.string.ScanGo_Cancel_Button) { _, _ -> onExitConfirmed?.invoke() }
            .setNegativeButton(R.string.General_Cancel, null)
            .create()

    companion object {
        fun show(fragmentManager: FragmentManager, onExitConfirmed: () -> Unit) {
            ExitFendeMexDialogFragment().apply { this.onExitConfirmed = onExitConfirmed }
                .show(fragmentManager, "ExitFendeMexDialogFragment")
        }
    }
}
