/*
 * Runs a camera barcode-scanning screen with a bottom sheet of scan results, and connects a
 * CortexBarcodeScanner to two view models. The fragment registers itself with the scanner in its
 * three listener roles and passes each decoded barcode to scanViewModel. It then reacts to the
 * view models' LiveData events by switching the scanner on or off, moving the bottom sheet,
 * showing snackbars or vibrating. The bottom sheet's state also drives the scanner. Expanded stops
 * scanning, while collapsed and half-expanded keep it active and shrink the scan area to match the
 * sheet. bottomSheetBehaviour is assigned in onViewCreated, and onResume reads it later, so that
 * order must hold.
 */
package com.pelratro.app.companion.ui.dallabex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.cortexscanner.CortexBarcodeScanner
import com.pelratro.app.companion.data.storages.models.Feature
import app.ui.binding.DallaBexScanningBinding as DallaBexScanningFragmentBinding
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import app.extensions.Event
import app.extensions.registerForActivityResult
import app.extensions.vibrate
import de.metro.alex.customer.priterix.makro.R
import app.companion.AppDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.permissions.CameraPermission
import app.permissions.PermissionHandler
import app.navigation.fendemex.FendeMexErrorDialog
import scanner.CustomerAddressProvider
import scanner.DecodeSettings
import scanner.ScanArea
import scanner.ScanResult
import scanner.ScannerState
import scanner.Verifier
import io.reactivex.disposables.Disposable
import app.pricecheck.DallaBexArticlesViewModel
import app.pricecheck.DallaBexScanningViewModel

