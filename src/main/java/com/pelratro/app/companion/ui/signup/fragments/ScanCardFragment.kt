/*
 * Shows a camera preview, hands each decoded barcode to ScanCardViewModel, and turns the view
 * model's events into navigation, snackbars, vibration and torch changes. The fragment implements
 * the three scanner callback interfaces itself and registers them on its CortexBarcodeScanner in
 * onViewCreated. Observers are attached in onBeforeViewCreated to viewLifecycleOwner, and most of
 * them unwrap an Event through getContentIfNotHandled. The decoder is set ACTIVE on resume,
 * STOPPED on pause, and STOPPED while a snackbar is on screen.
 */
package com.pelratro.app.companion.ui.signup.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import app.base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.cortexscanner.CortexBarcodeScanner
import com.pelratro.app.companion.domain.models.signup.CardToBeAdded
import com.pelratro.app.companion.ui.lottie.LottieProgressView
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import app.companion.AppBuildConfig
import app.ui.binding.BarcodeScanBinding2 as FragmentScanCardBinding
import de.metro.alex.customer.priterix.makro.R
import app.extensions.Event
import app.extensions.vibrate
import app.brasanor.ScanCardFragmentDirections
import org.koin.androidx.viewmodel.ext.android.viewModel
import scanner.AppStartupStore
import scanner.CustomerAddressProvider
import scanner.DecodeSettings
import scanner.ScanResult
import scanner.Verifier
import io.reactivex.disposables.Disposable
import app.businesscard.ScanCardViewModel
import app.extensions.ViewUtils

