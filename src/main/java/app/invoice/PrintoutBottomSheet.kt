/*
 * Shows a printout prompt as a bottom sheet, backed by a view model shared with the host activity.
 * The layout reads its state through data binding. The fragment observes two one-shot event
 * streams: a successful disable closes the sheet, and an error message appears as a snackbar.
 * onPromptShown runs only after the observers are wired, and onPromptDismissed runs whenever the
 * view is destroyed, however the sheet was closed.
 */
package app.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.synelio.SyneLioPrintoutViewModel
import app.ui.binding.InvoicePrintoutFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.extensions.setOnClick

class PrintoutBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun show(fragmentManager: FragmentManager) {
            PrintoutBottomSheet().show(fragmentManager, "SyneLioPrintoutFragment")
        }
    }

    // Shared with the hosting activity
    private val viewModel: SyneLioPrintoutViewModel by sharedViewModel()
    private lateinit var binding: InvoicePrintoutFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = InvoicePrintoutFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.onPromptDismissed()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Ties LiveData used in layout expressions to the view's lifecycle, so updates stop
            // when the view is destroyed rather than the fragment.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@PrintoutBottomSheet.viewModel)
        }

        // Only content not yet handled acts, so a re-delivered event does not dismiss or warn
        // twice.
        viewModel.disableSucceeded.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.run { dismissAllowingStateLoss() } }
        viewModel.errorMessages.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.run { Snackbar.make(binding.coordinator, this, Snackbar.LENGTH_SHORT).show() } }

        binding.secondaryButton.setOnClick {
            viewModel.onNoThanksClicked()
            dismissAllowingStateLoss()
        }

        viewModel.onPromptShown()
    }
}
