/*
 * Supplies the barcode formats the scanner accepts and reports scanner activity to the injected
 * analytics tracker. startTracking sends an open event and then a view-appear. stopTracking undoes
 * these in reverse order, so the two calls pair around a screen's lifetime. Valid-barcode and
 * flash actions are recorded between them.
 */
package app.barcode

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.Screen
import app.base.BaseViewModel
import com.google.zxing.BarcodeFormat
import org.koin.core.component.inject

class BarcodeScannerViewModel : BaseViewModel() {
    private val tracker: AnalyticsTracker by inject()

    /**
     * Each format is paired with its enum name as text. Only the names leave this class, through
     * getSupportedFormatNames.
     */
    private val supportedFormats: List<Pair<BarcodeFormat, String>> = listOf(
        BarcodeFormat.UPC_A to "UPC_A",
        BarcodeFormat.UPC_E to "UPC_E",
        BarcodeFormat.EAN_8 to "EAN_8",
        BarcodeFormat.EAN_13 to "EAN_13",
        BarcodeFormat.CODE_128 to "CODE_128",
        BarcodeFormat.DATA_MATRIX to "DATA_MATRIX",
        BarcodeFormat.ITF to "ITF",
        BarcodeFormat.RSS_14 to "RSS_14",
        BarcodeFormat.RSS_EXPANDED to "RSS_EXPANDED"
    )

    /**
     * Names keep the list's order. CardBarcodeScanFragment passes them to
     * ScanOptions.setDesiredBarcodeFormats.
     */
    fun getSupportedFormatNames(): List<String> = supportedFormats.map { it.second }

    fun startTracking() {
        tracker.trackEvent(
            "Feature.Open",
            EventParams("name", "metroCardScanner"),
            EventParams("source", Screen.REGISTRATION.rawValue))

        tracker.trackViewAppear("metroCardScanner-cardScanner")
    }

    /**
     * This mirrors startTracking in reverse: view-disappear is sent before the close event.
     */
    fun stopTracking() {
        tracker.trackViewDisappear("metroCardScanner-cardScanner")
        tracker.trackEvent(
            "Feature.Close",
            EventParams("name", "metroCardScanner")
        )
    }

    fun onValidBarcode() {
        tracker.trackViewAction("metroCardScanner-cardScanner-barcode-valid")
    }

    fun onFlashToggled() {
        tracker.trackViewAction("metroCardScanner-cardScanner-flash")
    }
}
