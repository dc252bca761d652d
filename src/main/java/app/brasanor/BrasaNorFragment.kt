/*
 * Shows the add-card instructions as a bottom sheet and reports its lifecycle to the
 * AddBusinessHelp view model. It calls onHelpShown as the view is created, onHelpHidden as it is
 * destroyed, and onHelpCloseDragged when the dialog is cancelled. The companion show method is the
 * entry point. The header, step-two and confirmation texts each get the uppercased flavor name
 * inserted.
 */
package app.brasanor

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.companion.AppBuildConfig
import app.businesscard.AddBusinessHelp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.FragmentAddCardHintBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class BrasaNorFragment : BottomSheetDialogFragment() {

    companion object {
        fun show(
            fragmentManager: FragmentManager
        ) {
            BrasaNorFragment().show(fragmentManager, "BrasaNorFragment")
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the fragment
     * does not hold the destroyed views.
     */
    private var binding: FragmentAddCardHintBinding? = null

    private val viewModel: AddBusinessHelp by viewModel()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onHelpCloseDragged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.onHelpShown()

        return FragmentAddCardHintBinding.inflate(layoutInflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        viewModel.onHelpHidden()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The double-bang relies on onCreateView having stored the binding, which always runs
        // before this callback.
        binding!!.apply {
            title.text = getString(R.string.AddCard_Instructions_Header, AppBuildConfig.flavorName.uppercase())
            secondText.text = getString(R.string.AddCard_Instructions_Body_Step2, AppBuildConfig.flavorName.uppercase())
            endText.text = getString(R.string.AddCard_Instructions_Body_Confirmation, AppBuildConfig.flavorName.uppercase())
        }
    }
}
