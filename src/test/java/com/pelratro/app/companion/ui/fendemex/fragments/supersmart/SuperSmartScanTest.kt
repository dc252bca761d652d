package com.pelratro.app.companion.ui.fendemex.fragments.supersmart

import android.graphics.ImageFormat
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.fendemex.SuperSmartManager
import com.google.android.material.snackbar.Snackbar
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import de.metro.alex.customer.priterix.makro.R
import fendemex.ChooseStoreDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import scanner.CardRequest
import scanner.ScanResult

/** Job 2.5 (SuperSmart): a trolley of another store or a code that is no scale of the store is refused. */
class SuperSmartScanTest : BackendRobolectricTest() {

    private val manager get() = get<SuperSmartManager>(SuperSmartManager::class.java)

    /** Sanne (store 20) opens Scan & Go from More and reaches [destination]. */
    private fun open(destination: Int): NavHostFragment {
        TestLogin.loginAsSanne()
        return Screens.openScanGo(destination, bundleOf("source" to "more"))
    }

    private fun NavHostFragment.shown(): Fragment? = childFragmentManager.primaryNavigationFragment

    private fun scan(code: String) = ScanResult.ScanResultBarcode(code, CardRequest(ImageFormat.NV21, ByteArray(6), 2, 2))

    @Test
    fun trolleyOfAnotherStoreOffersTheStoreChoice() {
        val host = open(R.id.fendeMexTrolleyScanFragment)
        val trolley = host.shown() as FendeMexTrolleyScanFragment
        trolley.onScanResult(scan("7430002100007743"))
        TestLogin.waitFor { trolley.childFragmentManager.findFragmentByTag("ChooseStoreDialog")?.view != null }
        val dialog = trolley.childFragmentManager.findFragmentByTag("ChooseStoreDialog") as ChooseStoreDialog
        assertEquals("Amsterdam", dialog.requireView().findViewById<TextView>(R.id.subtitle).text.toString())
        assertNull(runBlocking { manager.getSession() })
    }

    @Test
    fun codeThatIsNoScaleOfTheStoreIsRefused() {
        val host = open(R.id.fendeMexScanScaleFragment)
        val scale = host.shown() as FendeMexScanScaleFragment
        scale.onScanResult(scan("2110002100001211"))
        shadowOf(Looper.getMainLooper()).idle()
        val shown = scale.requireView()
        val expected = scale.getString(R.string.ScanGo_Supersmart_Scale_Error_Message)
        TestLogin.waitFor { snackbarText(shown) == expected }
        assertEquals(expected, snackbarText(shown))
        assertTrue(host.shown() is FendeMexScanScaleFragment)
    }

    private fun snackbarText(view: android.view.View): String? = when (view) {
        is Snackbar.SnackbarLayout -> view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { snackbarText(view.getChildAt(it)) }
        else -> null
    }
}
