/*
 * Shows two invoice settings as switches and sends each tap to InvoiceSettingsViewModel. initViews
 * labels the rows, wires the clicks and calls load. The observers set in onBeforeViewCreated then
 * mirror the view model's settings, loading and error streams. While loading, both switches are
 * disabled and the progress bar is shown; an error shows a short snackbar.
 */
package invoicesettings

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import app.invoicesettings.InvoiceSettingsViewModel
import app.ui.binding.InvoiceSettingsBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Switches for the invoice settings: the primary row is the e-mail notification, the secondary row
 * the paper printout (as the layout's bindings read them).
 */
class InvoiceSettingsFragment : BaseFragment(R.layout.invoice_settings_fragment) {

    private val viewModel: InvoiceSettingsViewModel by viewModel()

    private val binding by viewBinding { fragment: Fragment -> InvoiceSettingsBinding.bind(fragment.requireView()) }

    /**
     * Returns an empty list, since this screen's updates arrive through LiveData observers tied to
     * viewLifecycleOwner rather than through Rx.
     */
    override fun getSubscriptions(): List<Disposable> = listOf()

    override fun onBeforeViewCreated() {
        viewModel.settings.observe(viewLifecycleOwner) { states ->
            showSetting(binding.switchPrimary, binding.primaryText, states.mailNotification)
            showSetting(binding.switchSecondary, binding.secondaryText, states.printout)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            // Both switches stay disabled while loading, so no tap can change a setting until
            // loading ends.
            binding.switchPrimary.isEnabled = !loading
            binding.switchSecondary.isEnabled = !loading
        }
        viewModel.errors.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                Snackbar.make(binding.root, R.string.General_Error_CantConnectToServer_Body, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    override fun initViews() {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.primaryText.setText(R.string.Invoices_Settings_EmailNotification)
        binding.secondaryText.setText(R.string.Invoices_Settings_Printout)
        // A click listener runs after the switch has already toggled, so isChecked here is the new
        // value the user chose.
        binding.switchPrimary.setOnClickListener { viewModel.setMailNotification(binding.switchPrimary.isChecked) }
        binding.switchSecondary.setOnClickListener {
            viewModel.setPrintout(binding.switchSecondary.isChecked)
        }
        // Runs after the listeners are wired, so the loaded states reach switches that are already
        // set up.
        viewModel.load()
    }

    /**
     * A null state hides the switch and its label together; true shows the switch checked, and
     * false shows it unchecked.
     */
    private fun showSetting(switch: SwitchMaterial, text: TextView, enabled: Boolean?) {
        switch.visibility = if (enabled == null) View.GONE else View.VISIBLE
        text.visibility = switch.visibility
        switch.isChecked = enabled == true
    }

    companion object {
        fun newInstance() = InvoiceSettingsFragment()
    }
}
