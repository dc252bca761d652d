/*
 * Checks that CardBarcodeScanActivity hands a scanned number back to its caller and closes. The
 * test reaches BarcodeView's private callback field by reflection and feeds it a CODE_128 result
 * directly, so no camera frame is decoded. It then reads the result code, the "barcodeExtra" extra
 * and the finishing flag from the activity's shadow.
 */
package com.pelratro.app.companion.ui.scan

import android.app.Activity
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.pelratro.app.companion.KoinRobolectricTest
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 2.3 (scan a card barcode for registration): the scanned card number goes back to the caller. */
class CardBarcodeScanActivityTest : KoinRobolectricTest() {

    @Test
    fun scannedCardNumberIsReturnedAndTheScannerCloses() {
        val activity = Robolectric.buildActivity(CardBarcodeScanActivity::class.java).setup().get()
        // Idling runs any work posted during setup before the callback field is read.
        shadowOf(Looper.getMainLooper()).idle()

        val barcodeView = activity.findViewById<DecoratedBarcodeView>(R.id.barcodeView).barcodeView
        // "callback" is a private field of BarcodeView, so setAccessible is needed to read it. The
        // cast below fails if no callback has been set.
        val field = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
        (field.get(barcodeView) as BarcodeCallback)
            .barcodeResult(BarcodeResult(Result("4711000123456", null, null, BarcodeFormat.CODE_128), null))

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals("4711000123456", shadow.resultIntent.getStringExtra("barcodeExtra"))
        assertTrue(activity.isFinishing)
    }
}