class DallaBexScanningFragment : BaseFragment(R.layout.price_checker_scanning_fragment),
    DecodeSettings,
    Verifier,
    CustomerAddressProvider {

    /**
     * Result launcher for the selector that binding.velviLio starts. It stays null until onCreate
     * registers it, so launches go through a safe call.
     */
    private var velviLioLauncher: ActivityResultLauncher<Intent>? = null
    private val scanner = CortexBarcodeScanner()
    /**
     * Obtained with Koin's sharedViewModel, so this instance comes from the host activity's scope
     * rather than being private to the fragment.
     */
    private val listViewModel: DallaBexArticlesViewModel by sharedViewModel()
    private val scanViewModel: DallaBexScanningViewModel by viewModel()
    private val binding by viewBinding(DallaBexScanningFragmentBinding::bind)
    /**
     * lateinit, assigned in onViewCreated. onResume and the event handlers read it, so they must
     * not run before the view exists.
     */
    private lateinit var bottomSheetBehaviour: BottomSheetBehavior<FrameLayout>
    /**
     * Lazy because requireContext only works once the fragment is attached. The first access
     * happens in onResume, when that holds. The empty listener object relies on the interface's
     * default methods.
     */
    private val permissionHelper: PermissionHandler by lazy {
        CameraPermission(
            requireContext(),
            permissionLauncher,
            getString(R.string.General_CameraPermissionWarning_Title),
            getString(R.string.AddCard_CameraPermission_Body, getString(R.string.Main_Company_Name)),
            actionListener = object : PermissionHandler.PermissionListener {}
        )
    }

    override fun onBackPressedHandled() {
        super.onBackPressedHandled()
        // Back press closes the whole activity rather than popping this screen, since
        // isBackHandled returns true.
        requireActivity().finish()
    }

    override fun recordForwardNavigation() {
        super.recordForwardNavigation()
        // Tells the view model that scanning is hidden while another screen is on top.
        scanViewModel.onScanningHidden()
    }

    override fun onNavigatedForwardAndStopped() {
        super.onNavigatedForwardAndStopped()
        // Restores the scanning UI state after returning from a forward navigation.
        scanViewModel.showScanning()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the fragment starts. On RESULT_OK, the chosen store is
        // cleared from the view, scanned articles are dropped and the list view model emits its
        // snackbar. Any other result code changes nothing.
        velviLioLauncher =
            registerForActivityResult { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    binding.velviLio.clearStore()
                    scanViewModel.clearScannedArticles()
                    listViewModel.emitSnackbar()
                }
            }
        // Sets the view model's initial screen state once per fragment creation, not once per
        // view.
        scanViewModel.showScanningScreen()
    }

    override fun onPause() {
        super.onPause()
        // Switches scanning off through setScanningActive whenever the fragment leaves the
        // foreground.
        setScanningActive(false)
    }

    /**
     * Hands the scanner the application context rather than the activity's.
     */
    override fun getAppContext(): Context = requireContext().applicationContext

    /**
     * Uses the view lifecycle owner, so anything bound to it ends when the view is destroyed
     * rather than when the fragment is.
     */
    override fun getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun getPreviewView(): androidx.camera.view.PreviewView {
        return binding.cortexScanView.cameraXPreviewView
    }

    override fun isBackHandled(): Boolean = true

    override fun onResume() {
        super.onResume()
        // Scanning resumes only with camera permission and only while the sheet is not fully
        // expanded, because an expanded sheet means scanning is stopped. Without permission the
        // screen navigates up.
        if (permissionHelper.isGranted()) {
            if (bottomSheetBehaviour.state != BottomSheetBehavior.STATE_EXPANDED) {
                setScannerState(ScannerState.ACTIVE)
            }
        } else {
            navigateUp2()
        }
    }

    override fun initViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view model to the layout, and sets the view lifecycle owner so that LiveData
        // bindings update and stop with the view.
        binding.setViewModel(scanViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The fragment registers itself three times, once for each interface it implements.
        // DecodeSettings is registered as the scan listener, Verifier as the interacter, and
        // CustomerAddressProvider as the result listener.
        registerScanListener(this)
        registerInteracter(this)
        registerResultListener(this)
        binding.rightButton.setOnClickListener(::onCloseClick)
        bottomSheetBehaviour = BottomSheetBehavior.from(binding.fragmentContainer)
        // Half-expanded shows 30% of the parent height. onSheetHalfExpanded sets a matching 0.3
        // margin fraction.
        bottomSheetBehaviour.halfExpandedRatio = 0.3f
        bottomSheetBehaviour.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Each new sheet state is reported to the list view model, including settling and
                // dragging states, which the when below ignores.
                listViewModel.setSelectedTab(newState)
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        scanViewModel.onScanResultsDragged()
                        // A fully expanded sheet covers the preview, so the scanner is stopped.
                        setScannerState(ScannerState.STOPPED)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // The collapsed state uses the 0.15 scan-area layout and keeps scanning
                        // active.
                        onSheetExpanded()
                        scanViewModel.onPreviewDragMax()
                        setScannerState(ScannerState.ACTIVE)
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        onSheetHalfExpanded()
                        scanViewModel.onPreviewDragMin()
                        setScannerState(ScannerState.ACTIVE)
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        // Before opening the selector, the store-change warning is shown only when tab three is
        // selected. Otherwise the selector opens straight away.
        binding.velviLio.onStartSelector = { intent ->
            fun openVelviLio(selectorIntent: Intent) {
                scanViewModel.onScanningHidden()
                // Asks the selector to offer stores only. The view model is told scanning is
                // hidden before the launch.
                selectorIntent.putExtra("storesOnly", true)
                velviLioLauncher?.launch(selectorIntent)
            }

            if (!listViewModel.isTabThreeSelected()) {
                openVelviLio(intent)
            } else {
                AppDialog(requireContext())
                    .setTitleFormatted(R.string.DallaBex_StoreChangeWarning_Header)
                    .setBodyRes(R.string.DallaBex_StoreChangeWarning_Body)
                    .setIcon(R.drawable.ic_alert_filled)
                    .setNegativeButtonWithListener(R.string.General_Cancel, object : AppDialog.ButtonListener {
                        // Cancel only records the choice and dismisses the dialog. No selector is
                        // opened.
                        override fun onClick(dialog: AlertDialog, which: AppDialog) {
                            scanViewModel.onChangeStoreCancel()
                            which.dismiss()
                        }
                    })
                    .setPositiveButton(R.string.General_Proceed, object : AppDialog.ButtonListener {
                        override fun onClick(dialog: AlertDialog, which: AppDialog) {
                            openVelviLio(intent)
                        }
                    })
                    .setOnShowListener {
                        // onChangeStoreConfirm is called when the dialog appears, not when Proceed
                        // is tapped.
                        scanViewModel.onChangeStoreConfirm()
                    }
                    .setOnDismissListener {
                        // Runs on any dismissal, whether from cancel, proceed or back.
                        scanViewModel.hideChangeStoreAlert()
                    }
                    .show()
            }
        }

        binding.leftButton.setOnClickListener(::onReportClick)
        // Starts each new view with no store selected.
        binding.velviLio.clearStore()

        scanViewModel.scanResultLive.observe(viewLifecycleOwner, ::onScanningChanged)
        // Forwards the scan view model's articles to the shared list view model, which holds the
        // result list.
        scanViewModel.articlesLive.observe(viewLifecycleOwner) { items -> listViewModel.setArticles(items) }
        scanViewModel.loadingStateProperty.observe(viewLifecycleOwner, ::updateProgressBar)
        scanViewModel.intEvent.observe(viewLifecycleOwner, ::showResourceSnackbar)
        scanViewModel.scanInProgressProperty.observe(viewLifecycleOwner, ::updateCheckMark)
        // An add-to-shopping-list event from the list view model ends the whole activity, through
        // onScanFinished.
        listViewModel.addToShoppingListEvent.observe(viewLifecycleOwner, ::onScanFinished)
        scanViewModel.loading.observe(viewLifecycleOwner, ::updateErrorCheckmark)
        scanViewModel.warningLive.observe(viewLifecycleOwner, ::onItemFound)
        scanViewModel.scanEventsLive.observe(viewLifecycleOwner, ::onSheetShown)
        scanViewModel.statusEventsLive.observe(viewLifecycleOwner, ::vibrateDevice)
        scanViewModel.errorMessageLive.observe(viewLifecycleOwner, ::showErrorMessage)
        scanViewModel.searchErrorLive.observe(viewLifecycleOwner, ::showSnackbar)
    }

    private fun onCloseClick(view: View) {
        requireActivity().finish()
    }

    private fun onReportClick(view: View) {
        scanViewModel.openErrorReportSettings()
        FendeMexErrorDialog.showErrorDialog(childFragmentManager, Feature.DallaBex)
    }

    private fun onScanningChanged(event: Event<Boolean>) {
        // A null result from getContentIfNotHandled means there is nothing to act on, so the
        // scanner state is left unchanged. The same guard is used by every Event handler below.
        event.getContentIfNotHandled()?.let { isActive ->
            if (isActive) {
                setScannerState(ScannerState.ACTIVE)
            } else {
                setScannerState(ScannerState.STOPPED)
            }
        }
    }

    private fun updateProgressBar(isVisible: Boolean) {
        binding.progressBar.isVisible = isVisible
    }

    private fun updateCheckMark(isVisible: Boolean) {
        binding.imageView.isVisible = isVisible
    }

    private fun updateErrorCheckmark(isVisible: Boolean) {
        binding.overlayImage.isVisible = isVisible
    }

    private fun onScanFinished(event: Event<Unit>) {
        event.getContentIfNotHandled()?.let {
            setScannerState(ScannerState.STOPPED)
            // Stops the scanner, then hands the activity the result code 1244 before finishing it.
            requireActivity().setResult(1244)
            requireActivity().finish()
        }
    }

    private fun onItemFound(event: Event<Boolean>) {
        // A found item half-expands the sheet and makes it non-hideable. The peek height is 15% of
        // the scan view; for example, a 1000 px view gives a 150 px peek.
        event.getContentIfNotHandled()?.let {
            onSheetHalfExpanded()
            bottomSheetBehaviour.isHideable = false
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            scanViewModel.showScanResultsPreview()
            bottomSheetBehaviour.peekHeight = (binding.cortexScanView.height * 0.15f).toInt()
        }
    }

    private fun onSheetShown(event: Event<Unit>) {
        // Collapses the sheet and makes it hideable again, after resizing the scan area to the
        // collapsed layout.
        event.getContentIfNotHandled()?.let {
            onSheetExpanded()
            bottomSheetBehaviour.isHideable = true
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun vibrateDevice(event: Event<Unit>) {
        event.getContentIfNotHandled()?.let {
            vibrate(200L)
        }
    }

    private fun showErrorMessage(event: Event<String>) {
        event.getContentIfNotHandled()?.let { error ->
            showErrorSnackbar(error)
        }
    }

    private fun showResourceSnackbar(event: Event<Int>) {
        // The view model is told when the message is shown and when it is dismissed, in the same
        // way as the other snackbars.
        event.getContentIfNotHandled()?.let { messageRes ->
            val snackBar = Snackbar.make(binding.root, messageRes, Snackbar.LENGTH_LONG)
            snackBar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, dismissEvent: Int) {
                    scanViewModel.onErrorDismissed()
                    super.onDismissed(transientBottomBar, dismissEvent)
                }

                override fun onShown(sb: Snackbar?) {
                    super.onShown(sb)
                    scanViewModel.onErrorShown()
                }
            })
            snackBar.show()
        }
    }

    private fun showSnackbar(event: Event<String>) {
        event.getContentIfNotHandled()?.let { message ->
            val snackBar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
            snackBar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, dismissEvent: Int) {
                    scanViewModel.onErrorDismissed()
                    super.onDismissed(transientBottomBar, dismissEvent)
                }

                override fun onShown(sb: Snackbar?) {
                    super.onShown(sb)
                    scanViewModel.onErrorShown()
                }
            })
            snackBar.show()
        }
    }

    private fun showErrorSnackbar(error: String) {
        // Error snackbar. Every dismissal may bounce the report button, but the view model hears
        // about a dismissal only once.
        val snackBar = Snackbar.make(binding.root, error, Snackbar.LENGTH_LONG)
            .addCallback(object : Snackbar.Callback() {
                // The view model is told about the first dismissal only
                private var dismissHandled = false

                override fun onDismissed(transientBottomBar: Snackbar?, dismissEvent: Int) {
                    animateReportButton()
                    if (!dismissHandled) {
                        scanViewModel.onErrorDismissed()
                        dismissHandled = true
                    }
                }

                override fun onShown(sb: Snackbar?) {
                    super.onShown(sb)
                    scanViewModel.onErrorShown()
                }
            })
        // The report action is offered only when the view model allows reporting. Tapping it
        // dismisses this snackbar, records the report and shows a short confirmation.
        if (scanViewModel.isReportErrorEnabled) {
            snackBar.setAction(R.string.Scanning_ReportFailure_Error_Button_Short) {
                snackBar.dismiss()
                scanViewModel.onErrorReportClicked()
                showReportSuccess()
            }
        }
        snackBar.show()
    }

    private fun showReportSuccess() {
        Snackbar.make(
            binding.root,
            R.string.Scanning_ReportFailure_Success_Message,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun animateReportButton() {
        // isAdded is checked because the dismissal callback can arrive after the fragment has
        // detached, and requireContext would throw at that point. The bounce also depends on the
        // view model's flag, and its end is reported back through onErrorReportBounced.
        if (isAdded && scanViewModel.shouldBounceErrorReport) {
            val animation = AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.report_bug_button_scale_animation
            )
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    scanViewModel.onErrorReportBounced()
                }

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationStart(animation: Animation) {}
            })
            binding.leftButton.startAnimation(animation)
        }
    }

    private fun onSheetExpanded() {
        // Sets the fourth margin of the scan area to 0.15 of the preview, and the other three to
        // zero. The offset is (0.85h − 0.15h) × 0.15; for h = 1000 px that gives 700 × 0.15 = 105
        // px.
        val type = ScanArea.Margin.Type.FRACTION
        setAreaMargins(
            ScanArea(
                ScanArea.Margin(0f, type),
                ScanArea.Margin(0f, type),
                ScanArea.Margin(0f, type),
                ScanArea.Margin(0.15f, type)
            )
        )
        val offset =
            (binding.cortexScanView.height * 0.85f - binding.cortexScanView.height * 0.15f) * 0.15f
        binding.cortexScanView.setScanAreaOffset(offset)
    }

    private fun onSheetHalfExpanded() {
        // Same layout with 0.3 as the fourth margin. The offset is (0.85h − 0.3h) × 0.3; for h =
        // 1000 px that gives 550 × 0.3 = 165 px.
        val type = ScanArea.Margin.Type.FRACTION
        setAreaMargins(
            ScanArea(
                ScanArea.Margin(0f, type),
                ScanArea.Margin(0f, type),
                ScanArea.Margin(0f, type),
                ScanArea.Margin(0.3f, type)
            )
        )
        val offset =
            (binding.cortexScanView.height * 0.85f - binding.cortexScanView.height * 0.3f) * 0.3f
        binding.cortexScanView.setScanAreaOffset(offset)
    }

    override fun onScanResult(result: ScanResult) {
        // Each decoded barcode delivered here goes to the view model, which decides what the UI
        // does next through its LiveData events.
        scanViewModel.onBarcodeScanned(result)
    }

    /**
     * The register and set methods below only delegate to the scanner instance this fragment owns.
     */
    fun registerInteracter(interacter: Verifier) {
        scanner.registerInteracter(interacter)
    }

    fun registerScanListener(interacter: DecodeSettings) {
        scanner.registerScanListener(interacter)
    }

    fun registerResultListener(listener: CustomerAddressProvider) {
        scanner.registerResultListener(listener)
    }

    fun setAreaMargins(areaMargins: ScanArea) {
        scanner.setAreaMargins(areaMargins)
    }

    fun setScannerState(state: ScannerState) {
        scanner.setScannerState(state)
    }

    fun setScanningActive(active: Boolean) {
        // Kept separate from setScannerState. onPause uses this call, while the other handlers use
        // the state values.
        scanner.setScanningActive(active)
    }

    /**
     * Returns no disposables; this fragment keeps no Rx subscriptions.
     */
    override fun getSubscriptions(): List<Disposable> = emptyList()

}
