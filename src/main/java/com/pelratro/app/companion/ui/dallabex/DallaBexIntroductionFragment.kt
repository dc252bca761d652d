/*
 * Introduces the DallaBex feature and decides what the screen shows: the introduction layout, a
 * login or business-registration hint, or a jump straight to the scanning screen. Two view models
 * split the work: viewModel handles tracking, the show status, the feature flag and the
 * do-not-show preference, while analyticsViewModel supplies the business state, the login prompt,
 * registration URLs and errors. Observers are registered in onBeforeViewCreated, and onViewCreated
 * then calls onFeatureNonAvailable and wires the buttons. For an approved business with camera
 * access, checkShowStatus leads through showStatus to onAuthenticationChanged. Otherwise the start
 * buttons go through the camera permission helper, whose grantedFlow performs the navigation.
 */
package com.pelratro.app.companion.ui.dallabex

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.data.storages.models.Feature
import app.ui.binding.IntroBinding as DallaBexIntroductionFragmentBinding
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import com.pelratro.app.companion.ui.login.LoginActivity
import com.pelratro.app.companion.ui.webview.WebViewActivity
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import app.base.BaseFragment
import ui.businesses.PendingOrNoBusinessViewModel
import app.companion.AppBuildConfig
import app.permissions.CameraPermission
import app.permissions.PermissionHandler
import dallabex.DallaBexIntroductionDirections
import dallabex.DallaBexIntroductionViewModel
import dallabex.DallaBexVelviLioFragment
import app.signup2.RegistrationFlowState
import io.reactivex.disposables.Disposable
import app.user.QualtricsSurveyManager
import app.extensions.ViewUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import de.metro.alex.customer.priterix.makro.R

class DallaBexIntroductionFragment : BaseFragment(R.layout.price_checker_introduction_fragment) {

    private val binding: DallaBexIntroductionFragmentBinding by viewBinding { DallaBexIntroductionFragmentBinding.bind(it.requireView()) }

    /**
     * Reads the tracking source from the hosting activity's intent, so the value is null when that
     * extra is absent.
     */
    private val viewModel: DallaBexIntroductionViewModel by viewModel {
        parametersOf(requireActivity().intent?.getStringExtra("SourceForTracking"))
    }

    private val analyticsViewModel: PendingOrNoBusinessViewModel by viewModel {
        parametersOf(Feature.DallaBex)
    }

    /**
     * Lazy, so the helper is built on first use and needs the fragment attached by then. Every
     * listener callback only forwards to a tracking call. onPermissionResult ignores the granted
     * flag.
     */
    private val cameraPermissionHelper: PermissionHandler by lazy {
        CameraPermission(requireContext(), activityResultLauncher = permissionLauncher,
            rationaleDialogTitle = getString(R.string.General_CameraPermissionWarning_Title),
            rationaleDialogMessage = getString(R.string.AddCard_CameraPermission_Body, getString(R.string.Main_Company_Name)),
            actionListener = object : PermissionHandler.PermissionListener {

                override fun onRationaleShown() {
                    viewModel.trackCameraRequested()
                }

                override fun onPermissionGranted() {
                    viewModel.trackCameraAllowed()
                }

                override fun onSettingsOpened() {
                    viewModel.trackCameraSettings()
                }

                override fun onPermanentlyDenied() {
                    viewModel.trackCameraDenied()
                }

                override fun onDialogCancelled() {
                    viewModel.trackCameraCancelled()
                }

                override fun onPermissionResult(granted: Boolean) {
                    viewModel.trackCameraCompleted()
                }
            })
    }

    /**
     * Forward navigation also counts as dismissing the intro for tracking.
     */
    override fun recordForwardNavigation() {
        super.recordForwardNavigation()
        viewModel.trackIntroDismissed()
    }

    /**
     * Nothing here uses Rx subscriptions: all observation goes through LiveData and Flow.
     */
    override fun getSubscriptions(): List<Disposable> = emptyList()


    /**
     * Runs once per fragment destruction, not once per view destruction.
     */
    override fun onDestroy() {
        super.onDestroy()

        viewModel.trackClose()
    }


    /**
     * Each observer is bound to viewLifecycleOwner and is removed with the view. showEvent and
     * errorEvent react to any emission, whatever its value.
     */
    override fun onBeforeViewCreated() {
        super.onBeforeViewCreated()

        analyticsViewModel.showEvent.observe(viewLifecycleOwner) {
            showLoginPrompt()
        }

        viewModel.showStatus.observe(viewLifecycleOwner) {
            onAuthenticationChanged(it)
        }

        analyticsViewModel.businessesState.observe(viewLifecycleOwner) {
            onBusinessStateChanged(it)
        }

        analyticsViewModel.registrationUrl.observe(viewLifecycleOwner) {
            // getContentIfNotHandled makes a re-delivered event open the web view only once.
            it.getContentIfNotHandled()?.let { urls -> openWebView(urls) }
        }

        analyticsViewModel.errorEvent.observe(viewLifecycleOwner) {
            showConnectionError()
        }

        analyticsViewModel.registerEvent.observe(viewLifecycleOwner) {
            startRegistration(RegistrationFlowState.ContinueStep, binding.container)
        }
    }

    private fun onAuthenticationChanged(isAuthenticated: Boolean) {
        // Tracks an open on every emission. True shows the introduction; false skips it and
        // navigates straight to scanning.
        viewModel.trackOpen()
        if (isAuthenticated) {
            ViewUtils.setVisible(binding.layoutIntroduction, true)
        } else {
            val action = DallaBexIntroductionDirections.actionDallaBexIntroductionToDallaBexScanningFragment()
            navigateWithDirections(action)
        }
    }

