/*
 * Drives the scan screen under Robolectric without a camera. It reads the private callback field
 * out of the scanner's BarcodeView by reflection and calls it with a hand-built BarcodeResult, as
 * the decoder would. One test feeds a QR code and waits for the not-found message anywhere in the
 * view tree. The other reaches the scanner from the search screen's scan icon, feeds an EAN-13
 * code and checks that the product page starts for the matching article. shownText walks the whole
 * decor view to find a TextView with exactly the expected text.
 */
package com.pelratro.app.companion.ui.scan

import com.pelratro.app.companion.TestLogin.waitFor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.domain.models.product.ProductArgs
import com.pelratro.app.companion.ui.product.ProductActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 2.4 (scan a product barcode): the scan screen handles the code its scanner hands on. */
class ScanActivityTest : BackendRobolectricTest() {

    @Test
    fun barcodeOfAFormatNoArticleCarriesIsNotFound() {
        // setup() takes the activity through create, start and resume. The looper idle that
        // follows drains posted main-thread work, so the scan fragment has set its callback on the
        // camera view before the field is read.
        val activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The result reaches the callback the scan fragment armed on the camera view.
        val barcodeView = activity.findViewById<DecoratedBarcodeView>(R.id.barcodeView).barcodeView
        // The field is private in BarcodeView, so getDeclaredField and isAccessible are needed to
        // read it. If the library names the field differently, getDeclaredField throws
        // NoSuchFieldException.
        val field = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
        val callback = field.get(barcodeView) as BarcodeCallback
        // Only the text and the QR_CODE format are supplied. The raw bytes, the result points and
        // the source image are passed as null.
        callback.barcodeResult(BarcodeResult(Result("https://example.test/x", null, null, BarcodeFormat.QR_CODE), null))

        // Articles carry no QR codes: the screen says the code is not found, without a search.
        val message = activity.getString(R.string.LiveArticleInformation_Scan_NotFound_Body, "https://example.test/x")
        // The needle is the not-found body formatted with the scanned text. shownText therefore
        // has to match the whole formatted string, not just part of it.
        waitFor { shownText(activity.window.decorView, message) != null }
        // The check is repeated after the wait, so the test fails on this line if waitFor returns
        // without the message shown.
        assertNotNull(shownText(activity.window.decorView, message))
    }

    @Test
    fun searchScanButtonOpensTheScannerAndAnArticleBarcodeItsProductPage() {
        // The user is logged in before search is opened. The steps from search to the scanner then
        // go through the Screens helpers.
        TestLogin.loginAsSanne()
        val search = Screens.openSearch()
        search.findViewById<View>(R.id.scanIcon).performClick()
        // A started activity is only recorded as an intent, not launched. The scanner is therefore
        // built from that intent, which keeps its extras.
        val scanner = Screens.nextStartedActivity(search)
        assertEquals(ScanActivity::class.java.name, scanner?.component?.className)
        val activity = Robolectric.buildActivity(ScanActivity::class.java, scanner).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val barcodeView = activity.findViewById<DecoratedBarcodeView>(R.id.barcodeView).barcodeView
        // The same reflective access as in the first test. Here the EAN-13 digits stand for an
        // article's GTIN.
        val field = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
        (field.get(barcodeView) as BarcodeCallback)
            .barcodeResult(BarcodeResult(Result("8712345000011", null, null, BarcodeFormat.EAN_13), null))

        // The search finds the article carrying that GTIN; the product page opens for it.
        val started = Screens.nextStartedActivity(activity)
        assertEquals(ProductActivity::class.java.name, started?.component?.className)
        // ProductArgs arrives as a Serializable extra under the key "ProductArgs". A missing extra
        // makes the cast fail.
        val args = started!!.getSerializableExtra("ProductArgs") as ProductArgs
        assertEquals("BTY-N200001", args.id)
    }

    /**
     * Depth-first and in child order. A TextView matches only when its whole text equals the
     * needle, a ViewGroup returns the first match among its descendants, and any other view gives
     * null.
     */
    private fun shownText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
        else -> null
    }
}
