/*
 * Shows a dialog with an error-reporting switch for one Feature, and keeps the switch and
 * FendeMexErrorDialogViewModel in step both ways. showErrorDialog puts the Feature into the
 * fragment arguments. The lazily created view model receives it from there as a Koin parameter.
 * The view model is told onAppear once the view exists and onDisappear on every pause.
 */
package app.navigation.fendemex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.extensions.setDialogSize
import app.fendemex.viewmodels.FendeMexErrorDialogViewModel
import app.ui.binding.FendeMexErrorDialogBinding
import com.pelratro.app.companion.data.storages.models.Feature
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class FendeMexErrorDialog : DialogFragment(), KoinComponent {

    private lateinit var binding: FendeMexErrorDialogBinding
    /**
     * The Feature from the arguments is handed to the view model as a Koin parameter.
     */
    private val viewModel: FendeMexErrorDialogViewModel by viewModel { parametersOf(requireArguments().getSerializable(FEATURE_EXTRA) as Feature) }

    companion object {
        private const val FEATURE_EXTRA = "feature_extra"

        /**
         * The Feature is stored as a Serializable argument, so it is still there when the system
         * recreates the dialog.
         */
        fun showErrorDialog(fragmentManager: FragmentManager, feature: Feature) {
            FendeMexErrorDialog().apply {
                arguments = Bundle().also {
                    it.putSerializable(FEATURE_EXTRA, feature)
                }
            }.show(fragmentManager, "FendeMexErrorDialog")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FendeMexErrorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Width fills the parent and height wraps the content. This is applied again on each
        // resume, after the dialog is showing.
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onDisappear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onAppear()

        binding.errorSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setReportErrorStatus(isChecked)
        }

        // Setting isChecked runs the switch listener only when the state actually changes, so a
        // value equal to the current state is not sent back to the view model.
        viewModel.reportErrorStatusLiveData.observe(viewLifecycleOwner) { isEnabled ->
            binding.errorSwitch.isChecked = isEnabled
        }
    }
}
