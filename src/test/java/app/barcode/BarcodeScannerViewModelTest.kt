/*
 * Resolves the card scanner's view model from the Koin graph and checks the barcode format names
 * it reports. It then checks that starting tracking and reporting a valid scan queue a
 * feature-open event and a valid-barcode action event.
 */
package app.barcode

import com.flurry.android.FlurryAgent
import com.pelratro.app.companion.KoinRobolectricTest
import koin.global.GlobalKoinHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 2.3 (card scan for registration): the card scanner's view model from the app's Koin graph. */
class BarcodeScannerViewModelTest : KoinRobolectricTest() {

    @Test
    fun cardScannerOffersTheCardFormatsAndTracksItsUse() {
        val viewModel = GlobalKoinHolder.get().koin.get<BarcodeScannerViewModel>()

        assertEquals(
            listOf("UPC_A", "UPC_E", "EAN_8", "EAN_13", "CODE_128", "DATA_MATRIX", "ITF", "RSS_14", "RSS_EXPANDED"),
            viewModel.getSupportedFormatNames()
        )
        // Tracking is started before the valid scan is reported, and both events are then looked
        // for in the queue.
        viewModel.startTracking()
        viewModel.onValidBarcode()
        val events = FlurryAgent.getQueuedEvents()
        assertTrue(events.any { it.startsWith("Feature.Open") && it.contains("metroCardScanner") })
        assertTrue(events.any { it.startsWith("View.Action") && it.contains("metroCardScanner-cardScanner-barcode-valid") })
    }
}
