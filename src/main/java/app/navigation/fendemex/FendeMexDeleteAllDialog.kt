/*
 * Non-cancelable confirmation dialog for deleting all items. Cancel tracks the cancel and
 * dismisses; delete tracks the confirmation, dismisses and then runs the caller callback.
 * Appearance is tracked when the view is created and disappearance on each pause.
 */
package app.navigation.fendemex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.extensions.setDialogSize
import app.fendemex.viewmodels.FendeMexDeleteAllViewModel
import app.ui.binding.DeleteItemsDialogBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FendeMexDeleteAllDialog : DialogFragment() {
    private lateinit var binding: DeleteItemsDialogBinding

    /**
     * Set only by show and not kept in arguments; when null, confirming still tracks and
     * dismisses.
     */
    private var onDeleteAllClick: (() -> Unit)? = null
    private val viewModel: FendeMexDeleteAllViewModel by lazy {
        getViewModel<FendeMexDeleteAllViewModel>()
    }

    private fun handleCancelClick(view: View) {
        viewModel.trackDeleteAllCancel()
        dismissAllowingStateLoss()
    }

    private fun handleDeleteAllClick(view: View) {
        viewModel.trackDeleteAllConfirm()
        // Dismissal comes before the callback, and allowing state loss lets it proceed even after
        // the state has been saved.
        dismissAllowingStateLoss()
        onDeleteAllClick?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // Back presses and outside taps are ignored, so one of the two buttons must close it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DeleteItemsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.trackDeleteAllDisappear()
    }

    override fun onResume() {
        super.onResume()
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackDeleteAllAppear()
        binding.cancelButton.setOnClickListener(::handleCancelClick)
        binding.deleteAllButton.setOnClickListener(::handleDeleteAllClick)
    }

    companion object {
        private const val TAG = "FendeMexAddArticleDialog"

        /**
         * Cancel runs no caller code, so the callback is called only when the user confirms.
         */
        fun show(fragmentManager: FragmentManager, onDeleteAllClick: () -> Unit) {
            FendeMexDeleteAllDialog().apply {
                this.onDeleteAllClick = onDeleteAllClick
            }.show(fragmentManager, TAG)
        }
    }
}
