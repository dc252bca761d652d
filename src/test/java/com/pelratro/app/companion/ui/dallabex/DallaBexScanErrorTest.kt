package com.pelratro.app.companion.ui.dallabex

import android.Manifest
import android.graphics.ImageFormat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.lifecycle.ViewModelProvider
import app.fendemex.viewmodels.FendeMexErrorDialogViewModel
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.Screens.snackbar
import com.pelratro.app.companion.Screens.snackbarText
import com.pelratro.app.companion.TestLogin
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.get
import app.user.ScanErrorReportManager
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scanner.CardRequest
import scanner.ScanResult
import java.util.concurrent.atomic.AtomicInteger

/** Job 2.4 (report a scan error): the customer allows reports of failed scans; an unknown barcode is refused. */
class DallaBexScanErrorTest : BackendRobolectricTest() {

    @Test
    fun customerAllowsReportsAndAnUnknownBarcodeIsRefused() {
        TestLogin.loginAsSanne()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scanning = Screens.startPriceCheckerScanner(Screens.openPriceChecker().get())

        // The report button is the first button of the scanner's toolbar row; its dialog allows reports.
        ((scanning.requireView() as ViewGroup).getChildAt(0) as ImageButton).performClick()
        Screens.allowScanReports(scanning)

        scanning.onScanResult(ScanResult.ScanResultBarcode("8712345999999", CardRequest(ImageFormat.NV21, ByteArray(6), 2, 2)))
        val root = scanning.requireActivity().window.decorView
        val refused = scanning.getString(R.string.ScanGo_Error_InvalidBarcode)
        TestLogin.waitFor { snackbarText(root) == refused }
        assertEquals(refused, snackbarText(root))

        // The refusal offers no report: reports are filed only for other server errors (the stand-in has none).
        assertEquals(View.GONE, snackbar(root)!!.findViewById<View>(com.google.android.material.R.id.snackbar_action).visibility)
        assertEquals(true, runBlocking { get<ScanErrorReportManager>(ScanErrorReportManager::class.java).getReportErrorStatus() })
    }

    @Test
    fun reportDialogOpenWhileTheScreenTurnsStillAllowsReports() {
        TestLogin.loginAsSanne()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val checker = Screens.openPriceChecker()
        val scanning = Screens.startPriceCheckerScanner(checker.get())
        ((scanning.requireView() as ViewGroup).getChildAt(0) as ImageButton).performClick()
        TestLogin.waitFor { scanning.childFragmentManager.findFragmentByTag("FendeMexErrorDialog")?.view != null }
        // The dialog's view model outlives the turn, and the restored dialog loads the stored status into it
        // again; a tap before that load arrives would be undone by it, so the loads are counted.
        val loads = AtomicInteger()
        ViewModelProvider(scanning.childFragmentManager.findFragmentByTag("FendeMexErrorDialog")!!)[FendeMexErrorDialogViewModel::class.java]
            .reportErrorStatusLiveData.observeForever { loads.incrementAndGet() }

        // The screen turns while the dialog is open: the activity is recreated with its fragments.
        checker.recreate()
        val host = checker.get().supportFragmentManager.findFragmentById(R.id.priceCheckerNavId)!!
        TestLogin.waitFor { host.childFragmentManager.primaryNavigationFragment is DallaBexScanningFragment }
        TestLogin.waitFor { loads.get() >= 2 }
        Screens.allowScanReports(host.childFragmentManager.primaryNavigationFragment!!)
        assertEquals(true, runBlocking { get<ScanErrorReportManager>(ScanErrorReportManager::class.java).getReportErrorStatus() })
    }
}
