/*
 * Runs the trolley scan step, with the fragment serving as the lifecycle, preview and result
 * callback of its own CortexBarcodeScanner. Each scan result stops the scanner and goes to
 * TrolleyScanViewModel. That view model's events lead on to the next destination with the source
 * argument, open a choose-store dialog from a string, show a failure snackbar or switch the torch.
 * Choosing a store navigates with actionStoreChosen and leaves the scanner state unchanged.
 * Closing or destroying the dialog re-arms the scanner and reports to the view model.
 */
package com.pelratro.app.companion.ui.fendemex.fragments.supersmart

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import app.extensions.Event
import app.extensions.isUnsupported
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.cortexscanner.CortexBarcodeScanner
import app.ui.binding.FendeMexTrolleyScanFragmentBinding
import app.base.BaseActivity
import app.base.BaseFragment
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import fendemex.ChooseStoreDialog
import fendemex.FendeMexTrolleyScanFragmentArgs
import fendemex.FendeMexTrolleyScanFragmentDirections
import fendemex.supersmart.TrolleyScanViewModel
import scanner.AppStartupStore
import scanner.CustomerAddressProvider
import scanner.DecodeSettings
import scanner.ScanResult
import scanner.Verifier
import io.reactivex.disposables.Disposable

class FendeMexTrolleyScanFragment :
    BaseFragment(R.layout.scan_and_go_trolley_scan_fragment),
    CustomerAddressProvider, DecodeSettings, Verifier {

    /**
     * Lives as long as the fragment instance, not its view, so it is reused if the view is
     * recreated.
     */
    private val scanner = CortexBarcodeScanner()

    private val binding by viewBinding(FendeMexTrolleyScanFragmentBinding::bind)

    private val viewModel: TrolleyScanViewModel by viewModel()

    override fun getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun getAppContext(): Context = requireContext().applicationContext

    override fun initViews() = Unit

    /**
     * All four observers follow viewLifecycleOwner; storeName carries the string handed to the
     * choose-store dialog and visibility carries the torch state.
     */
    override fun onBeforeViewCreated() = with(viewModel) {
        success.observe(viewLifecycleOwner) { onSuccess(it) }
        storeName.observe(viewLifecycleOwner) { showChooseStore(it) }
        failure.observe(viewLifecycleOwner) { showFailure(it) }
        visibility.observe(viewLifecycleOwner) { onTorchChanged(it) }
    }

    override fun getPreviewView(): PreviewView = binding.cortexScanView.cameraXPreviewView

    fun setPreviewInteracter(interacter: DecodeSettings) = scanner.setPreviewInteracter(interacter)

    fun setLifecycleInteracter(interacter: CustomerAddressProvider) = scanner.setLifecycleInteracter(interacter)

    fun setResultListener(listener: Verifier) = scanner.setResultListener(listener)

    fun setScannerState(state: AppStartupStore) = scanner.onDecoderStateChanged(state)

    fun setTorch(on: Boolean) = scanner.setTorch(on)

    /**
     * Setting STOPPED first keeps the decoder idle while the view model handles this result, until
     * one of the paths that set ACTIVE runs.
     */
    override fun onScanResult(result: ScanResult) {
        setScannerState(AppStartupStore.STOPPED)
        viewModel.onBarcodeScanned(result)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with viewModel.onAppear() at the end of onViewCreated.
        viewModel.onDisappear()
    }

    override fun getSubscriptions(): List<Disposable> = emptyList()

    override fun onPause() {
        super.onPause()
        setScannerState(AppStartupStore.STOPPED)
    }

    override fun onResume() {
        super.onResume()
        // Resuming starts the scanner; after a scan it becomes ACTIVE again when the failure
        // snackbar is dismissed or the choose-store dialog is closed or destroyed.
        setScannerState(AppStartupStore.ACTIVE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        (requireActivity() as BaseActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(::navigateUp)

        setLifecycleInteracter(this)
        setPreviewInteracter(this)
        setResultListener(this)

        // The button is hidden in every case; isUnsupported only decides whether it gets the flash
        // click handler or is disabled.
        binding.toggleButton.visibility = View.GONE
        if (isUnsupported()) {
            binding.toggleButton.setOnClickListener(::onFlashClick)
        } else {
            binding.toggleButton.isEnabled = false
        }

        viewModel.onAppear()
    }

    /**
     * Read lazily from the navigation arguments; source is forwarded unchanged to both outgoing
     * actions.
     */
    private val args: FendeMexTrolleyScanFragmentArgs by navArgs()

    private fun onSuccess(tick: Event<Unit>) {
        tick.getContentIfNotHandled()?.let {
            val action = FendeMexTrolleyScanFragmentDirections.actionNext(args.source)
            navigateWithDirections(action)
        }
    }

    private fun showChooseStore(event: Event<String>) {
        // The event's string is passed to the dialog as mapUrl along with the choose, destroy and
        // close callbacks.
        event.getContentIfNotHandled()?.let { mapUrl ->
            ChooseStoreDialog.show(
                childFragmentManager,
                ::onChooseStore,
                ::onChooseStoreDialogDestroy,
                ::onChooseStoreDialogClose,
                mapUrl
            )
        }
    }

    private fun showFailure(tick: Event<Unit>) {
        // Shows the snackbar only for an event that still yields content; on dismissal the scanner
        // is re-armed only while resumed, leaving a paused fragment to onResume.
        tick.getContentIfNotHandled()?.let {
            val snack = Snackbar.make(binding.root, R.string.ScanGo_Supersmart_Trolley_Error_Message, Snackbar.LENGTH_SHORT)
            val callback = object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    if (isResumed) setScannerState(AppStartupStore.ACTIVE)
                }
            }
            snack.addCallback(callback)
            snack.show()
        }
    }

    /**
     * Navigates first and then tells the view model; unlike the close and destroy handlers, it
     * does not set the scanner ACTIVE.
     */
    private fun onChooseStore() {
        val action = FendeMexTrolleyScanFragmentDirections.actionStoreChosen(
            true,
            args.source
        )
        navigateWithDirections(action)
        viewModel.onWrongStoreChoose()
    }

    private fun onChooseStoreDialogClose() {
        setScannerState(AppStartupStore.ACTIVE)
        viewModel.onWrongStoreCancel()
    }

    /**
     * Re-arms the scanner and reports the dismissal, matching the close handler but with a
     * different view-model call.
     */
    private fun onChooseStoreDialogDestroy() {
        setScannerState(AppStartupStore.ACTIVE)
        viewModel.onWrongStoreDismissed()
    }

    private fun navigateUp(view: View) {
        navigateUp2()
    }

    /**
     * The observed visibility value is used directly as the torch on/off state.
     */
    private fun onTorchChanged(visible: Boolean) {
        setTorch(visible)
    }

    /**
     * Only asks the view model to toggle; the torch itself is switched solely in onTorchChanged.
     */
    private fun onFlashClick(view: View) {
        viewModel.toggleEnabled()
    }

    companion object
}
