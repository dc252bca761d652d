/*
 * Runs a barcode-scanning screen with a camera preview and a bottom sheet that lists the basket.
 * The fragment implements the three scanner interfaces and registers itself with one
 * CortexBarcodeScanner, then switches decoding on and off through setScanState as the lifecycle,
 * the sheet state, scan results and the add-article dialog change. Observers set up in
 * initReactions turn view-model LiveData into snackbars, sheet resizing, sheet state changes and
 * the add-article dialog. The sheet geometry needs measured view heights, so it is computed after
 * the first layout pass and again on every basket change.
 */
package com.pelratro.app.companion.ui.fendemex.fragments

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.content.Context
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.from
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.cortexscanner.CortexBarcodeScanner
import com.pelratro.app.companion.data.storages.models.Feature
import app.ui.binding.FendeMexScanningBinding as FendeMexScanningFragmentBinding
import com.pelratro.app.companion.domain.models.fendemex.FendeMexArticle
import com.pelratro.app.companion.domain.models.fendemex.FendeMexBasket
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import app.base.BaseFragment
import io.reactivex.disposables.Disposable
import app.extensions.collapse
import app.extensions.isExpanded
import app.extensions.vibrate
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.navigation.fendemex.FendeMexAddArticleDialog
import app.navigation.fendemex.FendeMexErrorDialog
import fendemex.FendeMexScanningFragmentArgs
import app.navigation.fendemex.FendeMexScanningFragmentDirections
import scanner.AppStartupStore
import scanner.CustomerAddressProvider
import scanner.DecodeSettings
import scanner.ScanResult
import scanner.Verifier
import app.fendemex.viewmodels.FendeMexBottomSheetViewModel
import app.fendemex.viewmodels.FendeMexScanningViewModel
import androidx.core.view.doOnLayout
import app.extensions.setMargins
import app.extensions.setVisible

