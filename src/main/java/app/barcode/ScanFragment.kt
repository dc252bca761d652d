/*
 * Scans a product barcode, lets the view model resolve it, and then either opens the product
 * screen or shows a not-found message and re-arms. Each decode is single-shot: onResume arms it,
 * and the callback hands the result to the view model. RxJava streams from the view model drive
 * the UI on the main thread: a loading animation, a checkmark followed by the product screen,
 * error snackbars, and the torch. The torch is toggled through the view model and reset on pause.
 * Scanner open and close tracking follow onCreate and onDestroy.
 */
package app.barcode

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.analytics.Screen
import app.base.BaseFragment
import app.extensions.isUnsupported
import app.extensions.vibrate
import app.extensions.setVisible
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.pelratro.app.companion.data.services.webshop.models.WebshopArticle
import com.pelratro.app.companion.data.storages.models.Feature
import app.ui.binding.ScanBarcodeBinding as ScanFragmentBinding
import app.ui.binding.ScannerBinding as ScanViewBinding
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.ui.product.ProductActivity
import com.pelratro.app.companion.utils.viewbinding.viewBindingOf
import de.metro.alex.customer.priterix.makro.R
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScanFragment : BaseFragment(R.layout.scan_fragment) {
	
	companion object Factory {
		fun create() = ScanFragment()
	}
	
	private val viewModel: BarcodeScanViewModel by viewModel()
	/**
	 * Main-looper handler used for the delayed re-arm.
	 */
	private val handler by lazy { Handler(Looper.getMainLooper()) }
	private val binding by viewBindingOf { ScanFragmentBinding.bind(it.requireView()) }
	private val scanView by viewBindingOf { ScanViewBinding.bind(it.requireView()) }
	/**
	 * Re-arms a single decode and shows the overlay image. Being lazy, it is one instance, so
	 * removeCallbacks matches the instance that postDelayed queued.
	 */
	private val scanRunnable by lazy {
		Runnable {
			binding.barcodeView.decodeSingle(scanCallback)
			scanView.barcodeImageView.setVisible(true)
		}
	}
	
	override fun initViews() {
		binding.scanToolbar.setNavigationOnClickListener(::onBackClicked)
		// When isUnsupported() is true, the torch toggle is hidden instead of given a click
		// handler.
		if (!isUnsupported()) binding.torchToggle.setOnClickListener(::onTorchClicked)
		else binding.torchToggle.setVisible(false)
	}
	
	/**
	 * Every stream is observed on the main thread because each handler touches views or starts an
	 * activity.
	 */
	override fun getSubscriptions() = listOf(
		viewModel.getTorchAvailability()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(::onLoadingChanged),
		viewModel.getArticleResults()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(::playCheckmarkThenOpen),
		viewModel.getSearchFailedBarcodes()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(::onBarcodeError),
		viewModel.getUnknownBarcodes()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(::onUnknownBarcode),
		viewModel.getTorchState()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(::onTorchSwitched),
	)
	
	private fun playCheckmarkThenOpen(search: WebshopArticle) {
		with(binding.checkmarkAnimationView) {
			setVisible(true)
			// Old listeners are cleared first so a replay does not stack end callbacks and open
			// the product more than once.
			removeAllAnimatorListeners()
			addAnimatorListener(object : AnimationEndListener {
				override fun onAnimationEnd(animation: Animator) {
					binding.checkmarkAnimationView.setVisible(false)
					openProduct(search)
				}
			})
			// The animation restarts from its first frame. When it ends, the view hides and the
			// product opens.
			progress = 0f
			playAnimation()
		}
	}
	
	private fun onBarcodeError(searchString: String) {
		showNotFoundSnackbar(searchString)
		scheduleScanReset()
	}
	
	private fun onUnknownBarcode(searchString: String) {
		showNotFoundSnackbar(searchString)
		scheduleScanReset()
	}
	
	private fun openProduct(search: WebshopArticle) {
		startActivity(Intent(requireContext(), ProductActivity::class.java).apply {
			// The product screen gets its arguments under the "ProductArgs" key, tagged with the
			// barcode-search feature and screen for tracking.
			putExtra(
				"ProductArgs",
				ProductArgs(
					feature = Feature.SearchScanBarcode,
					trackingSource = Screen.SEARCH_BARCODE_SCANNER.rawValue,
					id = search.shopVariantId,
					productName = search.name
				)
			)
		})
	}
	
	// Re-arms the scanner a few seconds after a barcode could not be resolved.
	private fun scheduleScanReset() {
		// Removing first keeps at most one re-arm pending. Two failures in quick succession
		// restart the 3000 ms delay instead of arming twice.
		handler.removeCallbacks(scanRunnable)
		handler.postDelayed(scanRunnable, 3000)
		// Scan start is tracked when the delay is scheduled, not when the runnable later fires.
		viewModel.trackScanStart()
	}
	
	private fun showNotFoundSnackbar(searchString: String) {
		Snackbar.make(
			requireView(),
			getString(R.string.LiveArticleInformation_Scan_NotFound_Body, searchString),
			Snackbar.LENGTH_LONG
		).addCallback(object : Snackbar.Callback() {
			override fun onShown(sb: Snackbar) {
				super.onShown(sb)
				viewModel.trackScanError("barcodeScanner-error-show")
			}
			
			override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
				super.onDismissed(transientBottomBar, event)
				// A dismissal through the action is tracked as hide-x. Swipe, timeout and every
				// other event count as hide-auto.
				val dismissIdentifier = when (event) {
					Snackbar.Callback.DISMISS_EVENT_ACTION -> "barcodeScanner-error-hide-x"
					else -> "barcodeScanner-error-hide-auto"
				}
				viewModel.trackScanError(dismissIdentifier)
			}
		}).show()
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		viewModel.openScanner()
	}
	
	override fun onDestroy() {
		super.onDestroy()
		viewModel.closeScanner()
	}
	
	override fun onPause() {
		super.onPause()
		// The pending re-arm is cancelled before pausing, so the runnable cannot call decodeSingle
		// on the paused view.
		handler.removeCallbacks(scanRunnable)
		binding.barcodeView.pause()
		viewModel.resetTorchState()
	}
	
	override fun onResume() {
		super.onResume()
		binding.barcodeView.resume()
		// Scan start is tracked, then a single decode is armed.
		viewModel.trackScanStart()
		binding.barcodeView.decodeSingle(scanCallback)
		scanView.barcodeImageView.setVisible(true)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val fromIntent = ScanContract().createIntent(
			requireContext(),
			ScanOptions().setDesiredBarcodeFormats(viewModel.getSupportedFormatNames())
		)
		// initializeFromIntent applies the format-limited intent here, before onResume first arms
		// decoding.
		binding.barcodeView.initializeFromIntent(fromIntent)
	}
	
	private val scanCallback = object : BarcodeCallback {
		override fun barcodeResult(result: BarcodeResult?) {
			if (result != null) {
				vibrate(200)
				// The overlay stays hidden while the view model resolves the barcode. It reappears
				// only when scanRunnable or onResume re-arms.
				scanView.barcodeImageView.setVisible(false)
				// No new decode is armed here. A failure re-arms through scheduleScanReset, and a
				// success leads to the product screen.
				viewModel.onBarcodeScanned(result)
				viewModel.trackScanEnd()
			}
		}
		
		override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {}
	}
	
	private fun onBackClicked(view: View) {
		requireActivity().onBackPressed()
	}
	
	private fun onTorchClicked(view: View) {
		viewModel.toggleTorch()
	}
	
	private fun onLoadingChanged(loading: Boolean) {
		binding.loadingAnimationView.setVisibleAndStart(loading)
	}
	
	private fun onTorchSwitched(torchOn: Boolean) {
		// The torch is set only from the view model's state stream, never directly by the click
		// handler.
		scanView.barcodeView.setTorch(torchOn)
	}
}