    private fun onBusinessStateChanged(state: BusinessesState?) {
        // Only an approved business with camera access already granted asks for the show status. A
        // pending business gets the same hint as no business. Null and any other state fall to the
        // else branch and show the intro.
        when (state) {
            BusinessesState.PENDING_BUSINESS -> showHint()
            BusinessesState.NO_BUSINESS -> showNoBusinessHint()
            BusinessesState.APPROVED_BUSINESS -> {
                binding.pendingOrNoBusinessHint.container.visibility = View.GONE
                if (cameraPermissionHelper.isGranted()) {
                    viewModel.checkShowStatus()
                } else {
                    ViewUtils.setVisible(binding.layoutIntroduction, true)
                }
            }
            else -> ViewUtils.setVisible(binding.layoutIntroduction, true)
        }
    }

    private fun showConnectionError() {
        Snackbar.make(binding.root, R.string.General_Error_CantConnectToServer_Body, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * The pair's first value becomes the URL extra and its second value the Authorization extra.
     */
    private fun openWebView(urls: Pair<String, String>) {
        val intent = Intent(requireActivity(), WebViewActivity::class.java)
            .putExtra("URL", urls.first)
            .putExtra("Authorization", urls.second)
        launchActivity(intent)
    }

    private fun showLoginPrompt() {
        // Hides the intro and repurposes the shared hint for login: it replaces the message,
        // button text and click handler, and shows the container. The trolley icon depends on
        // whether the build is Makro.
        ViewUtils.setVisible(binding.layoutIntroduction, false)

        binding.pendingOrNoBusinessHint.messageText.text =
            requireContext().getString(R.string.DallaBex_Login_Header)
        binding.pendingOrNoBusinessHint.actionButton.apply {
            ViewUtils.setVisible(this, true)
            text = getString(R.string.General_Login)
            setOnClickListener {
                val intent = Intent(activity, LoginActivity::class.java)
                // Passes the feature key so the login screen records DallaBex as the source.
                intent.putExtra("SourceForTracking", Feature.DallaBex.key)
                startActivity(intent)
            }
        }
        binding.pendingOrNoBusinessHint.iconView.apply {
            ViewUtils.setVisible(this, true)
            setImageResource(if (AppBuildConfig.instance.isMakro()) R.drawable.bg_trolley_makro
                        else R.drawable.bg_trolley)
        }
        binding.pendingOrNoBusinessHint.container.visibility = View.VISIBLE
    }

    private fun showHint() {
        showNoBusinessHint()
    }

    private fun showNoBusinessHint() {
        // Sets no text, unlike showLoginPrompt, so the message comes from the view model bound in
        // onViewCreated. It does replace any login click handler left by showLoginPrompt.
        ViewUtils.setVisible(binding.layoutIntroduction, false)
        binding.pendingOrNoBusinessHint.container.visibility = View.VISIBLE
        binding.pendingOrNoBusinessHint.actionButton.setOnClickListener {
            analyticsViewModel.onBusinessRegistrationClicked()
        }
    }

    override fun initViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called on every view creation, before the hint binding gets its view model and lifecycle
        // owner.
        analyticsViewModel.onFeatureNonAvailable()
        binding.pendingOrNoBusinessHint.setViewModel(analyticsViewModel)
        binding.pendingOrNoBusinessHint.lifecycleOwner = viewLifecycleOwner

        binding.exitButton.setOnClickListener {
            requireActivity().finish()
        }

        binding.startButton.setOnClickListener {
            viewModel.trackStartClicked()
            requestCameraAndScan()
        }

        binding.doNotShowButton.setOnClickListener {
            // Requests the camera and scan flow before saving the do-not-show choice.
            requestCameraAndScan()
            viewModel.onDoNotShowAgain()
        }

        // Opens the scanner as soon as the camera permission is reported as granted.
        cameraPermissionHelper.grantedFlow
            .onEach {
                // Only a true value navigates; false leaves the user on the intro. Collection runs
                // in the view's lifecycle scope and stops when the view is destroyed.
                if (it) {
                    val action = DallaBexIntroductionDirections.actionDallaBexIntroductionToDallaBexScanningFragment()
                    navigateWithDirections(action)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Fires the survey trigger each time the view is created.
        triggerSurvey(QualtricsSurveyManager.SurveyTrigger.PRICE_CHECKER_PRESENTED)
    }

    private fun requestCameraAndScan() {
        // When the feature flag is on, the DallaBexVelviLioFragment dialog is shown first and its
        // callback picks the next step. It navigates directly if the camera is already granted,
        // otherwise it requests permission. With the flag off, permission is requested at once.
        // After a request, navigation depends on grantedFlow emitting true.
        if (viewModel.isFeatureEnabled()) {
            DallaBexVelviLioFragment.show(childFragmentManager) {
                if (cameraPermissionHelper.isGranted()) {
                    val action = DallaBexIntroductionDirections.actionDallaBexIntroductionToDallaBexScanningFragment()
                    navigateWithDirections(action)
                } else {
                    cameraPermissionHelper.requestPermission()
                }
            }
        } else {
            cameraPermissionHelper.requestPermission()
        }
    }

    override fun onPermissionGranted(isGranted: Boolean) {
        // The isGranted argument is ignored: the helper is left to resolve the outcome itself.
        cameraPermissionHelper.onPermissionResult()
    }

}
