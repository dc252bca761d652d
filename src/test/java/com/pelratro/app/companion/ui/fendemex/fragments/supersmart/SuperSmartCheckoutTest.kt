package com.pelratro.app.companion.ui.fendemex.fragments.supersmart

import android.graphics.ImageFormat
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.fendemex.SuperSmartManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.domain.models.fendemex.FendeMexArticle
import com.pelratro.app.companion.domain.models.fendemex.FendeMexBasket
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import scanner.CardRequest
import scanner.ScanResult

/** Jobs 2.5 (SuperSmart): scan the scale's code at checkout, the trolley order is validated; an invalid order is looked up again. */
class SuperSmartCheckoutTest : BackendRobolectricTest() {

    private val manager get() = get<SuperSmartManager>(SuperSmartManager::class.java)

    /** Sanne's trolley (store 20) and [scaleCode] were scanned; her basket holds [barcodes]. Opens Scan & Go from More and goes to [destination]. */
    private fun openWithTrolley(destination: Int, args: android.os.Bundle, scaleCode: Long?, vararg barcodes: String): NavHostFragment {
        TestLogin.loginAsSanne()
        runBlocking {
            manager.createSession(7430002000007743)
            val session = manager.getSession()!!
            session.scaleCode = scaleCode
            session.fendeMexBasket = FendeMexBasket()
            barcodes.forEach { session.fendeMexBasket!!.addArticle(FendeMexArticle("402010", "Bronwater 1,5 l", it, 1.0, 2.49, 2.71, 0.0, 2, System.currentTimeMillis(), true)) }
            manager.saveSession(session)
        }
        return Screens.openScanGo(destination, args)
    }

    private fun NavHostFragment.shown(): Fragment? = childFragmentManager.primaryNavigationFragment

    private fun message(host: NavHostFragment) = host.shown()?.view?.findViewById<TextView>(R.id.message)?.text?.toString()

    @Test
    fun scaleCodeLeadsToTheValidatedOrder() {
        val host = openWithTrolley(R.id.fendeMexScanScaleFragment, bundleOf("source" to "more"), null, "8712345000011")
        val scale = host.shown() as FendeMexScanScaleFragment

        // The decoder hands the scale's code (store 20) to the screen.
        scale.onScanResult(ScanResult.ScanResultBarcode("2110002000001211", CardRequest(ImageFormat.NV21, ByteArray(6), 2, 2)))
        TestLogin.waitFor { host.shown() is TrolleyValidationFragment }
        val success = scale.getString(R.string.ScanGo_Supersmart_Validation_Success_Title, "")
        TestLogin.waitFor { message(host)?.startsWith(success) == true }

        // Two bottles of 2,49 net at 9 % VAT: 5,43 gross.
        assertTrue(message(host), message(host)!!.startsWith(success) && message(host)!!.replace(',', '.').contains("5.43"))
        assertTrue(host.shown()!!.requireView().findViewById<View>(R.id.actionButton).isShown)
        TestLogin.waitFor { runBlocking { manager.getSession() } == null }
        assertNull(runBlocking { manager.getSession() })
    }

    @Test
    fun invalidOrderAsksForAssistanceAndIsLookedUpAgain() {
        // An empty basket is refused by the validation.
        val host = openWithTrolley(R.id.trolleyValidationFragment, bundleOf("screen" to "more"), 2110002000001211)
        val assistance = host.requireContext().getString(R.string.ScanGo_Supersmart_Validation_Assistance_Title)
        TestLogin.waitFor { message(host) == assistance }
        assertEquals(assistance, message(host))
        val refresh = host.shown()!!.requireView().findViewById<TextView>(R.id.actionButton)
        assertEquals(host.requireContext().getString(R.string.General_Refresh), refresh.text.toString())

        // The order stays refused on the backend; once it can't be reached, the customer is sent to a regular till.
        refresh.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(assistance, message(host))
        backend.stop()
        refresh.performClick()
        val failure = host.requireContext().getString(R.string.ScanGo_Supersmart_Validation_Failure_Title)
        TestLogin.waitFor { message(host) == failure }
        assertEquals(failure, message(host))
    }
}