class FendeMexScanningFragment :
    BaseFragment(R.layout.scan_and_go_scanning_fragment),
    CustomerAddressProvider,
    DecodeSettings,
    Verifier {

    /**
     * Shared with the activity's other fragments; supplies maxQuantity, the row cap used by both
     * sheet-size calculations, and receives the basket items to list.
     */
    private val articleViewModel by sharedViewModel<FendeMexBottomSheetViewModel>()

    /**
     * Assigned in initBottomSheetBehavior from onViewCreated; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehaviour: BottomSheetBehavior<FrameLayout>

    private val binding by viewBinding { fragment: Fragment ->
        FendeMexScanningFragmentBinding.bind(fragment.requireView())
    }
    /**
     * Each fragment instance owns one scanner; every register and setScanState call goes to it.
     */
    private val barcodeScanner: CortexBarcodeScanner = CortexBarcodeScanner()

    private val navArgs by navArgs<FendeMexScanningFragmentArgs>()

    /**
     * True while the add-article dialog is showing, so that onResume does not restart decoding
     * underneath it.
     */
    private var isArticleDialogOpen = false

    /**
     * The fragment itself fills all three roles, because it implements each interface these
     * methods accept.
     */
    private fun initInteracters() {
        registerScanCallback(this)
        registerCameraCallback(this)
        registerSheetListener(this)
    }

    private fun initBottomSheetBehavior() {
        // BottomSheetBehavior.from throws IllegalArgumentException unless the container sits in a
        // CoordinatorLayout and carries a bottom sheet behavior.
        bottomSheetBehaviour = from<FrameLayout>(binding.fragmentContainer).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // The fully expanded sheet stops decoding, and the half-expanded and collapsed
                    // states restart it. Dragging, settling and hidden leave decoding as it was,
                    // but every state still goes to the view model.
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> setScanState(AppStartupStore.STOPPED)
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> setScanState(AppStartupStore.ACTIVE)
                        BottomSheetBehavior.STATE_COLLAPSED -> setScanState(AppStartupStore.ACTIVE)
                    }
                    scanViewModel.onBasketPreviewToggled(newState)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
    }

    private fun updateBottomSheetLayout() {
        // Before the first layout pass the heights are 0. That would give the container a zero
        // height and make the ratio divide by zero.
        if (isLayoutMeasured()) {
            // The expanded sheet stops at the toolbar's bottom edge, and the container height of
            // root minus toolbar makes it fit exactly below it.
            bottomSheetBehaviour.expandedOffset = binding.toolbar.measuredHeight
            binding.fragmentContainer.layoutParams = binding.fragmentContainer.layoutParams.apply {
                height = binding.root.measuredHeight - binding.toolbar.measuredHeight
            }
            updateHalfExpandedRatio(scanViewModel.getBasketSize())
            updatePeekHeight(scanViewModel.getBasketSize())
        }
    }

    private fun updateHalfExpandedRatio(basketSize: Int) {
        if (isLayoutMeasured()) {
            val layoutHeightWithoutToolbar =
                binding.coordinator.measuredHeight - binding.toolbar.measuredHeight
            val recyclerViewElementHeight =
                resources.getDimensionPixelSize(R.dimen.scan_and_go_article_view_holder_size)
            val bottomSheetOffset = resources
                .getDimensionPixelSize(R.dimen.scan_and_go_bottom_sheet_top_inset) / 2
            // Caps how many basket rows the half-expanded sheet shows.
            val itemsVisible = articleViewModel.maxQuantity
            // BottomSheetBehavior rejects ratios outside (0, 1). Example: rows 100px, inset 40
            // (half is 20), max 3, coordinator 1200, toolbar 200, so the height is 1000. Five
            // items give (300+20)/1000 = 0.32, and two give (200+20)/1000 = 0.22.
            val rv =
                if (basketSize > itemsVisible) (recyclerViewElementHeight.toFloat() * itemsVisible + bottomSheetOffset) / layoutHeightWithoutToolbar else {
                    (recyclerViewElementHeight.toFloat() * basketSize + bottomSheetOffset) / layoutHeightWithoutToolbar
                }
            bottomSheetBehaviour.halfExpandedRatio = rv
        }
    }

    /**
     * No measurement guard is needed here, because only dimension resources are read.
     */
    private fun updatePeekHeight(basketSize: Int) {
        val recyclerViewElementHeight =
            resources.getDimensionPixelSize(R.dimen.scan_and_go_article_view_holder_size)
        val bottomSheetTopInset =
            resources.getDimensionPixelSize(R.dimen.scan_and_go_bottom_sheet_top_inset)
        val itemsVisible = articleViewModel.maxQuantity
        // An empty basket gives a peek of 0, so the collapsed sheet shows nothing. With rows 100,
        // inset 40 and max 3: two items give 240, and five give 340. A basket exactly at max takes
        // the else branch, with the same result.
        val rv = if (basketSize == 0) 0 else {
            if (basketSize < itemsVisible) recyclerViewElementHeight * basketSize + bottomSheetTopInset
            else recyclerViewElementHeight * itemsVisible + bottomSheetTopInset
        }
        bottomSheetBehaviour.peekHeight = rv
    }

    /**
     * Must run after updatePeekHeight, because it reads the current peek. Example: peek 240 and
     * corner radius 16 give a top margin of 224.
     */
    private fun updateScanContainerMargin() {
        val bottomSheetCornerRadius =
            resources.getDimensionPixelSize(R.dimen.scan_and_go_bottom_sheet_corners)
        binding.contentLayout.setMargins(
            top = bottomSheetBehaviour.peekHeight - bottomSheetCornerRadius
        )
    }

    private val scanViewModel by sharedViewModel<FendeMexScanningViewModel>()

    override fun initViews() {}

    override fun onResume() {
        super.onResume()
        // Decoding runs only while the fragment is resumed or shown, and neither the article
        // dialog nor the fully expanded sheet is showing.
        if (!isArticleDialogOpen) resumeScanIfSheetHidden()
    }

    /**
     * Decoding always stops here, whatever dialog or sheet state is current.
     */
    override fun onPause() {
        super.onPause()
        setScanState(AppStartupStore.STOPPED)
    }

    override fun getPreviewView(): PreviewView = binding.scanView.cameraXPreviewView

    /**
     * Decoding stops on the first result, so no further results arrive while the view model
     * handles this one. The dialog callbacks, error visibility, sheet states or onResume restart
     * it.
     */
    override fun onScanResult(result: ScanResult) {
        setScanState(AppStartupStore.STOPPED)
        vibrate()
        scanViewModel.onBarcodeScanned(result)
    }

    override fun getAppContext(): Context = requireContext().applicationContext

    /**
     * The sheet behavior must exist before scanViewModel.onViewCreated and the layout callback,
     * both of which can reach it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(scanViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        initInteracters()
        binding.scanOverlay.setOnClickListener(::onNavigateClick)
        // The torch toggle stays hidden. The flash button opens the feature info dialog instead.
        binding.torchToggle.setVisible(false)
        binding.flashButton.setOnClickListener(::onFeatureInfoClick)
        binding.toolbar.setNavigationOnClickListener(::onBackClick)
        initBottomSheetBehavior()
        scanViewModel.onViewCreated()
        // doOnLayout runs once, at once if the view is already laid out, otherwise after the next
        // layout pass, so the heights are measured by then.
        view.doOnLayout {
            updateBottomSheetLayout()
            updateScanContainerMargin()
        }

    }

    override fun onBackPressedHandled() {
        // An expanded sheet is collapsed first, and the sheet callback then restarts decoding.
        // Otherwise the screen is left.
        if (bottomSheetBehaviour.isExpanded()) {
            bottomSheetBehaviour.collapse()
        } else {
            scanViewModel.onScanningDisappear()
            navigateUp2()
        }
    }

    private fun onNavigateClick(view: View) {
        scanViewModel.onOpenBasketClicked()
        val action =
            FendeMexScanningFragmentDirections.actionToFendeMexBasketFragment(navArgs.source)
        navigateWithDirections(action)
    }

    private fun onBackClick(view: View) {
        scanViewModel.onScanningDisappear()
        navigateUp2()
    }

    private fun animateReportBugButton() {
        // This is called from snackbar dismissal, which can come after the fragment is detached.
        // Without isAdded, requireContext would throw.
        if (isAdded && scanViewModel.isReportable()) {
            val animation = AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.report_bug_button_scale_animation
            )
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) = Unit
                override fun onAnimationStart(animation: Animation?) = Unit
                // The view model hears when the bounce animation ends.
                override fun onAnimationEnd(animation: Animation?) =
                    scanViewModel.onReportSettingsBounced()
            })
            binding.flashButton.startAnimation(animation)
        }
    }

    private fun showSnackbarMessage(errorStringRes: String) {
        // The message is either a string resource id or the text itself
        val messageResource = try {
            // A non-numeric string makes toInt throw NumberFormatException, and an unknown id
            // makes getString throw Resources.NotFoundException. Both cases fall back to the raw
            // text.
            requireContext().getString(errorStringRes.toInt())
        } catch (e: Exception) {
            errorStringRes
        }
        val snackbar = Snackbar.make(binding.root, messageResource, Snackbar.LENGTH_LONG)
        val onDismissCallback = object : Snackbar.Callback() {

            // Limits onBasketHidden to one call per snackbar, while the button animation runs on
            // every dismissal.
            private var busketStateHandled: Boolean = false

            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                animateReportBugButton()
                if (!busketStateHandled) {
                    scanViewModel.onBasketHidden()
                    busketStateHandled = true
                }
            }

        }
        snackbar.addCallback(onDismissCallback)
        // The report action is added only when reporting is enabled. Tapping it dismisses the
        // snackbar, which fires the callback above, then reports and shows a confirmation.
        if (scanViewModel.isReportingEnabled()) {
            snackbar.setAction(R.string.ScanGo_Scan_ReportFailure_Error_Button_Short) {
                snackbar.dismiss()
                scanViewModel.onReportErrorClicked()
                showReportSuccessMessage()
            }
        }
        snackbar.show()
        // Fires right when the snackbar shows, not on its dismissal.
        scanViewModel.onScanningError()
    }

    private fun showReportSuccessMessage() {
        Snackbar.make(binding.root, R.string.ScanGo_Scan_ReportFailure_Success_Message, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun onFragmentShown() {
        super.onFragmentShown()
        // Restarts decoding when the base class reports the fragment shown.
        setScanState(AppStartupStore.ACTIVE)
    }

    override fun getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun onBeforeViewCreated() {
        // Sets up the LiveData observers before the view setup in onViewCreated runs.
        initReactions()
    }

    /**
     * This method and the four below it only delegate to the single scanner instance.
     */
    fun registerScanCallback(interacter: CustomerAddressProvider) {
        barcodeScanner.registerLifecycleInteracter(interacter)
    }

    fun setFlashOn(isOn: Boolean) {
        barcodeScanner.setTorch(isOn)
    }

    fun setScanState(state: AppStartupStore) {
        barcodeScanner.onDecoderStateChanged(state)
    }

    fun registerSheetListener(listener: Verifier) {
        barcodeScanner.registerResultListener(listener)
    }

    fun registerCameraCallback(interacter: DecodeSettings) {
        barcodeScanner.registerPreviewInteracter(interacter)
    }

    /**
     * The fragment holds no Rx subscriptions; all updates arrive through LiveData.
     */
    override fun getSubscriptions(): List<Disposable> {
        return emptyList()
    }

    /**
     * Always returning true sends every back press to onBackPressedHandled.
     */
    override fun isBackHandled(): Boolean = true

    private fun initReactions() = with(scanViewModel) {

        // Content that getContentIfNotHandled returns as null shows no snackbar.
        getMessageLiveData().observe(viewLifecycleOwner) { message ->
            message.getContentIfNotHandled()?.run(::showSnackbarMessage)
        }

        // Null content ends this observer call without building a snackbar.
        getErrorResourceLiveData().observe(viewLifecycleOwner) { error ->
            com.google.android.material.snackbar.Snackbar.make(
                binding.root,
                error.getContentIfNotHandled() ?: return@observe,
                com.google.android.material.snackbar.Snackbar.LENGTH_LONG
            ).show()
        }

        // Reloads the list, then the ratio and peek. The margin comes last because it reads the
        // new peek.
        getBasketLiveData().observe(viewLifecycleOwner, Observer { basket: FendeMexBasket? ->
            if(basket != null) {
                articleViewModel.loadBasketItems(basket)
                updateHalfExpandedRatio(basket.getBasketSize())
                updatePeekHeight(basket.getBasketSize())
                updateScanContainerMargin()
            }
        })

        // When the bottom bar is visible, the preview's bottom is anchored to the divider. When it
        // is gone, the preview extends to the content layout's bottom.
        getScanButtonVisibleData().observe(viewLifecycleOwner) {
            val sceneRoot = binding.bottomBar
            sceneRoot.visibility = if (it) View.VISIBLE else View.GONE
            ConstraintSet().run {
                clone(binding.contentLayout)
                if (it) {
                    connect(binding.scanView.id, ConstraintSet.BOTTOM, binding.divider.id, ConstraintSet.TOP)
                } else {
                    connect(binding.scanView.id, ConstraintSet.BOTTOM, binding.contentLayout.id, ConstraintSet.BOTTOM)
                }
                applyTo(binding.contentLayout)
            }
        }

        // The view model dictates the sheet state. STATE_HIDDEN is turned into a collapse instead
        // of being applied.
        getBasketDataLiveData().observe(viewLifecycleOwner) { state ->
            if (state != BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehaviour.state = state
            } else {
                bottomSheetBehaviour.collapse()
            }
        }

        // Both dialog callbacks clear the flag and restart decoding only when the sheet is not
        // expanded, matching onResume.
        val onAddToBasketClick = {
            scanViewModel.onAddToBasketClicked()
            isArticleDialogOpen = false
            resumeScanIfSheetHidden()
        }
        val onCancelClick = {
            scanViewModel.onCancelAddToBasket()
            isArticleDialogOpen = false
            resumeScanIfSheetHidden()
        }
        // Decoding stops before the dialog shows, so no scans arrive while it is open.
        getArticleLiveData().observe(viewLifecycleOwner, Observer { article: FendeMexArticle? ->
            if(article != null) {
                setScanState(AppStartupStore.STOPPED)
                isArticleDialogOpen = true
                FendeMexAddArticleDialog.show(
                    childFragmentManager,
                    article,
                    onAddToBasketClick,
                    onCancelClick
                )
            }
        })
        // A dialog restored with the screen (rotation) has lost its callbacks and takes them
        // again; decoding stays paused while it is open.
        if (FendeMexAddArticleDialog.reattach(childFragmentManager, onAddToBasketClick, onCancelClick)) {
            isArticleDialogOpen = true
        }

        // Every emission restarts decoding, whatever value it carries.
        getErrorVisibleData().observe(viewLifecycleOwner, Observer {
            setScanState(AppStartupStore.ACTIVE)
        })

        // Each emitted Boolean switches the scanner's torch.
        visibility.observe(viewLifecycleOwner, Observer { isOn ->
            setFlashOn(isOn)
        })

    }

    /**
     * Decoding is restarted unless isExpanded reports the sheet expanded, where the sheet callback
     * keeps it stopped.
     */
    private fun resumeScanIfSheetHidden() {
        if (!bottomSheetBehaviour.isExpanded()) {
            setScanState(AppStartupStore.ACTIVE)
        }
    }

    /**
     * Both heights must be positive before any sheet size derived from them is used.
     */
    private fun isLayoutMeasured() = binding.root.measuredHeight > 0 && binding.toolbar.measuredHeight > 0

    private fun onFeatureInfoClick(view: View) {
        // Opens the error dialog for Feature.ScanGo in the child fragment manager.
        FendeMexErrorDialog.showErrorDialog(
            childFragmentManager, Feature.ScanGo
        )
    }

    companion object

}
