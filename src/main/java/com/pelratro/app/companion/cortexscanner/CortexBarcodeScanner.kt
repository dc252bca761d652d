package com.pelratro.app.companion.cortexscanner

import android.graphics.ImageFormat
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.camera.AppStartupStore as DecodedCode
import app.camera.BarcodeDecoder
import app.camera.CameraController
import app.camera.LicenseInfo
import app.camera.LicenseManager
import app.log.Logger
import callback.DecodeCallback
import callback.HeaderHandler
import scanner.CardRequest
import scanner.CustomerAddressProvider
import scanner.DecodeSettings
import scanner.ScanArea
import scanner.ScanResult
import scanner.ScannerState
import scanner.Verifier

/**
 * A scan screen's scanner, running the app's decoder engine (app/camera) for the roles the screen
 * registers: lifecycle (context and lifecycle owner), preview (the view the camera preview is shown
 * in) and result listener. Setting it ACTIVE starts the engine, asks LicenseManager for the licence,
 * shows the engine's camera preview in the screen's preview and switches decoding on: the engine's
 * camera hands its preview frames to the decoder, and a decoded code reaches the result listener on
 * the main thread. STOPPED switches decoding off. When the lifecycle owner is destroyed the camera is
 * released and the roles dropped until the screen registers them again. The engine is one per
 * process, so the scanner started last drives it.
 */
class CortexBarcodeScanner {
    private var lifecycleInteracter: CustomerAddressProvider? = null
    private var previewInteracter: DecodeSettings? = null
    private var resultListener: Verifier? = null
    private var state = ScannerState.STOPPED
    private var scanningActive = true
    private var torchOn = false
    private var areaMargins: ScanArea? = null
    private var decoder: BarcodeDecoder? = null
    private var camera: CameraController? = null
    /** The screen's preview view that shows the engine's camera preview. */
    private var shownIn: ViewGroup? = null
    private var followed: Lifecycle? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) release()
    }

    /** Takes every role [role] plays: lifecycle, preview, result listener. */
    private fun register(role: Any) {
        (role as? CustomerAddressProvider)?.let { lifecycleInteracter = it }
        (role as? DecodeSettings)?.let { previewInteracter = it }
        (role as? Verifier)?.let { resultListener = it }
    }

    fun setLifecycleInteracter(interacter: Any) = register(interacter)
    fun registerLifecycleInteracter(interacter: Any) = register(interacter)
    fun setPreviewInteracter(interacter: Any) = register(interacter)
    fun registerPreviewInteracter(interacter: Any) = register(interacter)
    fun setResultListener(listener: Any) = register(listener)
    fun registerResultListener(listener: Any) = register(listener)
    fun registerInteracter(interacter: Any) = register(interacter)
    fun registerScanListener(interacter: Any) = register(interacter)

    fun onDecoderStateChanged(state: ScannerState) {
        this.state = state
        if (state == ScannerState.ACTIVE) start() else updateDecoding()
    }

    fun setScannerState(state: ScannerState) = onDecoderStateChanged(state)

    fun setTorch(on: Boolean) {
        torchOn = on
        if (driving === this) camera?.setTorch(on)
    }

    fun setScanningActive(active: Boolean) {
        scanningActive = active
        updateDecoding()
    }

    fun setAreaMargins(areaMargins: ScanArea) {
        this.areaMargins = areaMargins
        applyScanArea()
    }

    private fun start() {
        val roles = lifecycleInteracter ?: return
        val context = roles.getAppContext()
        val engine = BarcodeDecoder.getInstance(context)
        decoder = engine
        camera = CameraController.getInstance(context)
        driving = this
        val licence = LicenseManager.getInstance(context)
        // No licence key ships with the app: the check runs with none and is refused.
        if (!licence.isValid) licence.checkLicense("", HeaderHandler { onLicence(it) })
        engine.setCallback2(DecodeCallback { onDecoded(it) })
        showPreview()
        follow(roles.getLifecycleOwner())
        camera?.setTorch(torchOn)
        applyScanArea()
        scanningActive = true
        updateDecoding()
    }

    private fun onLicence(result: LicenseInfo) {
        Logger.info(TAG, "licence ${result.controller}")
    }

    private fun showPreview() {
        val preview = camera?.cameraPreview2 ?: return
        val host = previewInteracter?.getPreviewView() ?: return
        shownIn = host
        if (preview.parent === host) return
        (preview.parent as? ViewGroup)?.removeView(preview)
        host.addView(preview, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun follow(owner: LifecycleOwner) {
        if (followed === owner.lifecycle) return
        followed?.removeObserver(lifecycleObserver)
        followed = owner.lifecycle
        owner.lifecycle.addObserver(lifecycleObserver)
    }

    /** Decoding runs while the scanner that drives the engine is ACTIVE and scanning. */
    private fun updateDecoding() {
        if (driving === this) decoder?.setDecodingEnabled(state == ScannerState.ACTIVE && scanningActive)
    }

    /** Sets the engine's region of interest from the margins, once the preview has its size. */
    private fun applyScanArea() {
        val margins = areaMargins ?: return
        val view = shownIn ?: return
        if (driving !== this) return
        if (view.width == 0) return view.doOnLayout { applyScanArea() }
        fun px(margin: ScanArea.Margin, size: Int) =
            (if (margin.type == ScanArea.Margin.Type.FRACTION) margin.value * size else margin.value).toInt()
        val (w, h) = view.width to view.height
        camera?.setRegionOfInterest(Rect(px(margins.left, w), px(margins.top, h), w - px(margins.right, w), h - px(margins.bottom, h)))
    }

    /** On the decoder's thread: the first decoded code goes to the result listener on the main thread. */
    private fun onDecoded(codes: Array<DecodedCode>) {
        val code = codes.firstOrNull { it.resultCode == DecodedCode.ResultCode.success } ?: return
        val result = ScanResult.ScanResultBarcode(code.barcodeData, frameOf(code), code.symbology)
        mainHandler.post {
            if (driving === this && state == ScannerState.ACTIVE && scanningActive) resultListener?.onScanResult(result)
        }
    }

    /** The decoded frame as NV21: its luminance, then neutral chroma. */
    private fun frameOf(code: DecodedCode): CardRequest {
        val size = code.frameWidth * code.frameHeight
        val data = code.frame.copyOf(size * 3 / 2).also { it.fill(NEUTRAL_CHROMA, size, it.size) }
        return CardRequest(ImageFormat.NV21, data, code.frameWidth, code.frameHeight)
    }

    /**
     * The screen is gone: decoding stops, the roles are dropped until the screen registers them
     * again, and, unless another screen has taken it, the camera is released.
     */
    private fun release() {
        state = ScannerState.STOPPED
        lifecycleInteracter = null
        previewInteracter = null
        resultListener = null
        updateDecoding()
        followed?.removeObserver(lifecycleObserver)
        followed = null
        val preview = camera?.cameraPreview2
        if (driving === this && preview != null && preview.parent === shownIn) {
            shownIn?.removeView(preview)
            camera?.selectCamera(-1)
        }
        shownIn = null
        if (driving === this) driving = null
    }

    private companion object {
        const val TAG = "CortexBarcodeScanner"
        val NEUTRAL_CHROMA = 128.toByte()

        /** The scanner that last started the engine. */
        var driving: CortexBarcodeScanner? = null
    }
}
