// Stand-in for the scanner.* surface of the Cortex (Code Corp) scanning SDK, which no registry serves:
// the roles a scan screen plays for CortexBarcodeScanner, the scanner state, the scan area, the captured
// frame and the scan result, with only the members the code calls.
package scanner

import android.content.Context
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import java.io.ByteArrayOutputStream

/** The screen's context and lifecycle, which the camera follows. */
interface CustomerAddressProvider {
    fun getAppContext(): Context
    fun getLifecycleOwner(): LifecycleOwner
}

/** The screen's camera preview. */
interface DecodeSettings {
    fun getPreviewView(): PreviewView
}

/** Receives the scan results. */
interface Verifier {
    fun onScanResult(result: ScanResult)
}

enum class ScannerState { ACTIVE, STOPPED }

typealias AppStartupStore = ScannerState

/** Margins of the area codes are read in, each in pixels or as a fraction of the preview. */
class ScanArea(val left: Margin, val top: Margin, val right: Margin, val bottom: Margin) {
    class Margin(val value: Float, val type: Type) {
        enum class Type { PIXEL, FRACTION }
    }
}

/** A captured camera frame (YUV data in an android.graphics.ImageFormat). */
class CardRequest(val format: Int, val data: ByteArray, val width: Int, val height: Int) {
    /** The frame as JPEG bytes. */
    fun e(): ByteArray {
        val out = ByteArrayOutputStream()
        YuvImage(data, format, width, height, null).compressToJpeg(Rect(0, 0, width, height), 90, out)
        return out.toByteArray()
    }

    val bytes: ByteArray get() = e()
}

sealed class ScanResult {
    /** [symbology] is the code type the decoder read, null when it names none. */
    class ScanResultBarcode(
        val barcode: String,
        val frame: CardRequest,
        val symbology: app.camera.SymbologyNames.Symbology? = null
    ) : ScanResult() {
        val image: CardRequest get() = frame
    }

    class ScanResultError(val error: Throwable) : ScanResult()

    object ScanResultDismissed : ScanResult()
}
