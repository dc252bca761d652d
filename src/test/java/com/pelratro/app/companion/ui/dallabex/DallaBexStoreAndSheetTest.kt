package com.pelratro.app.companion.ui.dallabex

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.ImageFormat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.user.StoreManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.data.services.webshop.models.Address
import com.pelratro.app.companion.ui.velvilio.VelviLioActivity
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import scanner.CardRequest
import scanner.ScanResult

/** Job 2.4 (price checker): a delivery customer chooses a store before scanning; a scanned article shows in the sheet under the scanner. */
class DallaBexStoreAndSheetTest : BackendRobolectricTest() {

    private fun open(depot: Boolean = false): ActivityController<DallaBexActivity> {
        TestLogin.loginAsSanne()
        if (depot) runBlocking { get<StoreManager>(StoreManager::class.java).setDeliveryDepot(Address("a1", "NL", "Damrak 1", null, null, null, "Eetcafé", "20"), "") }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val intent = Intent(RuntimeEnvironment.getApplication(), DallaBexActivity::class.java).putExtra("SourceForTracking", "more")
        return Robolectric.buildActivity(DallaBexActivity::class.java, intent).setup()
    }

    private fun DallaBexActivity.shown(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.priceCheckerNavId)!!.childFragmentManager.primaryNavigationFragment

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun deliveryCustomerChoosesAStoreFirst() {
        val controller = open(depot = true)
        val activity = controller.get()
        TestLogin.waitFor { activity.findViewById<View>(R.id.startButton)?.isShown == true }
        activity.findViewById<View>(R.id.startButton).performClick()
        TestLogin.waitFor { activity.shown()?.childFragmentManager?.findFragmentByTag("FendeMexVelviLioFragment")?.view != null }
        val sheet = activity.shown()!!.childFragmentManager.findFragmentByTag("FendeMexVelviLioFragment")!!.requireView()
        assertFalse(sheet.findViewById<View>(R.id.startButton).isEnabled)

        // The store selector lists stores only; the customer picks Utrecht there.
        sheet.findViewById<View>(R.id.chooseStoreButton).performClick()
        val selector = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(VelviLioActivity::class.java.name, selector.component?.className)
        assertTrue(selector.getBooleanExtra("storesOnly", false))
        controller.pause().stop()
        runBlocking { get<StoreManager>(StoreManager::class.java).setSelectedStore(21) }
        shadowOf(activity).receiveResult(selector, Activity.RESULT_OK, null)
        controller.restart().resume()
        TestLogin.waitFor { sheet.findViewById<TextView>(R.id.storeNameTextView).text.toString() == "Utrecht" }
        assertEquals("Utrecht", sheet.findViewById<TextView>(R.id.storeNameTextView).text.toString())
        assertTrue(sheet.findViewById<View>(R.id.startButton).isEnabled)

        sheet.findViewById<View>(R.id.startButton).performClick()
        TestLogin.waitFor { activity.shown() is DallaBexScanningFragment }
        assertTrue(activity.shown() is DallaBexScanningFragment)
    }

    @Test
    fun scannedArticleShowsInTheSheetUnderTheScanner() {
        val activity = open().get()
        TestLogin.waitFor { activity.findViewById<View>(R.id.startButton)?.isShown == true }
        activity.findViewById<View>(R.id.startButton).performClick()
        TestLogin.waitFor { activity.shown() is DallaBexScanningFragment }
        val scanning = activity.shown() as DallaBexScanningFragment

        scanning.onScanResult(ScanResult.ScanResultBarcode("8712345000011", CardRequest(ImageFormat.NV21, ByteArray(6), 2, 2)))
        val list = scanning.requireView().findViewById<RecyclerView>(R.id.articlesRecyclerView)
        TestLogin.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        assertTrue(texts(list).toString(), "Bronwater 1,5 l" in texts(list))
    }
}
