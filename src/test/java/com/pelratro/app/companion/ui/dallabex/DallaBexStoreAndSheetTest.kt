/*
 * Drives the price checker through its store choice and its article sheet: a delivery customer
 * must pick a store before the start button enables, and scanned barcodes fill the article list.
 * Each test logs in and grants the camera permission first, then opens the checker and scanner
 * through the Screens helpers. shown() reads the fragment currently on top of the checker's
 * navigation host. Scans are handed straight to onScanResult, and every check waits first because
 * articles and store changes arrive asynchronously.
 */
package com.pelratro.app.companion.ui.dallabex

import android.Manifest
import android.graphics.ImageFormat
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.data.api.StandInApiTest
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scanner.CardRequest
import scanner.ScanResult
import com.pelratro.app.companion.Screens.texts

/** Job 2.4 (check a price in store): a delivery customer chooses a store before scanning; scanned articles show in the sheet under the scanner. */
class DallaBexStoreAndSheetTest : StandInApiTest() {

    /** Logs Sanne in, or Lotte, a delivery (FSD) customer, when [depot]. */
    private fun logIn(depot: Boolean = false) {
        if (depot) TestLogin.loginAsLotte() else TestLogin.loginAsSanne()
        // Granted on the application shadow after login, so the scanner screen does not stop at a
        // camera permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * Returns the nav host's primary navigation fragment, the screen now shown; it throws if the
     * host fragment is missing.
     */
    private fun DallaBexActivity.shown(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.priceCheckerNavId)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun deliveryCustomerChoosesAStoreFirst() {
        logIn(depot = true)
        val controller = Screens.openPriceChecker()
        val activity = controller.get()
        TestLogin.waitFor { activity.findViewById<View>(R.id.startButton)?.isShown == true }
        activity.findViewById<View>(R.id.startButton).performClick()
        // The store sheet is a child fragment found by tag; its view is waited on because the
        // fragment is added after the click is handled.
        TestLogin.waitFor { activity.shown()?.childFragmentManager?.findFragmentByTag("FendeMexVelviLioFragment")?.view != null }
        val sheet = activity.shown()!!.childFragmentManager.findFragmentByTag("FendeMexVelviLioFragment")!!.requireView()
        // Start stays disabled until a store is chosen.
        assertFalse(sheet.findViewById<View>(R.id.startButton).isEnabled)

        // The store selector (stores only) opens; the customer picks Utrecht there.
        sheet.findViewById<View>(R.id.chooseStoreButton).performClick()
        // The selector intent must carry storesOnly set to true; the default of false means a
        // missing extra also fails.
        assertTrue(shadowOf(activity).peekNextStartedActivityForResult().intent.getBooleanExtra("storesOnly", false))
        Screens.chooseStore(controller, "Utrecht")
        // The chosen name reaches the sheet asynchronously, so it is waited on before the name and
        // the enabled start button are checked.
        TestLogin.waitFor { sheet.findViewById<TextView>(R.id.storeNameTextView).text.toString() == "Utrecht" }
        assertEquals("Utrecht", sheet.findViewById<TextView>(R.id.storeNameTextView).text.toString())
        assertTrue(sheet.findViewById<View>(R.id.startButton).isEnabled)

        sheet.findViewById<View>(R.id.startButton).performClick()
        TestLogin.waitFor { activity.shown() is DallaBexScanningFragment }
        assertTrue(activity.shown() is DallaBexScanningFragment)
    }

    @Test
    fun scannedArticlesShowInTheSheetUnderTheScanner() {
        logIn()
        val scanning = Screens.startPriceCheckerScanner(Screens.openPriceChecker().get())

        // The decoder hands its result to the scan screen.
        scanning.onScanResult(ScanResult.ScanResultBarcode("8712345000011", CardRequest(ImageFormat.NV21, ByteArray(6), 2, 2)))
        val list = scanning.requireView().findViewById<RecyclerView>(R.id.articlesRecyclerView)
        // The first article must be listed before the second scan, so the later count above 1
        // shows that both are kept.
        TestLogin.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // A second article scanned joins the first in the sheet.
        scanning.onScanResult(ScanResult.ScanResultBarcode("8712345000028", CardRequest(ImageFormat.NV21, ByteArray(6), 2, 2)))
        TestLogin.waitFor { (list.adapter?.itemCount ?: 0) > 1 }
        // The list is measured and laid out at a fixed 480 by 2000 so its rows are bound before
        // texts reads them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        // The texts found are the failure message, so a failure shows what the rows did contain.
        assertTrue(texts(list).toString(), listOf("Bronwater 1,5 l", "Volle melk 1 x").all { it in texts(list) })
    }

    @Test
    fun anArticleScannedAgainAfterAStoreChangeShowsAgain() {
        logIn()
        val controller = Screens.openPriceChecker()
        val scanning = Screens.startPriceCheckerScanner(controller.get())
        // A lambda, so each scan gets a new result object carrying the same barcode.
        val milk = { ScanResult.ScanResultBarcode("8712345000011", CardRequest(ImageFormat.NV21, ByteArray(6), 2, 2)) }
        scanning.onScanResult(milk())
        val list = scanning.requireView().findViewById<RecyclerView>(R.id.articlesRecyclerView)
        TestLogin.waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        // Another store empties the sheet; the same article scanned there joins it again.
        scanning.requireView().findViewById<View>(R.id.velviLio).performClick()
        Screens.chooseStore(controller, "Utrecht")
        // The list empties asynchronously after the store change, so the count of 0 is waited on
        // before it is asserted.
        TestLogin.waitFor { list.adapter?.itemCount == 0 }
        assertEquals(0, list.adapter?.itemCount)
        scanning.onScanResult(milk())
        TestLogin.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Exactly one row: the article scanned again is listed once more, neither skipped nor
        // duplicated.
        assertEquals(1, list.adapter?.itemCount)
    }
}
