/*
 * Presents an introduction screen that shows one of three states, chosen by observed view model
 * data: the start content (title, start button and animation), a login prompt, or a
 * business-registration hint. The start button, or a true "storeSelection" argument, shows
 * FendeMexVelviLioFragment on the child fragment manager. Its callback requests camera permission.
 * Events from the permission handler's listener and its grantedFlow go to the introduction view
 * model. One-shot events from that view model then navigate to a scanning screen, carrying
 * args.source. Lifecycle hooks forward resume, pause and destroy signals to the analytics and
 * business view models.
 */
package com.pelratro.app.companion.ui.fendemex.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import com.pelratro.app.companion.ui.login.LoginActivity
import com.pelratro.app.companion.ui.webview.WebViewActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import app.ui.binding.FendeMexIntroductionFragmentBinding
import app.base.BaseFragment
import app.companion.SearchService
import app.companion.AppBuildConfig
import app.user.QualtricsSurveyManager
import app.navigation.fendemex.FendeMexIntroductionFragmentArgs
import app.navigation.fendemex.FendeMexIntroductionFragmentDirections
import app.navigation.fendemex.FendeMexVelviLioFragment
import app.permissions.CameraPermission
import app.permissions.PermissionHandler
import app.login.AvailabilityAlertViewModel
import app.fendemex.viewmodels.FendeMexBeaconViewModel
import app.fendemex.viewmodels.FendeMexIntroductionViewModel
import app.signup2.RegistrationFlowState
import ui.businesses.PendingOrNoBusinessViewModel
import app.extensions.setVisible
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FendeMexIntroductionFragment :
    BaseFragment(de.metro.alex.customer.priterix.makro.R.layout.scan_and_go_introduction_fragment) {

    /**
     * Used only by showLoginPrompt, to report the introduction as shown.
     */
    private val trackingService: SearchService by inject()

    /**
     * A plain field, so it resets to false whenever the fragment instance is recreated, and
     * tracking can then fire again.
     */
    private var introductionTracked = false

    private val introViewModel: FendeMexIntroductionViewModel by viewModel()
    /**
     * Obtained through Koin's sharedViewModel, so this instance is shared with the hosting
     * activity rather than owned by this fragment.
     */
    private val fendeMexViewModel: FendeMexBeaconViewModel by sharedViewModel()

    /**
     * This view model and the analytics one are both created with Feature.ScanGo as their Koin
     * parameter.
     */
    private val viewModelPendingOrNoBusiness by viewModel<PendingOrNoBusinessViewModel> {
        parametersOf(Feature.ScanGo)
    }

    private val analyticsViewModel: AvailabilityAlertViewModel by viewModel {
        parametersOf(Feature.ScanGo)
    }

    private val binding by viewBinding(FendeMexIntroductionFragmentBinding::bind)

    private val args: FendeMexIntroductionFragmentArgs by navArgs()

    /**
     * Read straight from the arguments bundle, not through args. A missing bundle or a missing key
     * both yield false.
     */
    private val readStoreSelectionArgument: Boolean
        get() = if (arguments?.containsKey("storeSelection") == true) {
            arguments?.getBoolean("storeSelection") ?: false
        } else {
            false
        }

    /**
     * Lazy because requireContext and getString need an attached fragment. The first access at the
     * latest is the grantedFlow subscription in onViewCreated.
     */
    private val cameraPermissionHelper: PermissionHandler by lazy {
        CameraPermission(
            requireContext(),
            permissionLauncher,
            getString(R.string.General_CameraPermissionWarning_Title),
            getString(R.string.ScanGo_Scan_CameraPermissionInfo_Body, getString(R.string.Main_Company_Name)),
            actionListener = object : PermissionHandler.PermissionListener {
                // Each listener callback forwards one permission UI event to the introduction view
                // model, for tracking or for the view model's own handling.
                override fun onRationaleShown() {
                    introViewModel.trackCameraPermissionAppear()
                }
                override fun onPermissionResult(granted: Boolean) {
                    introViewModel.trackCameraPermissionDisappear()
                }
                override fun onRationalePositive() {
                    introViewModel.onCameraPermissionAllow()
                }
                override fun onDialogCancelled() {
                    introViewModel.onCameraPermissionCancel()
                }
                override fun onPermanentlyDenied() {
                    introViewModel.onCameraPermissionSystemDeny()
                }

                override fun onSettingsOpened() {
                    introViewModel.onCameraPermissionSettings()
                }
            }
        )
    }

    override fun isBackHandled(): Boolean = true

    /**
     * Records the feature close before leaving; the toolbar navigation below only calls
     * navigateUp2.
     */
    override fun onBackPressedHandled() {
        introViewModel.onFeatureClosed()
        navigateUp2()
    }

    /**
     * isPermissionGrantedNow is not passed on; the handler is told only that a result arrived.
     */
    override fun onPermissionGranted(isPermissionGrantedNow: Boolean) {
        cameraPermissionHelper.onPermissionResult()
    }

    /**
     * Resume and view-shown signals here pair with the pause and view-hidden signals in
     * onNavigatedForwardAndStopped.
     */
    override fun recordForwardNavigation() {
        super.recordForwardNavigation()
        analyticsViewModel.onFenceResumed()
        viewModelPendingOrNoBusiness.trackViewShown()
    }

    override fun onNavigatedForwardAndStopped() {
        analyticsViewModel.onFencePaused()
        viewModelPendingOrNoBusiness.trackViewHidden()
    }

    /**
     * Analytics and business cleanup run before super.onDestroy.
     */
    override fun onDestroy() {
        analyticsViewModel.onFenceClosed()
        viewModelPendingOrNoBusiness.onPause()
        super.onDestroy()
    }

    /**
     * No Rx subscriptions are kept; the permission flow is collected on the view lifecycle scope
     * instead.
     */
    override fun getSubscriptions(): List<Disposable> = emptyList()

    override fun onResume() {
        super.onResume()
        introViewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        introViewModel.onViewCreated()
        binding.pendingHint.setViewModel(viewModelPendingOrNoBusiness)
        binding.pendingHint.lifecycleOwner = viewLifecycleOwner

        // Reset the flag in the bundle so that a later view creation of this fragment does not
        // show the dialog again.
        if (readStoreSelectionArgument) {
            arguments?.putBoolean("storeSelection", false)
            FendeMexVelviLioFragment
                .show(childFragmentManager) {
                    cameraPermissionHelper.requestPermission()
                }
        }
        // Unlike the storeSelection path, this path also calls disposeAll on the shared beacon
        // view model before permission is requested.
        binding.startScanGoButton.setOnClickListener {
            introViewModel.onStartClicked()
            FendeMexVelviLioFragment
                .show(childFragmentManager) {
                    fendeMexViewModel.disposeAll()
                    cameraPermissionHelper.requestPermission()
                }
        }
        binding.toolbar.setNavigationOnClickListener { navigateUp2() }
        // Collected in viewLifecycleOwner.lifecycleScope, so collection stops when the view is
        // destroyed and starts afresh on each onViewCreated.
        cameraPermissionHelper.grantedFlow.onEach { granted ->
            introViewModel.onCameraPermissionResult(granted)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        triggerSurvey(QualtricsSurveyManager.SurveyTrigger.SCAN_GO_PRESENTED)
    }

    override fun initViews() = Unit

    override fun onBeforeViewCreated() {

        // A true value shows the start content. A false value makes the business view model handle
        // the unavailable feature, which may then drive the observers below.
        introViewModel.cameraPermissionGrantedLiveData.observe(viewLifecycleOwner) { available ->
            if (available) showScanGoContent() else viewModelPendingOrNoBusiness.onFeatureNonAvailable()
        }

        viewModelPendingOrNoBusiness.showEvent.observe(viewLifecycleOwner) { showLoginPrompt() }

        // Approved and any other state both fall back to the login prompt. Pending and no-business
        // states render the same hint.
        viewModelPendingOrNoBusiness.businessesState.observe(viewLifecycleOwner) {
            when (it) {
                BusinessesState.NO_BUSINESS -> showBusinessBlockedState()
                BusinessesState.PENDING_BUSINESS -> showPendingBusinessState()
                BusinessesState.APPROVED_BUSINESS -> showLoginPrompt()
                else -> showLoginPrompt()
            }
        }

        viewModelPendingOrNoBusiness.registrationUrl.observe(viewLifecycleOwner) {
            // getContentIfNotHandled hands each URL over only once, so observing again after the
            // view is recreated does not reopen the web view.
            it.getContentIfNotHandled()?.let { urlAndHeader -> openWebView(urlAndHeader) }
        }

        viewModelPendingOrNoBusiness.errorEvent.observe(viewLifecycleOwner) { showConnectionError() }

        viewModelPendingOrNoBusiness.registerEvent.observe(viewLifecycleOwner) {
            startRegistration(RegistrationFlowState.ContinueStep, binding.contentLayout)
        }


        // Both navigation events are consumed once. This one goes to the scanning fragment; the
        // settings event below goes to the trolley scan fragment.
        introViewModel.cameraPermissionEventsLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                navigateWithDirections(
                    FendeMexIntroductionFragmentDirections.actionToFendeMexScanningFragment(
                        args.source
                    )
                )
            }
        }

        introViewModel.settingsEventsLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                navigateWithDirections(
                    FendeMexIntroductionFragmentDirections.actionToFendeMexTrolleyScanFragment(
                        args.source
                    )
                )
            }
        }
    }

    private fun showConnectionError() {
        Snackbar.make(binding.root, R.string.General_Error_CantConnectToServer_Body, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * first is the URL. second is an optional Authorization value, which may be null.
     */
    private fun openWebView(urlAndHeader: Pair<String, String?>) {
        val intent = Intent(requireActivity(), WebViewActivity::class.java).apply {
            putExtra("URL", urlAndHeader.first)
            putExtra("Authorization", urlAndHeader.second)
        }
        launchActivity(intent)
    }

    /**
     * Undoes the hidden views set by showLoginPrompt and showBusinessBlockedState, and hides both
     * hint containers.
     */
    private fun showScanGoContent() {
        binding.title.visibility = View.VISIBLE
        binding.startScanGoButton.visibility = View.VISIBLE
        binding.lottieAnimation.visibility = View.VISIBLE
        binding.loginLayout.container.setVisible(false)
        binding.pendingHint.container.isVisible = false
        analyticsViewModel.onLoginHintHidden()
    }

    private fun showLoginPrompt() {
        // Reports the introduction once per fragment instance, however many times the business
        // state repeats the prompt.
        if (!introductionTracked) {
            trackingService.trackFeatureShown(this, Feature.Introduction.key)
            introductionTracked = true
        }

        binding.title.isVisible = false
        binding.startScanGoButton.isVisible = false
        binding.lottieAnimation.isVisible = false
        // The listener is replaced on every call, so repeated prompts do not stack handlers.
        binding.loginLayout.loginHintButton.setOnClickListener {
            analyticsViewModel.trackLoginHintShown()
            val intent = Intent(requireContext(), LoginActivity::class.java).apply {
                putExtra("SourceForTracking", Feature.Introduction.key)
            }
            // Launched with activityResultLauncher, so the login result returns through the base
            // fragment's launcher.
            launchActivity(intent, activityResultLauncher)
        }
        binding.loginLayout.container.setVisible(true)
        analyticsViewModel.onLoginHintShown()
        binding.loginLayout.titleIcon.apply {
            setVisible(true)
            // Makro builds use a separate trolley drawable; all other builds use bg_trolley.
            val backgroundImage = if (AppBuildConfig.instance.isMakro()) R.drawable.bg_trolley_makro else R.drawable.bg_trolley
            setImageResource(backgroundImage)
        }
        // The company name is filled into the prompt's format string.
        binding.loginLayout.titleText.text =
            getString(R.string.ScanGo_Login_Cancelled_Body, getString(R.string.Main_Company_Name))
    }

    private fun showBusinessBlockedState() {
        binding.title.isVisible = false
        binding.startScanGoButton.isVisible = false
        binding.lottieAnimation.isVisible = false
        binding.loginLayout.container.isVisible = false
        binding.pendingHint.container.isVisible = true
        analyticsViewModel.onLoginHintHidden()

        // The button label comes from a resource id chosen by the introduction view model. A click
        // starts business registration in the business view model.
        val pendingButton = binding.pendingHint.actionButton
        pendingButton.text = getString(introViewModel.getIntroductionTextResId())
        pendingButton.setOnClickListener { viewModelPendingOrNoBusiness.onBusinessRegistrationClicked() }
    }

    /**
     * Pending businesses get exactly the same UI and button as blocked ones.
     */
    private fun showPendingBusinessState() = showBusinessBlockedState()

    companion object
}
