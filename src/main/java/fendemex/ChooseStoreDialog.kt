/*
 * Shows the wrong-store dialog for a scanned trolley. show stores the store name in the arguments
 * and the callbacks in plain fields. The name survives recreation of the dialog, but the callbacks
 * do not: a recreated dialog only dismisses. Each button runs its callback and then dismisses the
 * dialog.
 */
package fendemex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.FendeMexScaleWrongStoreDialogBinding
import de.metro.alex.customer.priterix.makro.R

/**
 * Tells that the scanned trolley belongs to another store than the selected one (named in the
 * subtitle) and offers to choose the store. Each button runs its callback and closes the dialog;
 * onDestroy runs however the dialog goes.
 */
class ChooseStoreDialog : DialogFragment() {
    /**
     * Set only by show. The fields start null when the system recreates the fragment, so the
     * invoke calls then do nothing.
     */
    private var onChooseStore: (() -> Unit)? = null
    private var onDestroyed: (() -> Unit)? = null
    private var onClose: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FendeMexScaleWrongStoreDialogBinding.inflate(inflater, container, false).apply {
            headline.setText(R.string.ScanGo_Supersmart_Trolley_Warning_Header)
            // A missing argument shows an empty subtitle.
            subtitle.text = arguments?.getString(STORE_NAME).orEmpty()
            chooseStoreButton.setText(R.string.General_ChooseStore)
            chooseStoreButton.setOnClickListener {
                onChooseStore?.invoke()
                // dismissAllowingStateLoss also works after the host's state has been saved, where
                // dismiss would throw.
                dismissAllowingStateLoss()
            }
            cancelButton.setOnClickListener {
                onClose?.invoke()
                dismissAllowingStateLoss()
            }
        }.root

    /**
     * Runs on every destroy, including one after a button press and one caused by a configuration
     * change.
     */
    override fun onDestroy() {
        onDestroyed?.invoke()
        super.onDestroy()
    }

    companion object {
        private const val STORE_NAME = "store_name"

        fun show(
            fragmentManager: FragmentManager,
            onChooseStore: () -> Unit,
            onDestroy: () -> Unit,
            onClose: () -> Unit,
            storeName: String
        ) {
            ChooseStoreDialog().apply {
                arguments = Bundle().also { it.putString(STORE_NAME, storeName) }
                this.onChooseStore = onChooseStore
                this.onDestroyed = onDestroy
                this.onClose = onClose
            }.show(fragmentManager, "ChooseStoreDialog")
        }
    }
}
