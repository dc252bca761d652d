/*
 * Non-cancelable confirmation dialog whose OK button is enabled only when the boolean passed to
 * show was true. The subtitle is filled from the view model's store name, and both buttons report
 * to the view model, run the caller callback and then dismiss. Appearance is tracked when the view
 * is created and disappearance when the fragment is destroyed.
 */
package app.navigation.fendemex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.extensions.setDialogSize
import app.fendemex.viewmodels.FendeMexInvoiceDialogViewModel
import app.ui.binding.FendeMexInvoiceDialogBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinComponent

class FendeMexConfirmDialog : DialogFragment(), KoinComponent {
    private lateinit var binding: FendeMexInvoiceDialogBinding
    private val viewModel: FendeMexInvoiceDialogViewModel by lazy {
        getViewModel<FendeMexInvoiceDialogViewModel>()
    }
    /**
     * Held only on the instance, not in the arguments; when null, a click still reports to the
     * view model and dismisses.
     */
    private var onOkClicked: (() -> Unit)? = null
    private var onCancelClicked: (() -> Unit)? = null
    /**
     * Read from the arguments in onCreate, before onViewCreated uses it to set up the OK button.
     */
    private var storeExtra: Boolean = false

    private fun handleOkClick(view: View) {
        viewModel.onAdviceNoteCreate()
        onOkClicked?.invoke()
        dismissAllowingStateLoss()
    }

    private fun handleCancelClick(view: View) {
        viewModel.onAdviceNoteCancel()
        onCancelClicked?.invoke()
        dismissAllowingStateLoss()
    }

    private fun showPaymentAlertMessage(message: String) {
        // The store name is inserted as the format argument of the payment alert string.
        binding.subtitle.text = getString(R.string.Scango_Payment_Alert_Message_New, message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        // Falls back to false when there are no arguments or the key is absent, which leaves OK
        // disabled.
        storeExtra = arguments?.getBoolean(STORE_EXTRA, false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FendeMexInvoiceDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        viewModel.onAdviceNoteDisappear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // False gives the disabled color and a disabled button; true gives a transparent
        // background and an enabled button.
        binding.okButton.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (storeExtra) android.R.color.transparent else R.color.okButtonDisabledColor
            )
        )
        binding.okButton.isEnabled = storeExtra
        binding.okButton.setOnClickListener(::handleOkClick)
        binding.cancelButton.setOnClickListener(::handleCancelClick)
        // Bound to the view lifecycle so updates stop with the view; each delivered name rewrites
        // the subtitle.
        viewModel.storeName.observe(viewLifecycleOwner, ::showPaymentAlertMessage)
        // The observer is registered first, then the view model is asked to show the selected
        // store.
        viewModel.showSelectedStore()
        viewModel.onAdviceNoteAppear()
    }

    companion object {
        private const val TAG = "FendeMexAddArticleDialog"
        private const val STORE_EXTRA = "store_extra"

        fun show(
            fragmentManager: FragmentManager,
            storeExtra: Boolean,
            onOkClicked: () -> Unit,
            onCancelClicked: () -> Unit
        ) {
            FendeMexConfirmDialog().apply {
                arguments = Bundle().also {
                    it.putBoolean(STORE_EXTRA, storeExtra)
                }
                this.onOkClicked = onOkClicked
                this.onCancelClicked = onCancelClicked
            }.show(fragmentManager, TAG)
        }
    }
}
