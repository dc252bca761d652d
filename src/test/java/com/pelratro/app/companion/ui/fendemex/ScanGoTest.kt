/*
 * Walks Scan & Go from More: opening the store sheet for a store number, starting the scanner,
 * scanning articles and editing the stored basket. openStoreSheet sets screen and host; host is
 * fetched again after each recreate, because the new activity has a new nav host, and current
 * reads what that host shows. The basket is checked on screen and through its stored lines, each
 * compared as id and amount. Most steps finish asynchronously, so each assertion follows a waitFor
 * on the same condition.
 */
package com.pelratro.app.companion.ui.fendemex

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FendeMexBasketFragmentBinding
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.fendemex.fragments.FendeMexBasketFragment
import com.pelratro.app.companion.ui.fendemex.fragments.FendeMexScanningFragment
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import de.metro.alex.customer.priterix.makro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.pelratro.app.companion.Screens.texts

/** Jobs 2.5 (Scan & Go): start from More, choose the store, scan articles into the basket, edit it. */
class ScanGoTest : BackendRobolectricTest() {

    /**
     * Both hold the activity being tested; host is fetched again after recreate() so it does not
     * point into the destroyed activity.
     */
    private lateinit var screen: ActivityController<NavigationActivity>
    private lateinit var host: NavHostFragment

    private fun current(): Fragment? = Screens.shown(host)

    private fun openStoreSheet(store: Int = 20): DialogFragment {
        screen = Screens.openScanGo(store)
        host = Screens.scanGoHost(screen.get())
        // Throws if no store sheet is found for that store.
        return Screens.scanGoStoreSheet(host)!!
    }

    /** The store sheet shows her store (location not shared); she confirms it and reaches the scanner. */
    private fun startScanGo(): FendeMexScanningFragment {
        val sheetView = openStoreSheet().requireView()
        // Start is enabled only after the store has loaded; the sheet's texts are the failure
        // message of the check below.
        TestLogin.waitFor { sheetView.findViewById<View>(R.id.startButton).isEnabled }
        assertTrue(texts(sheetView).toString(), "Amsterdam" in texts(sheetView))
        return Screens.startScanGo(host)
    }

    private fun scanWater(scanning: FendeMexScanningFragment) = Screens.scanWater(scanning)

    private fun storedBasket() = Screens.scanGoBasketLines()

    /**
     * Fetched from the basket's view, so callers use its views as typed binding fields.
     */
    private fun openBasket(scanning: FendeMexScanningFragment): FendeMexBasketFragmentBinding =
        DataBindingUtil.getBinding(Screens.openScanGoBasket(host, scanning).requireView())!!

    /** Taps checkout in [basket] (her location not shared): the location sheet opens; returns its view. */
    private fun checkOut(basket: FendeMexBasketFragmentBinding): View {
        TestLogin.waitFor { basket.checkoutButton.isEnabled }
        basket.checkoutButton.performClick()
        val sheet = { host.childFragmentManager.findFragmentByTag("LocationBottomSheet")?.view }
        TestLogin.waitFor { sheet() != null }
        return sheet()!!
    }

    /** The basket's rows, laid out. */
    private fun rows(basket: FendeMexBasketFragmentBinding) = basket.itemsList.apply { measure(0, 0); layout(0, 0, 480, 2000) }

    @Test
    fun startingScanGoOpensTheScanner() {
        assertTrue(startScanGo().isResumed)
    }

    @Test
    fun scannedArticlesGoIntoTheBasketWithTheirTotal() {
        val scanning = startScanGo()
        scanWater(scanning)
        // A second article: the stand-in's NL milk, added in its article dialog.
        Screens.scanArticle(scanning, "8712345000028", "Volle melk 1 x", 2)
        // Stored in scan order, each with amount 1; as a list comparison, the order matters.
        assertEquals(listOf("402010" to 1, "2000010" to 1), storedBasket().map { it.id to it.amount })
        val basket = openBasket(scanning)
        TestLogin.waitFor { basket.checkoutButton.isEnabled }
        assertTrue(texts(rows(basket)).toString(), listOf("Bronwater 1,5 l", "Volle melk 1 x").all { it in texts(rows(basket)) })
        // The total is summed over both lines: 2,49 + 1,05 net.
        val total = { basket.totalText.text.toString().replace(',', '.') }
        TestLogin.waitFor { "3.54" in total() }
        assertTrue(texts(basket.root).toString(), "3.54" in total())
    }

    @Test
    fun turningTheScreenWithTheArticleDialogOpenStillAddsTheArticle() {
        val scanning = startScanGo()
        Screens.scan(scanning, "8712345000011")
        // Waits for the dialog so the recreate happens while it is open.
        TestLogin.waitFor { scanning.childFragmentManager.findFragmentByTag("FendeMexAddArticleDialog")?.view != null }

        // The screen turns while the dialog is open: the activity is recreated with its fragments.
        screen.recreate()
        host = Screens.scanGoHost(screen.get())
        TestLogin.waitFor { current() is FendeMexScanningFragment }
        // The article is added through the restored dialog in the new scanning fragment.
        Screens.addShownArticle(current()!!, "Bronwater 1,5 l", 1)
        assertEquals(listOf("402010" to 1), storedBasket().map { it.id to it.amount })
    }

