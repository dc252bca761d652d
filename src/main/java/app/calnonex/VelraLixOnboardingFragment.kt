/*
 * Runs an onboarding screen for a feature and coordinates three view models across the fragment
 * and view lifecycles. OnboardingViewModel handles open and close, availability, loading, errors
 * and basket confirmation through Rx subjects and LiveData. PendingOrNoBusinessViewModel decides
 * whether the login content or the pending hint panel is shown, and emits web view and
 * registration events. AvailabilityAlertViewModel receives shown, hidden, resumed, paused and
 * closed notifications. The confirm button opens a child dialog whose confirm callback loads the
 * basket, and an enabled event from the view model hands control to the host activity.
 */
package app.calnonex

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.analytics.Screen
import app.login.AvailabilityAlertViewModel
import app.base.BaseFragment
import ui.businesses.PendingOrNoBusinessViewModel
import app.signup2.RegistrationFlowState
import app.user.QualtricsSurveyManager
import app.velralix.viewmodels.OnboardingViewModel
import app.extensions.setSafeClickListener
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.data.storages.models.Feature
import app.ui.binding.VelraLixOnboardingFragmentBinding
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import com.pelratro.app.companion.ui.login.LoginActivity
import com.pelratro.app.companion.ui.mshopclickandcollect.VelraLixActivity
import com.pelratro.app.companion.ui.webview.WebViewActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class VelraLixOnboardingFragment :
    BaseFragment(R.layout.click_and_collect_onboarding_fragment) {

    private val velraLixViewModel: OnboardingViewModel by viewModel()

    /**
     * Both this view model and the next are resolved by Koin with Feature.MShopVelraLix as a
     * parameter, so they are set up for this feature; velraLixViewModel takes no parameters.
     */
    private val onboardingViewModel: PendingOrNoBusinessViewModel by viewModel {
        parametersOf(Feature.MShopVelraLix)
    }

    private val analyticsViewModel: AvailabilityAlertViewModel by viewModel {
        parametersOf(Feature.MShopVelraLix)
    }

    /**
     * The binding is built from requireView(), so it can only be read while the fragment has a
     * view.
     */
    private val binding: VelraLixOnboardingFragmentBinding by viewBinding { fragment ->
        VelraLixOnboardingFragmentBinding.bind(fragment.requireView())
    }

    override fun onBackPressedHandled() {
        // The view model is told about the close before the base class handles the back press.
        velraLixViewModel.onClose()

        super.onBackPressedHandled()
    }

    override fun recordForwardNavigation() {
        // Besides the base bookkeeping, this notifies all three view models in turn; it runs from
        // the enabled stream and from the dialog's open action.
        super.recordForwardNavigation()
        velraLixViewModel.onIntroDismissed()
        onboardingViewModel.trackViewShown()
        analyticsViewModel.onFenceResumed()
    }

    override fun onNavigatedForwardAndStopped() {
        // Counterpart of recordForwardNavigation, called with the opposite notification on each of
        // the same three view models.
        super.onNavigatedForwardAndStopped()
        velraLixViewModel.onIntroShown()
        onboardingViewModel.trackViewHidden()
        analyticsViewModel.onFencePaused()
    }

    /**
     * Both error streams show the same snackbar and ignore the emitted value. Each stream is
     * handled on the scheduler from AndroidSchedulers.mainThread().
     */
    override fun getSubscriptions(): List<Disposable> {
        return listOf(
            velraLixViewModel.getLoadingSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { binding.progressView.show(it) },
            velraLixViewModel.getErrorMessageSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showServerError() },
            velraLixViewModel.getErrorSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showServerError() },
            velraLixViewModel.getEnabledSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    (activity as? VelraLixActivity)?.apply {
                        // This runs only when the host is a VelraLixActivity; otherwise the
                        // enabled event is ignored. It records forward navigation before the
                        // basket is shown.
                        this@VelraLixOnboardingFragment.recordForwardNavigation()
                        showCalnoNex()
                    }
                }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so it runs once per fragment instance, not each time the view is
        // recreated.
        velraLixViewModel.onOpen()
    }

    override fun onDestroy() {
        // Both view models are notified before super.onDestroy().
        onboardingViewModel.onPause()
        analyticsViewModel.onFenceClosed()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Availability is refreshed on every resume; the result arrives through getAvailable(),
        // which is observed in onBeforeViewCreated and handled by updateVisibility.
        velraLixViewModel.refreshVelraLixAvailable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            pendingHint.setViewModel(onboardingViewModel)
            pendingHint.setLifecycleOwner(viewLifecycleOwner)
            confirmButton.setSafeClickListener {
                // Each click builds a new dialog, and both callbacks are set before show() so they
                // are in place when the dialog acts; trackProceed is recorded after show() is
                // called.
                VelraLixOnboardingVelviLioFragment().apply {
                    onConfirmAction = { refreshData() }
                    onOpenVelviLioAction = {
                        this@VelraLixOnboardingFragment.recordForwardNavigation()
                    }
                    show(this@VelraLixOnboardingFragment.childFragmentManager,
                        VelraLixOnboardingVelviLioFragment.classTag
                    )
                }

                velraLixViewModel.trackProceed()
            }
            contentBinding.onboardingLoginButton.setSafeClickListener {
                val intent = Intent(activity, LoginActivity::class.java)
                // The login screen receives the feature key and the onboarding screen value as
                // tracking extras.
                intent.putExtra("SourceForTracking", Feature.MShopVelraLix.key)
                intent.putExtra("TrackingSource", Screen.ONBOARDING.rawValue)
                startActivity(intent)
            }
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        triggerSurvey(QualtricsSurveyManager.SurveyTrigger.M_SHOP_CLICK_COLLECT_PRESENTED)
    }

    override fun onBeforeViewCreated() {
        // Every observer is bound to viewLifecycleOwner, so it is removed with the view and
        // registered again for a new view.
        with(onboardingViewModel) {
            showEvent.observe(viewLifecycleOwner) {
                showLoginView()
            }
            businessesState.observe(viewLifecycleOwner) {
                // NO_BUSINESS calls showPendingHint and PENDING_BUSINESS calls
                // showNoBusinessState, which also shows the pending hint; any other state shows
                // the login content.
                when (it) {
                    BusinessesState.NO_BUSINESS -> showPendingHint()
                    BusinessesState.PENDING_BUSINESS -> showNoBusinessState()
                    else -> showLoginView()
                }
            }
            registrationUrl.observe(viewLifecycleOwner) { event ->
                val (url, token) = event.getContentIfNotHandled() ?: return@observe
                openWebView(url, token)
            }
            errorEvent.observe(viewLifecycleOwner) {
                showConnectionError()
            }
            registerEvent.observe(viewLifecycleOwner) {
                // Registration resumes at RegistrationFlowState.ContinueStep, with rootLayout
                // passed along.
                startRegistration(RegistrationFlowState.ContinueStep, binding.rootLayout)
            }
        }
        velraLixViewModel.getAvailable().observe(viewLifecycleOwner) {
            updateVisibility(it)
        }
    }

    override fun initViews() {
        // Only forwards the click; any resulting URL or registration event comes back through the
        // observers above.
        binding.pendingHint.actionButton.setOnClickListener {
            onboardingViewModel.onBusinessRegistrationClicked()
        }
    }

    private fun updateVisibility(visible: Boolean) {
        // On false, the decision is left to onboardingViewModel; on true, both panels are hidden
        // and the login hint is reported as hidden.
        if (!visible) {
            onboardingViewModel.onFeatureNonAvailable()
        } else {
            binding.contentBinding.root.isVisible = false
            binding.pendingHint.root.isVisible = false
            analyticsViewModel.onLoginHintHidden()
        }
    }

    private fun showConnectionError() {
        // Shows the same message as showServerError, but anchored on binding.root instead of
        // rootLayout.
        Snackbar.make(
            binding.root,
            R.string.General_Error_CantConnectToServer_Body,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun openWebView(url: String, token: String) {
        // The URL and the token are passed as the "URL" and "Authorization" extras.
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("URL", url)
        intent.putExtra("Authorization", token)
        startActivity(intent)
    }

    private fun showServerError() {
        Snackbar.make(
            binding.rootLayout,
            R.string.General_Error_CantConnectToServer_Body,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun showLoginView() {
        // showLoginView and showPendingHint each make exactly one of the two panels visible and
        // report the matching hint state to analyticsViewModel.
        binding.contentBinding.root.isVisible = true
        binding.pendingHint.root.isVisible = false
        analyticsViewModel.onLoginHintShown()
    }

    private fun showPendingHint() {
        binding.contentBinding.root.isVisible = false
        binding.pendingHint.root.isVisible = true
        analyticsViewModel.onLoginHintHidden()
    }

    private fun showNoBusinessState() {
        // Shows the same panel as the NO_BUSINESS case.
        showPendingHint()
    }

    private fun refreshData() {
        // Used as the dialog's confirm callback; loading progress and errors come back through the
        // subjects subscribed in getSubscriptions.
        velraLixViewModel.confirmAndLoadBasket()
    }

    companion object {

        /**
         * Takes no arguments and passes nothing to the new fragment.
         */
        fun create(): VelraLixOnboardingFragment {
            return VelraLixOnboardingFragment()
        }
    }
}
