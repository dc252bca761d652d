/*
 * Shows a bottom sheet that lists the regions supplied by CountrySelectionViewModel, one row per
 * region. When a row is tapped, it hands that country code to a caller-supplied callback and then
 * dismisses. Callers must create it through newInstance, which stores the preselected code and the
 * tracking source in the arguments and keeps the callback in a plain field. The view model is
 * built from that source, and the picker's open, close and selection events are reported through
 * it.
 */
package countryselection

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.binding.CountrySelectionItemBinding
import app.ui.binding.CountrySelectionSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import config.Region
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class CountryPickerSheet :
    BottomSheetDialogFragment(), KoinComponent {

    companion object {
        private const val SELECTED_COUNTRY_CODE = "selected_country_code"
        private const val SOURCE = "source"

        /**
         * The callback is not put in the Bundle, so only this instance holds it. The arguments
         * must be set here before the lazily read source is used to create the view model.
         */
        fun newInstance(selectedCountryCode: String, source: String, listener: (String) -> Unit) = CountryPickerSheet().apply {
            arguments = Bundle().also {
                it.putString(SELECTED_COUNTRY_CODE, selectedCountryCode)
                it.putString(SOURCE, source)
            }
            this.listener = listener
        }
    }

    private val selectedCountryCode by lazy { requireArguments().getString(SELECTED_COUNTRY_CODE).orEmpty() }
    private val source by lazy { requireArguments().getString(SOURCE).orEmpty() }
    private var listener: ((String) -> Unit)? = null

    private val viewModel: CountrySelectionViewModel by viewModel {
        parametersOf(source)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the system recreates (rotation, process restore) has lost its caller's
        // listener, so it closes without building its dialog.
        if (listener == null) {
            showsDialog = false
            dismissAllowingStateLoss()
            return
        }
        viewModel.trackPickerOpened()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped for a sheet that dismissed itself in onCreate, so a close is only reported after
        // an open was.
        if (listener != null) viewModel.trackPickerClosed()
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        val pickerBinding = CountrySelectionSheetBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(pickerBinding.root)

        viewModel.regions.map {
            pickerBinding.itemContainer.addRegionView(it)
        }
    }

    private fun LinearLayout.addRegionView(region: Region) {
        val itemBinding = CountrySelectionItemBinding.inflate(LayoutInflater.from(requireContext()), this,
            false)
        itemBinding.textView.setText(region.countryCompany)
        itemBinding.imageView.setImageResource(region.countryIcon)

        // Highlights the currently selected country
        if (region.countryCode == selectedCountryCode) {
            itemBinding.root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white_disabled
                )
            )
        }

        // The callback runs before tracking and dismissal. The tracked flag is true when the
        // tapped row is the one already selected, so picking the same country again still reaches
        // the callback.
        itemBinding.root.setOnClickListener {
            listener?.invoke(region.countryCode)
            viewModel.trackSelectionDone(region.countryCode == selectedCountryCode)
            dismiss()
        }

        this.addView(itemBinding.root)
    }

}
