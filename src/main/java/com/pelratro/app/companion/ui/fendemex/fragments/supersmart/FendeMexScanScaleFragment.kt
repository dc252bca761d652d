/*
 * Runs the scale step of a camera barcode scan. The fragment hands itself to a
 * CortexBarcodeScanner as its lifecycle, preview and result callback, then sets the scanner ACTIVE
 * or STOPPED as the fragment resumes, pauses or gets a result. Each result goes to
 * ScanScaleViewModel. Its success event navigates on with the incoming source argument, and its
 * failure event shows a short snackbar that re-arms the scanner. An animator's progress picks
 * which of two step titles is shown.
 */
package com.pelratro.app.companion.ui.fendemex.fragments.supersmart

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import app.extensions.Event
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.cortexscanner.CortexBarcodeScanner
import app.ui.binding.FendeMexScaleFragmentBinding as FendeMexScanScaleFragmentBinding
import app.base.BaseFragment
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import fendemex.FendeMexScanScaleFragmentArgs
import fendemex.FendeMexScanScaleFragmentDirections
import fendemex.supersmart.ScanScaleViewModel
import scanner.AppStartupStore
import scanner.CustomerAddressProvider
import scanner.DecodeSettings
import scanner.ScanResult
import scanner.Verifier
import io.reactivex.disposables.Disposable

class FendeMexScanScaleFragment : BaseFragment(R.layout.scan_and_go_scan_scale_fragment),
    CustomerAddressProvider, DecodeSettings, Verifier {

    /**
     * Held by the fragment instance rather than the view, so the same scanner is used across view
     * recreation; every state change below goes through it.
     */
    private val scanner = CortexBarcodeScanner()

    private val binding by viewBinding(FendeMexScanScaleFragmentBinding::bind)

    private val viewModel: ScanScaleViewModel by viewModel()

    override fun getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun getAppContext(): Context = requireContext().applicationContext

    override fun initViews() = Unit

    /**
     * Observers are tied to viewLifecycleOwner; success leads to navigation, failure to the
     * snackbar, and visibility values are ignored.
     */
    override fun onBeforeViewCreated() = with(viewModel) {
        success.observe(viewLifecycleOwner) { onSuccess(it) }
        failure.observe(viewLifecycleOwner) { showErrorSnackbar(it) }
        visibility.observe(viewLifecycleOwner) { onVisibilityChanged(it) }
    }

    override fun getPreviewView(): PreviewView = binding.scanView.cameraXPreviewView

    fun setPreviewInteracter(interacter: DecodeSettings) = scanner.setPreviewInteracter(interacter)

    fun setLifecycleInteracter(interacter: CustomerAddressProvider) = scanner.setLifecycleInteracter(interacter)

    fun setResultListener(listener: Verifier) = scanner.setResultListener(listener)

    fun setScannerState(state: AppStartupStore) = scanner.onDecoderStateChanged(state)

    /**
     * Stops the scanner before handing over the result, so it stays STOPPED while the view model
     * handles it; only onResume or a dismissed error snackbar makes it ACTIVE again.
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

    override fun onPause() {
        super.onPause()
        setScannerState(AppStartupStore.STOPPED)
    }

    override fun onResume() {
        super.onResume()
        setScannerState(AppStartupStore.ACTIVE)
    }

    override fun getSubscriptions(): List<Disposable> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // The fragment itself is the lifecycle, preview and result callback, and getPreviewView
        // supplies the camera preview from the binding.
        setLifecycleInteracter(this)
        setPreviewInteracter(this)
        setResultListener(this)

        binding.animationView.addAnimatorUpdateListener(::updateTitle)

        binding.toggleButton.visibility = View.GONE
        binding.toolbar.setNavigationOnClickListener(::navigateUp)

        viewModel.onAppear()
    }

    private val args: FendeMexScanScaleFragmentArgs by navArgs()

    private fun onSuccess(tick: Event<Unit>) {
        tick.getContentIfNotHandled()?.let {
            val action = FendeMexScanScaleFragmentDirections.actionNext(args.source)
            navigateWithDirections(action)
        }
    }

    /**
     * Shows the snackbar only for an event that still yields content. On dismissal the scanner
     * goes ACTIVE only while resumed, because a paused fragment is re-armed by onResume instead.
     */
    private fun showErrorSnackbar(tick: Event<Unit>) {
        tick.getContentIfNotHandled() ?: return
        val snack = Snackbar.make(binding.root, R.string.ScanGo_Supersmart_Scale_Error_Message, Snackbar.LENGTH_SHORT)
        val callback = object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                if (isResumed) setScannerState(AppStartupStore.ACTIVE)
            }
        }
        snack.addCallback(callback)
        snack.show()
    }

    private fun onVisibilityChanged(visible: Boolean) {
        // The scale screen hides the flash button, so torch changes are ignored here.
    }

    private fun updateTitle(animation: ValueAnimator) {
        // Turns the Float animator value into a percentage: 0.49 gives 49 and the step 1 title,
        // 0.5 gives 50 and the step 2 title; the cast requires the animator to produce Float
        // values.
        val done = (100 * (animation.animatedValue as Float)).toInt()
        val title = when {
            done < 50 -> getString(R.string.ScanGo_Supersmart_Scale_Step1_Title)
            else -> getString(R.string.ScanGo_Supersmart_Scale_Step2_Title)
        }
        binding.titleTextView.text = title
    }

    private fun navigateUp(view: View) {
        navigateUp2()
    }

    companion object
}
