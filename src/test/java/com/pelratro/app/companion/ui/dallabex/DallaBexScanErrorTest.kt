package com.pelratro.app.companion.ui.dallabex

import android.Manifest
import android.content.Intent
import android.graphics.ImageFormat
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import app.user.ScanErrorReportManager
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scanner.CardRequest
import scanner.ScanResult

/** Job 2.4 (report a scan error): from the scanner the customer allows reports of failed scans; an unknown barcode is refused. */
class DallaBexScanErrorTest : BackendRobolectricTest() {

    private fun openScanner(): DallaBexScanningFragment {
        TestLogin.loginAsSanne()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val intent = Intent(RuntimeEnvironment.getApplication(), DallaBexActivity::class.java).putExtra("SourceForTracking", "more")
        val activity = Robolectric.buildActivity(DallaBexActivity::class.java, intent).setup().get()
        TestLogin.waitFor { activity.findViewById<View>(R.id.startButton)?.isShown == true }
        activity.findViewById<View>(R.id.startButton).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.priceCheckerNavId)!!
        TestLogin.waitFor { host.childFragmentManager.primaryNavigationFragment is DallaBexScanningFragment }
        return host.childFragmentManager.primaryNavigationFragment as DallaBexScanningFragment
    }

    private fun snackbarText(view: View): String? = when (view) {
        is Snackbar.SnackbarLayout -> view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { snackbarText(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun customerAllowsReportsOfFailedScans() {
        val scanning = openScanner()
        // The report button is the first button of the scanner's toolbar row.
        ((scanning.requireView() as ViewGroup).getChildAt(0) as ImageButton).performClick()
        TestLogin.waitFor { scanning.childFragmentManager.findFragmentByTag("FendeMexErrorDialog")?.view != null }
        val dialog = scanning.childFragmentManager.findFragmentByTag("FendeMexErrorDialog")!!.requireView()
        dialog.findViewById<CompoundButton>(R.id.errorSwitch).performClick()

        val reports = get<ScanErrorReportManager>(ScanErrorReportManager::class.java)
        TestLogin.waitFor { runBlocking { reports.getReportErrorStatus() } == true }
        assertEquals(true, runBlocking { reports.getReportErrorStatus() })
    }

    @Test
    fun unknownBarcodeIsRefused() {
        val scanning = openScanner()
        scanning.onScanResult(ScanResult.ScanResultBarcode("8712345999999", CardRequest(ImageFormat.NV21, ByteArray(6), 2, 2)))
        val expected = scanning.getString(R.string.ScanGo_Error_InvalidBarcode)
        TestLogin.waitFor { snackbarText(scanning.requireActivity().window.decorView) == expected }
        assertEquals(expected, snackbarText(scanning.requireActivity().window.decorView))
    }
}
