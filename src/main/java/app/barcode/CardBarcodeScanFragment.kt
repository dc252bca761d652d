/*
 * Hosts a single-shot barcode scanner and hands the first decoded value back to its activity. The
 * decoder view is configured from a ScanContract intent that is limited to the view model's format
 * names. It is armed in onResume and paused in onPause. A successful decode vibrates, reports to
 * analytics, sets RESULT_OK with the text under "barcodeExtra" and finishes the activity.
 * Analytics open and close are tied to onCreate and onDestroy.
 */
package app.barcode

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.base.BaseFragment
import app.extensions.vibrate
import app.extensions.setVisible
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import app.ui.binding.BarcodeScanBinding as CardBarcodeScanFragmentBinding
import app.ui.binding.ScannerBinding as ScanViewBinding
import com.pelratro.app.companion.utils.viewbinding.viewBindingOf
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardBarcodeScanFragment : BaseFragment(R.layout.card_barcode_scan_fragment) {
	
	companion object Factory {
		fun create() = CardBarcodeScanFragment()
	}
	
	/**
	 * The handler is bound to the creating thread's looper. myLooper() returns null on a thread
	 * without a looper, and the !! would then throw.
	 */
	private val handler = Handler(Looper.myLooper()!!)
	private val viewBinding by viewBindingOf { CardBarcodeScanFragmentBinding.bind(it.requireView()) }
	private val scanViewBinding by viewBindingOf { ScanViewBinding.bind(it.requireView()) }
	private val viewModel: BarcodeScannerViewModel by viewModel()
	
	override fun initViews() {}
	
	override fun getSubscriptions() = listOf<Disposable>()
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		viewModel.startTracking()
	}
	
	override fun onDestroy() {
		super.onDestroy()
		viewModel.stopTracking()
	}
	
	override fun onPause() {
		super.onPause()
		// Any pending scanRunnable is dropped before the camera view is paused.
		handler.removeCallbacks(scanRunnable)
		viewBinding.barcodeView.pause()
	}
	
	override fun onResume() {
		super.onResume()
		viewBinding.barcodeView.resume()
		// decodeSingle delivers at most one result, so scanning is armed again on every resume.
		viewBinding.barcodeView.decodeSingle(scanCallback)
		scanViewBinding.barcodeImageView.setVisible(true)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val fromIntent =
			ScanContract()
				.createIntent(
					requireContext(),
					ScanOptions().setDesiredBarcodeFormats(viewModel.getSupportedFormatNames())
				)
		viewBinding.barcodeView.initializeFromIntent(fromIntent)
		viewBinding.scanToolbar.setNavigationOnClickListener(::onBackClicked)
		// Without a camera flash the toggle is hidden rather than wired. onTorchClicked can only
		// run on devices that report FEATURE_CAMERA_FLASH.
		if (hasFlash()) viewBinding.torchToggle.setOnClickListener(::onTorchClicked)
		else viewBinding.torchToggle.setVisible(false)
	}
	
	private val scanRunnable = Runnable { startScanning() }
	
	/**
	 * Local torch state, starting off. Each click flips it and pushes it to the view.
	 */
	private var torchOn = false
	
	private val scanCallback = object : BarcodeCallback {
		override fun barcodeResult(result: BarcodeResult?) {
			// Null results are ignored, and nothing is returned to the activity.
			if (result != null) {
				vibrate(200)
				viewModel.onValidBarcode()
				// The result is set only while the fragment is attached to an activity. finish is
				// likewise skipped when detached.
				activity?.let {
					val intent = Intent()
					// Callers read the scanned text from the "barcodeExtra" key.
					intent.putExtra("barcodeExtra", result.text)
					it.setResult(Activity.RESULT_OK, intent)
				}
				activity?.finish()
			}
		}
		
		override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {}
	}
	
	private fun hasFlash(): Boolean =
		requireContext().packageManager.hasSystemFeature(
			PackageManager.FEATURE_CAMERA_FLASH
		)
	
	private fun onBackClicked(view: View) {
		requireActivity().onBackPressed()
	}
	
	private fun onTorchClicked(view: View) {
		// The flag is flipped first and then applied, so the view gets the new state. For example,
		// off becomes setTorch(true).
		torchOn = !torchOn
		scanViewBinding.barcodeView.setTorch(torchOn)
		viewModel.onFlashToggled()
	}
	
	
	/**
	 * These are the same arming steps as onResume, without resuming the view.
	 */
	private fun startScanning() {
		viewBinding.barcodeView.decodeSingle(scanCallback)
		scanViewBinding.barcodeImageView.setVisible(true)
	}
}
