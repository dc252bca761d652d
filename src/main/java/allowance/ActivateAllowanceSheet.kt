/*
 * Shows a bottom sheet that hosts ActivateAllowanceFragment and passes its completion on to
 * onActivated. newInstance stores the optional code in the arguments. onViewCreated reads the code
 * back and hands it to the child fragment. onCreateView makes the sheet expand once the dialog is
 * shown.
 */
package allowance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable

class ActivateAllowanceSheet : BaseBottomSheetDialog(R.layout.activity) {

    /**
     * Invoked when the child fragment reports it is done; it does nothing unless the host replaces
     * it.
     */
    var onActivated: () -> Unit = {}

    companion object {
        fun newInstance(code: String?): ActivateAllowanceSheet {
            return ActivateAllowanceSheet().apply {
                arguments = Bundle().apply {
                    // The key is left out for a null code, so getString in onViewCreated returns
                    // null.
                    if (code != null) {
                        putString("args_code", code)
                    }
                }
            }
        }
    }

    override fun getTrackingListeners(): List<Disposable> {
        return emptyList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dialog = dialog
        if (dialog != null) {
            // Show the sheet fully expanded as soon as it appears
            dialog.setOnShowListener {
                BottomSheetBehavior.from(dialog.findViewById<View>(com.qualtrics.R.id.design_bottom_sheet)).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragment = ActivateAllowanceFragment.newInstance(arguments?.getString("args_code"))
        fragment.onDone = ::onAllowanceSuccessfullyActivated

        // replace removes any fragment already in the container, so a re-created view holds only
        // one child fragment.
        childFragmentManager.beginTransaction().replace(com.qualtrics.R.id.container, fragment).commit()
    }

    private fun onAllowanceSuccessfullyActivated() {
        onActivated()
    }
}
