// Stand-in for the Cortex (Code Corp) SDK's barcode scanner, which no registry serves. The camera is a
// device: this keeps the roles a scan screen registers and the state it sets; no frame arrives here, so
// no result is delivered.
package com.pelratro.app.companion.cortexscanner

import scanner.CustomerAddressProvider
import scanner.DecodeSettings
import scanner.ScanArea
import scanner.ScannerState
import scanner.Verifier

class CortexBarcodeScanner {
    var lifecycleInteracter: CustomerAddressProvider? = null
        private set
    var previewInteracter: DecodeSettings? = null
        private set
    var resultListener: Verifier? = null
        private set
    var state: ScannerState = ScannerState.STOPPED
        private set
    var torchOn = false
        private set
    var scanningActive = true
        private set
    var areaMargins: ScanArea? = null
        private set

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
    }

    fun setScannerState(state: ScannerState) = onDecoderStateChanged(state)

    fun setTorch(on: Boolean) {
        torchOn = on
    }

    fun setScanningActive(active: Boolean) {
        scanningActive = active
    }

    fun setAreaMargins(areaMargins: ScanArea) {
        this.areaMargins = areaMargins
    }
}
