/*
 * Shows a tracking-consent screen and hands the user's choice back to the launching activity as
 * its result. Taps on agree, no-thanks and exit go to the view model, and the fragment observes
 * its LiveData to show progress, log errors, and finish the activity. The body text is built from
 * string resources with placeholders filled in and a tappable privacy-policy link. Lifecycle
 * callbacks and description scrolls are reported to the view model for tracking.
 */
package com.pelratro.app.companion.ui.consent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import com.pelratro.app.companion.data.services.consent.model.ConsentPermissionState
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import consent.ConsentTrackingViewModel
import app.ui.binding.ConsentScreenBinding as TrackingConsentFragmentBinding
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable
import app.extensions.Event
import app.extensions.htmlToClickableText
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.user.CountryManager
import app.extensions.verticalScrollEvents

class ConsentTrackingFragment : BaseFragment(R.layout.tracking_consent_fragment) {

    private val legalService by inject<CountryManager>()

    private val binding by viewBinding { TrackingConsentFragmentBinding.bind(it.requireView()) }

    /**
     * The factory runs when the view model is first read, in onCreate, so personalizationSkipped
     * is read from the activity intent at that point.
     */
    private val viewModel: ConsentTrackingViewModel by viewModel {
        parametersOf(personalizationSkipped)
    }

    /**
     * True when the launching intent's Personalization extra is false or absent, because
     * getBooleanExtra falls back to false and the result is negated. For example, no extra gives
     * true, and an extra of true gives false; a null intent gives false.
     */
    private val personalizationSkipped by lazy {
        val isMarketingDeny = requireActivity().intent?.let {
            !it.getBooleanExtra(
                PERSONALIZATION_KEY,
                false
            )
        } ?: false
        isMarketingDeny
    }

    override fun initViews() {
        binding.agreeButton.setOnClickListener { onAgreeClick(it) }
        binding.noThanksButton.setOnClickListener { onNoThanksClick(it) }
        binding.exitButton.setOnClickListener { onPrivacyPolicyClick(it) }
        setLegalText()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.trackFeatureOpen()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.trackFeatureClose()
    }

    override fun onPause() {
        super.onPause()
        viewModel.trackFeatureView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackFeatureDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onConsentTrackingViewCreated()
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed and are not stacked on an old view.
     */
    override fun onBeforeViewCreated() {
        super.onBeforeViewCreated()
        viewModel.apply {
            loading.observe(viewLifecycleOwner) { updateProgress(it) }
            intEvent.observe(viewLifecycleOwner) { onPersonalizationError(it) }
            consentState.observe(viewLifecycleOwner) {
                finishWithConsentState(it)
            }
            closedEvents.observe(viewLifecycleOwner) {
                finishOnBackDone(it)
            }
        }
    }

    private fun onAgreeClick(view: View) {
        viewModel.acceptConsent()
    }

    private fun onNoThanksClick(view: View) {
        viewModel.denyConsent()
    }

    private fun onPrivacyPolicyClick(view: View) {
        viewModel.onConsentClosed()
    }

    private fun updateProgress(isLoading: Boolean) = binding.progressView.show(isLoading)
    private fun onPersonalizationError(e: Event<Int>) =
        viewModel.trackView("consent-personalization-error")

    override fun getSubscriptions() = listOf<Disposable>()

    /**
     * The view model's state string goes back under the Personalization key with RESULT_OK, and
     * then the host activity closes.
     */
    private fun finishWithConsentState(state: ConsentPermissionState) {
        val returnIntent = Intent()
        val extraParams = Bundle()
        extraParams.putString(PERSONALIZATION_KEY, state.state)
        returnIntent.putExtras(extraParams)
        requireActivity().setResult(Activity.RESULT_OK, returnIntent)
        requireActivity().finish()
    }

    /**
     * Acts only when getContentIfNotHandled returns non-null content, which keeps a re-delivered
     * event from running back navigation a second time.
     */
    private fun finishOnBackDone(e: Event<Unit>) {
        e.getContentIfNotHandled()?.also {
            requireActivity().onBackPressed()
            requireActivity().finish()
        }
    }

    /**
     * The link target is the string form of the view model's consentText. LinkMovementMethod must
     * be set so that taps on the anchor span reach the click handler.
     */
    private fun setLegalText() {
        val url = viewModel.consentText.toString()
        binding.consentText.movementMethod = LinkMovementMethod.getInstance()

        // Each bracketed placeholder is swapped for bold button labels, the country's legal name
        // (empty when no country is set), and an HTML anchor that points at the url.
        val descriptionTemplate =
            getString(R.string.ConsentTracking_Body_New)
                .replace(
                    "[I_AGREE]",
                    "<b>${getString(R.string.ConsentTracking_Quotation_IAgree)}</b>"
                )
                .replace(
                    "[NO_THANKS]",
                    "<b>${getString(R.string.ConsentTracking_Quotation_NoThanks)}</b>"
                )
                .replace(
                    "[COUNTRY_BRAND]",
                    legalService.getCountry()?.legalName ?: ""
                )
                .replace(
                    "[PRIVACY_POLICY]",
                    "<a href=\"$url\">${getString(R.string.General_PrivatePolicy_Short)}</a>"
                )

        // A tapped link is tracked first and then opened in a web view, with the short
        // privacy-policy string as its title.
        val privacyPolicyText = descriptionTemplate.htmlToClickableText {
            viewModel.trackPrivacyPolicyClick()
            openWebView(it.url, getString(R.string.General_PrivatePolicy_Short))
        }

        binding.consentText.text = privacyPolicyText
        // The 50 ms debounce reports a burst of scroll events as a single tracking call. The flow
        // runs in the view lifecycle scope, so it stops when the view goes away.
        binding.consentText.verticalScrollEvents()
            .debounce(50L)
            .onEach { viewModel.trackDescriptionScroll() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        private const val PERSONALIZATION_KEY = "Personalization"
    }
}