    @Test
    fun editingTheBasketChangesTheQuantityAndDeletesAnArticle() {
        val scanning = startScanGo()
        scanWater(scanning)
        val basket = openBasket(scanning)
        // Rows must exist before their stepper and delete buttons can be found; findViewById takes
        // the first match, the only row here.
        TestLogin.waitFor { rows(basket).childCount > 0 }
        rows(basket).findViewById<View>(R.id.stepperIncrease).performClick()
        TestLogin.waitFor { storedBasket().singleOrNull()?.amount == 2 }
        assertEquals(listOf("402010" to 2), storedBasket().map { it.id to it.amount })
        rows(basket).findViewById<View>(R.id.deleteButton).performClick()
        TestLogin.waitFor { storedBasket().isEmpty() }
        assertTrue(storedBasket().isEmpty())
    }

    @Test
    fun raisingTwoArticlesOneAfterTheOtherKeepsBothQuantities() {
        val scanning = startScanGo()
        scanWater(scanning)
        Screens.scanArticle(scanning, "8712345000028", "Volle melk 1 x", 2)
        val basket = openBasket(scanning)
        TestLogin.waitFor { rows(basket).childCount >= 2 }
        // Both rows are raised with no wait in between; each stored line must still end at 2, so
        // neither update may overwrite the other.
        rows(basket).getChildAt(0).findViewById<View>(R.id.stepperIncrease).performClick()
        rows(basket).getChildAt(1).findViewById<View>(R.id.stepperIncrease).performClick()
        TestLogin.waitFor { storedBasket().all { it.amount == 2 } }
        // Compared as a set, so the order of the stored lines after the two updates does not
        // matter.
        assertEquals(setOf("402010" to 2, "2000010" to 2), storedBasket().map { it.id to it.amount }.toSet())
    }

    @Test
    fun deleteAllEmptiesTheBasket() {
        val scanning = startScanGo()
        scanWater(scanning)
        val basket = openBasket(scanning)
        basket.backButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The delete-all dialog is a child of the shown fragment; single() fails if it is missing
        // or there twice.
        val dialog = current()!!.childFragmentManager.fragments.filterIsInstance<app.navigation.fendemex.FendeMexDeleteAllDialog>().single()
        dialog.requireView().findViewById<View>(R.id.deleteAllButton).performClick()
        TestLogin.waitFor { storedBasket().isEmpty() }
        assertTrue(storedBasket().isEmpty())
        // The empty layout shows once the stored basket has emptied.
        assertTrue(basket.emptyLayout.isShown)
    }

    @Test
    fun anUnknownBarcodeAddsNothing() {
        val scanning = startScanGo()
        Screens.scan(scanning, "8712345999999")
        val notFound = scanning.getString(R.string.ScanGo_Error_ArticleNotFound)
        TestLogin.waitFor { notFound in texts(scanning.requireView()) }
        assertTrue(texts(scanning.requireView()).toString(), notFound in texts(scanning.requireView()))
        // No add-article dialog opens for the unknown barcode, and nothing is stored.
        assertTrue(scanning.childFragmentManager.findFragmentByTag("FendeMexAddArticleDialog") == null)
        assertTrue(storedBasket().isEmpty())
    }

    @Test
    fun aStoreWithoutScanGoIsRefused() {
        val sheetView = openStoreSheet(store = 10).requireView()
        // The refusal is the resource formatted with the store name, Rotterdam for store 10.
        val refused = sheetView.context.getString(R.string.ScanGo_StoreConfirmation_StoreSelection_NotAvailable, "Rotterdam")
        TestLogin.waitFor { refused in texts(sheetView) }
        assertTrue(texts(sheetView).toString(), refused in texts(sheetView))
        assertTrue(!sheetView.findViewById<View>(R.id.startButton).isEnabled)
    }

    @Test
    fun checkoutWithoutLocationAsksForIt() {
        val scanning = startScanGo()
        scanWater(scanning)
        val locationSwitch = checkOut(openBasket(scanning)).findViewById<android.widget.CompoundButton>(R.id.locationSwitch)
        // Location is not shared yet, so the switch starts off.
        assertTrue(!locationSwitch.isChecked)
        locationSwitch.isChecked = true
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Switching on shows a rationale dialog, found through the title text in its view tree.
        val rationale = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.window!!.decorView
        assertTrue(texts(rationale).toString(), locationSwitch.context.getString(R.string.General_LocationPermissionWarning_Title) in texts(rationale))
    }

    @Test
    fun turningTheScreenWithTheLocationSheetOpenStillLetsHerCheckOut() {
        val scanning = startScanGo()
        scanWater(scanning)
        checkOut(openBasket(scanning))

        // The screen turns while the sheet is open: the activity is recreated with its fragments.
        screen.recreate()
        host = Screens.scanGoHost(screen.get())
        TestLogin.waitFor { current() is FendeMexBasketFragment }
        // After the turn, checkout is tapped again on the restored basket; the sheet opens with
        // its switch still off.
        val sheet = checkOut(DataBindingUtil.getBinding(current()!!.requireView())!!)
        assertTrue(!sheet.findViewById<android.widget.CompoundButton>(R.id.locationSwitch).isChecked)
    }
}
