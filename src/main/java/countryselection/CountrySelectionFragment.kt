/*
 * Hosts the country-selection screen: a spinner-like row that opens CountryPickerSheet and a
 * continue button that asks CountrySelectionViewModel2 to finish the selection. The view model is
 * created with the tracking source taken from the host activity's intent and is given the context
 * once the view exists. Its Event streams, observed against the view lifecycle, drive an error
 * dialog, the loading animation, the displayed country and finishing the activity with RESULT_OK.
 * Picking a different country while logged in goes through a confirmation dialog before
 * setCountryCode is called.
 */
package countryselection

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import app.companion.AppDialog
import app.extensions.Event
import app.extensions.setVisible
import app.ui.binding.CountrySelectionBinding
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import io.reactivex.disposables.Disposable

class CountrySelectionFragment : BaseFragment(R.layout.country_selection_fragment) {

    private val viewModel: CountrySelectionViewModel2 by viewModel {
        parametersOf(getTrackingSource())
    }
    private val viewBinding: CountrySelectionBinding by viewBinding { fragment: Fragment ->
        CountrySelectionBinding.bind(fragment.requireView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.trackChooseCountryOpen()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.trackChooseCountryClose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onContextAttached(requireContext())
    }

    override fun getSubscriptions(): List<Disposable> = listOf()

    override fun initViews() {
        viewBinding.countrySpinner.setOnClickListener { showCountryPicker() }

        viewBinding.continueButton.setOnClickListener { onContinueClicked() }
    }

    override fun onBeforeViewCreated() {
        super.onBeforeViewCreated()
        viewModel.getCountrySelectedEvents().observe(viewLifecycleOwner) { onSelectionLoaded(it) }
        viewModel.loading.observe(viewLifecycleOwner) { updateProgress(it) }
        viewModel.getResultEvents().observe(viewLifecycleOwner) { onSelectionSaved(it) }
        viewModel.getSelectedItemEvents().observe(viewLifecycleOwner) { updateSelectedCountry(it) }
    }

    fun hasUnsavedChanges() = viewModel.hasCountries()

    fun confirmSelection() = viewModel.trackMoreCancel()

    private fun showCountryPicker() {
        // The sheet is added to the activity's fragment manager with no tag. Its callback closes
        // over this fragment, so a sheet recreated after rotation dismisses itself and never calls
        // back.
        CountryPickerSheet.newInstance(viewModel.selectedCountry, getTrackingSource()) { countryCode: String ->
            // Changing the country of a logged-in user needs confirmation
            if (!viewModel.isCountrySelected(countryCode) && viewModel.isUserLoggedIn()) {
                AppDialog(requireContext())
                    .setTitleFormatted(R.string.Country_Choose_Warning_Header)
                    .setBodyRes(R.string.Country_Choose_Warning_Body)
                    .setPositiveButtonAction(R.string.General_OK,
                        { viewModel.setCountryCode(countryCode) })
                    .setNegativeButton(R.string.General_Cancel)
                    .show()
            } else {
                viewModel.setCountryCode(countryCode)
            }
        }.show(requireActivity().supportFragmentManager, null)
        // Tracked as soon as the sheet is shown, whether or not a country is then chosen.
        viewModel.trackOnboardingSelect()
    }

    private fun onSelectionLoaded(event: Event<Unit>) {
        when {
            event.getContentIfNotHandled() != null -> showErrorDialog()
        }
    }

    private fun onSelectionSaved(event: Event<Unit>) {
        when {
            // Ends the hosting activity with RESULT_OK once getResultEvents delivers an event
            // whose content has not yet been handled.
            event.getContentIfNotHandled() != null -> requireActivity().let {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }
        }
    }

    private fun updateSelectedCountry(eventTriggered: Event<Unit>) {
        when {
            eventTriggered.getContentIfNotHandled() != null -> {
                // The label and flag are both read again from the view model rather than taken
                // from the event, which carries only Unit.
                viewBinding.spinnerText.setText(viewModel.getCountryLabel())
                viewBinding.spinnerFlag.setImageResource(viewModel.getCountryIndex())
            }
        }
    }

    private fun onContinueClicked() {
        viewModel.onCountrySelectedDone()
    }

    private fun updateProgress(isVisible: Boolean) {
        viewBinding.lottieProgress.setVisible(isVisible)
    }

    // Error dialog whose OK button opens the store listing
    private fun showErrorDialog() {
        AppDialog(requireContext())
            .setBodyRes(R.string.General_Error)
            .setPositiveButtonAction(R.string.General_OK,
                {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?...")))
                })
            .show()
    }

    private fun getTrackingSource(): String {
        // A missing activity, missing intent extras, a missing key or a key mapped to null all
        // fall back to the empty default.
        return if (activity?.intent?.extras?.containsKey("TrackingSource") == true) {
            activity?.intent?.getStringExtra("TrackingSource") ?: DEFAULT_EMPTY_VALUE
        } else {
            DEFAULT_EMPTY_VALUE
        }
    }

    companion object {
        private const val DEFAULT_EMPTY_VALUE = ""
    }
}