class ScanCardFragment : BaseFragment(R.layout.fragment_scan_card),
    CustomerAddressProvider,
    DecodeSettings,
    Verifier {

    /**
     * Koin supplies this view model; it keeps the scan state and pendingCardNumber and emits the
     * LiveData observed in onBeforeViewCreated.
     */
    private val viewModel: ScanCardViewModel by viewModel()
    private val binding by viewBinding(FragmentScanCardBinding::bind)
    /**
     * Created with the fragment; it is linked to this fragment only through the register methods
     * below, so those must run before results can arrive.
     */
    private val barcodeScanner: CortexBarcodeScanner = CortexBarcodeScanner()

    /**
     * While scanEnabled is false the method returns without navigating, so back presses do nothing
     * during that state.
     */
    public override fun onBackPressedHandled() {
        if (!this.viewModel.scanEnabled) {
            return
        }
        this.navigateUp2()
    }

    /**
     * Loading hides the scanning instructions and shows the update-data group and progress
     * animation; not loading does the reverse.
     */
    private fun updateScanningState(isLoading: Boolean) {
        binding.textViewScanning.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.groupUpdateData.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.lottieProgressView.show(isLoading)
    }

    /**
     * Only non-null content from getContentIfNotHandled gets through; the cast expects Unit, so
     * any other content type throws ClassCastException. Each such event gives one 200 ms
     * vibration.
     */
    private fun handleRescanDelay(snapshot: Event<*>) {
        snapshot.getContentIfNotHandled()?.let {
            it as Unit
            vibrate(200L)
            return@let
        }
    }

    private fun updateSuccessVisibility(visible: Boolean) {
        binding.successfullyScanned.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Fired by the success LiveData; the uppercased flavor name is inserted into the card error
     * message.
     */
    private fun handleCardError(snapshot: Event<*>) {
        snapshot.getContentIfNotHandled()?.let {
            it as Unit

            val flavor = AppBuildConfig.instance.flavorName.uppercase()
            showSnackbar(getString(R.string.ScanCard_ErrorSnackbar_MessageCard, flavor))
            return@let
        }
    }

    /**
     * Fired by the error LiveData; Unit content leads to the add-card-block screen.
     */
    private fun navigateToAddCardBlock(snapshot: Event<*>) {
        snapshot.getContentIfNotHandled()?.let {
            it as Unit
            navigateWithDirections(ScanCardFragmentDirections.actionScanCardFragmentToAddCardBlockFragment())

            return@let
        }
    }

    /**
     * Content is cast to CardToBeAdded?; a null pendingCardNumber is passed on as an empty string.
     */
    private fun navigateToAddCard(it: Event<*>) {
        (it.getContentIfNotHandled() as CardToBeAdded?)?.let { block ->
            navigateWithDirections(
                ScanCardFragmentDirections.actionToAddCardConformation(
                    viewModel.pendingCardNumber ?: "",
                    block
                )
            )
            return@let
        }

    }

    /**
     * Any non-null content triggers navigation; pendingCardNumber is passed as it stands, null
     * included.
     */
    private fun navigateToCardNumber(it: Event<*>) {
        if (it.getContentIfNotHandled() != null) {
            val direction = ScanCardFragmentDirections.actionToAddName(
                viewModel.pendingCardNumber
            )
            navigateWithDirections(direction)
        }
    }

    /**
     * Sets the titles with the flavor name, wires toolbar and torch clicks, registers this
     * fragment on the scanner and resets the view model's scanner state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textViewScanning.text = getString(
            R.string.ScanCard_Instructions_Title,
            AppBuildConfig.instance.flavorName.uppercase()
        )
        binding.textViewCardProcess.text = getString(
            R.string.ScanCard_Validation_Title,
            AppBuildConfig.instance.flavorName.uppercase()
        )
        binding.textViewScanning.text = getString(
            R.string.ScanCard_Instructions_Title,
            AppBuildConfig.instance.flavorName.uppercase()
        )
        // The toolbar's navigation icon goes up without checking scanEnabled, unlike
        // onBackPressedHandled.
        binding.toolbar.setNavigationOnClickListener {
            onNavigateUpClick(it)
        }
        // The toggle starts unchecked; the torch itself only changes when errorVisible emits.
        binding.torchToggle.isChecked = false
        binding.torchToggle.setOnClickListener {
            onTorchClick(
                it
            )
        }
        // These three calls set the lifecycle interacter, the preview interacter and the result
        // listener, all to this fragment.
        this.registerPreviewInteracter(this)
        this.registerInteracter(this)
        this.registerListener(this)
        viewModel.resetScanner()
    }

    /**
     * Always returns true for this screen.
     */
    override fun isBackHandled(): Boolean {
        return true
    }

    private fun onNavigateUpClick(view: View) {
        navigateUp2()
    }

    /**
     * Only flips the view model flag; the torch follows through the errorVisible observer and
     * handleTorchState.
     */
    private fun onTorchClick(view: View) {
        viewModel.toggleErrorShown()
    }

    override fun getSubscriptions(): List<Disposable> {
        return emptyList()
    }

    override fun initViews() {}

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops receiving values once the view is
     * destroyed.
     */
    override fun onBeforeViewCreated() {

        viewModel.loading3.observe(viewLifecycleOwner) { visible ->
            updateSuccessVisibility(visible)
        }

        viewModel.scanSuccess.observe(viewLifecycleOwner) {
            handleRescanDelay(it)
        }

        viewModel.nameMissing.observe(viewLifecycleOwner) { nameMissing ->
            navigateToCardNumber(nameMissing)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            updateScanningState(it)
        }

        viewModel.intEvent.observe(viewLifecycleOwner) {
            showErrorCode(it)
        }

        viewModel.success.observe(viewLifecycleOwner) {
            handleCardError(it)
        }

        viewModel.error.observe(viewLifecycleOwner) {
            navigateToAddCardBlock(it)
        }

        viewModel.cardAdded.observe(viewLifecycleOwner) { event ->
            navigateToAddCard(event)
        }
        // To toggle the torch from viewmodel
        viewModel.errorVisible.observe(viewLifecycleOwner) {
            handleTorchState(it)

        }
    }

    /**
     * Passes errorVisible's value straight to the scanner's torch.
     */
    private fun handleTorchState(it: Boolean) {

        setTorchOn(it)

    }

    /**
     * Opened and closed tracking follow the fragment lifecycle, not the view's, so they fire once
     * per fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.trackScreenOpened()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.trackScreenClosed()
    }

    /**
     * The decoder stops while paused, so frames are not decoded in the background.
     */
    override fun onPause() {
        super.onPause()
        setScannerState(AppStartupStore.STOPPED)
    }

    /**
     * Pairs with onPause to restart decoding when the screen returns.
     */
    override fun onResume() {
        super.onResume()
        setScannerState(AppStartupStore.ACTIVE)
    }

    /**
     * The content is a string resource id cast to Int?; it is resolved with the current context
     * before display.
     */
    private fun showErrorCode(it: Event<*>) {

        (it.getContentIfNotHandled() as Int?)?.let { res ->
            showSnackbar(requireContext().getString(res))
            return@let
        }
    }

    /**
     * Message text may wrap up to 4 lines; while shown, the decoder is stopped so no new result
     * arrives behind the snackbar.
     */
    private fun showSnackbar(text: String) {

        Snackbar.make(
            binding.root,
            text,
            Snackbar.LENGTH_SHORT

        ).apply { view.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text).maxLines = 4 }.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // The isResumed check stops a dismissal that happens after onPause from switching
                // the decoder back on.
                if (isResumed) setScannerState(AppStartupStore.ACTIVE)
                viewModel.trackErrorHideAuto()
            }

            override fun onShown(sb: Snackbar?) {
                super.onShown(sb)
                setScannerState(AppStartupStore.STOPPED)
                viewModel.trackErrorShown()

            }
        })

            .show()
    }

    /**
     * Hands the scanner the application context rather than the fragment's own context.
     */
    override fun getAppContext(): Context =
        this.requireContext().applicationContext

    /**
     * Passes a scanned barcode result on to the view model.
     *
     * @param result The scanned barcode result
     */
    override fun onScanResult(result: ScanResult) {
        // Each result is forwarded to the view model.
        viewModel.onBarcodeScanned(result)
    }

    /**
     * @return The displayable camera preview view.
     */
    override fun getPreviewView(): PreviewView =
        binding.barcodeView.cameraXPreviewView

    /**
     * Sets the camera preview interaction interface.
     *
     * @param interacter an interaction instance
     */
    fun registerInteracter(interacter: DecodeSettings) {
        // Stores the DecodeSettings implementation on the scanner through setPreviewInteracter.
        this.barcodeScanner.setPreviewInteracter(interacter)
    }

    /**
     * Sets the lifecycle interaction interface.
     *
     * @param interacter lifecycle interactor
     */
    fun registerPreviewInteracter(interacter: CustomerAddressProvider) {
        // Stores the CustomerAddressProvider implementation on the scanner through
        // setLifecycleInteracter.
        this.barcodeScanner.setLifecycleInteracter(interacter)
    }

    /**
     * Sets the barcode module's result callback interface.
     *
     * @param listener barcode result callback
     */
    fun registerListener(listener: Verifier) {
        // Results delivered to this listener reach onScanResult.
        this.barcodeScanner.setResultListener(listener)
    }

    /**
     * Sets the barcode acceptance state.
     *
     * @param state The barcode acceptance state.
     */
    fun setScannerState(state: AppStartupStore) {
        // Called with ACTIVE or STOPPED from resume, pause and the snackbar callbacks.
        this.barcodeScanner.onDecoderStateChanged(state)
    }

    /**
     * @return A lifecycle owner instance.
     */
    override fun getLifecycleOwner(): LifecycleOwner =
        this.viewLifecycleOwner

    /**
     * Only reached through handleTorchState, driven by errorVisible.
     */
    fun setTorchOn(torchState: Boolean) {
        this.barcodeScanner.setTorch(torchState)
    }

}
