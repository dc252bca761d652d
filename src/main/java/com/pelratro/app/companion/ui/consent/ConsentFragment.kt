/*
 * Shows the personalization consent switch and toggles it through ConsentTrackingViewModel.
 * onBeforeViewCreated registers observers for consent state, loading and error events, and
 * onViewCreated asks the view model to load consent, whose result sets the switch. Tapping the
 * switch calls enable or disable. An error event shows a snackbar and inverts the switch. Back and
 * toolbar-up either finish the host activity, when it was opened with the Personalization extra,
 * or navigate up, and appear/disappear tracking is tied to onCreate and onDestroy.
 */
package com.pelratro.app.companion.ui.consent

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.data.services.consent.model.ConsentPermissionState
import app.ui.binding.PrivacyConsentBinding as ConsentFragmentBinding
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import app.base.BaseFragment
import app.extensions.Event
import app.extensions.htmlToClickableText
import app.extensions.visible
import app.user.CountryManager
import consent.ConsentTrackingViewModel
import de.metro.alex.customer.priterix.makro.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import io.reactivex.disposables.Disposable

class ConsentFragment : BaseFragment(R.layout.consent_fragment) {

    private val settings: CountryManager by inject()

    /**
     * The binding is made on the view already inflated from the constructor's layout id through
     * requireView, so it may only be read while that view exists.
     */
    private val binding: ConsentFragmentBinding by viewBinding(
            { f: Fragment -> ConsentFragmentBinding.bind(f.requireView()) }
    )

    private val viewModel: ConsentTrackingViewModel by viewModel {
        parametersOf(false)
    }

    override fun isBackHandled() = true

    override fun getSubscriptions(): List<Disposable> = emptyList()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking is paired with onCreate and onDestroy rather than the view lifecycle, so a view
        // recreated while the fragment lives does not report appear again.
        viewModel.trackPrivacySettingsAppear()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.trackPrivacySettingsDisappear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each view creation reloads consent, and the result reaches applyPermissionState through
        // consentUpdates.
        viewModel.loadConsent()
    }

    override fun onBeforeViewCreated() {
        super.onBeforeViewCreated()

        // observe consent state, loading state and error events
        viewModel.consentUpdates.observe(viewLifecycleOwner) { s ->
            this.applyPermissionState(s)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            updateLoading(it)
        }

        viewModel.intEvent.observe(viewLifecycleOwner) {
            this.showPersonalizationError(it)
        }
    }

    private fun updateLoading(isLoading: Boolean) = with(binding) {
        lottieProgress.visible(isLoading)
    }

    private fun applyPermissionState(state: ConsentPermissionState?) = with(binding) {
        // Only ACTIVE checks the switch; REVOKED, DENIED, UNDEFINED and null all leave it
        // unchecked.
        when (state) {
            ConsentPermissionState.ACTIVE -> {
                switchPersonalizationConsentState.isChecked = true
            }

            ConsentPermissionState.REVOKED,
            ConsentPermissionState.DENIED,
            ConsentPermissionState.UNDEFINED,
            null -> {
                switchPersonalizationConsentState.isChecked = false
            }
        }
    }

    private fun showPersonalizationError(errorResId: Event<Int>) {
        // getContentIfNotHandled returns the string resource id only once, so a later observer on
        // a new view does not show the same error again.
        errorResId.getContentIfNotHandled()?.also {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
            // Inverting the switch drops the state the error refers to; for example, a checked
            // switch becomes unchecked after a failed enable.
            binding.switchPersonalizationConsentState.isChecked = !binding.switchPersonalizationConsentState.isChecked
            viewModel.trackView("more-privacySettings-personalization-error")
        }
    }

    private fun finishOrGoBack() {
        // When the extra is set, ConsentActivity opened directly on this screen, so finishing
        // returns to the caller instead of to the tracking screen.
        val args = requireActivity().intent.extras
        // distinguish between finishing the activity and going back
        if (args?.getBoolean("Personalization") == true) {
            // finish the activity
            requireActivity().finish()
        } else {
            this.navigateUp2()
        }
    }

    /**
     * Action triggered when the user taps the toolbar navigation icon.
     */
    private fun onNavigateUpClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        finishOrGoBack()
    }

    /**
     * Handles the back press by finishing the activity or navigating up.
     */
    override fun onBackPressedHandled() {
        super.onBackPressedHandled()
        finishOrGoBack()
    }

    override fun initViews() {
        binding.switchPersonalizationConsentState.setOnClickListener {
            onToggleClicked(it)
        }

        binding.toolbar.setNavigationOnClickListener {
            onNavigateUpClicked(it)
        }

        setupPrivacyText()
    }

    /**
     * Action triggered when the user toggles
     * the personalization switch.
     */
    private fun onToggleClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // The click listener fires after the switch has toggled itself, so isChecked already holds
        // the value the user chose.
        if (binding.switchPersonalizationConsentState.isChecked) {
            viewModel.enablePersonalization()
        } else {
            viewModel.disablePersonalization()
        }
    }

    /**
     * This method loads privacy text and calls viewModel to report about user action in Consent Settings
     */
    private fun setupPrivacyText() {
        val url = viewModel.consentText.toString()
        // Both placeholders are replaced before the HTML is parsed, and a missing country or legal
        // name leaves an empty brand.
        val text = getString(R.string.PrivacySettings_Personalization_Body_New)
                .replace("[COUNTRY_BRAND]", settings.getCountry()?.legalName ?: "")
                .replace("[PRIVACY_POLICY]", "<a href=\"${url}\">${getString(R.string.General_PrivatePolicy_Short)}</a>")

        // Link taps are intercepted, so the click is tracked first and then the span's URL is
        // passed to openWebView with the short privacy policy title.
        val htmlSpannableString = text.htmlToClickableText { span ->
            viewModel.trackPrivacyPolicyClick()
            openWebView(span.url, getString(R.string.General_PrivatePolicy_Short))
        }

        binding.textViewPrivacyPolicy.text = htmlSpannableString
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        binding.textViewPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

}
