/*
 * Follows Scan & Go checkout from a filled basket to the till, with the store confirmed by beacon
 * sightings the test reports itself. checkOut fills the basket, sets up Bluetooth, BLE and
 * location on the shadows, taps checkout and returns the location sheet; shareLocation answers the
 * rationale and the permission request, and checkOutToBeaconSearch waits for the beacon dialog.
 * range builds beacons for the region being ranged and hands them to every ranging notifier;
 * prompt finds the add-article dialog the basket shows after a sighting. checkOut sets host and
 * basket for the later helpers, so every test calls it first.
 */
package com.pelratro.app.companion.ui.fendemex

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.navigation.fendemex.FendeMexBeaconDialog
import app.ui.binding.FendeMexBasketFragmentBinding
import app.user.StoreManager
import com.pelratro.app.companion.BackendRobolectricTest
import com.pelratro.app.companion.Screens
import com.pelratro.app.companion.TestLogin
import com.pelratro.app.companion.ui.fendemex.fragments.FendeMexBasketFragment
import com.pelratro.app.companion.ui.fendemex.fragments.FendeMexTillFragment
import de.metro.alex.customer.priterix.makro.R
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 2.5 (Scan & Go): check out at the till with the advice note; the store detected through its beacons. */
class ScanGoCheckoutTest : BackendRobolectricTest() {

    /**
     * Assigned in checkOut and read by every helper after it.
     */
    private lateinit var host: NavHostFragment
    private lateinit var basket: FendeMexBasketFragment

    /** Sanne scans water into the basket in store 20 (Bluetooth [bluetoothOn]) and checks out: the location sheet opens. */
    private fun checkOut(bluetoothOn: Boolean = true): View {
        host = Screens.openScanGoStoreSheet()
        val scanning = Screens.startScanGo(host)
        Screens.scanWater(scanning)
        val app = RuntimeEnvironment.getApplication()
        // Permissions, the BLE feature and location services are all set on the shadows before the
        // basket opens; only the adapter's enabled state varies, through bluetoothOn.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        basket = Screens.openScanGoBasket(host, scanning)
        // The checkout button is reached through the basket's data binding; it enables
        // asynchronously, hence the wait.
        val checkout = DataBindingUtil.getBinding<FendeMexBasketFragmentBinding>(basket.requireView())!!.checkoutButton
        TestLogin.waitFor { checkout.isEnabled }
        checkout.performClick()
        val sheet = { host.childFragmentManager.findFragmentByTag("LocationBottomSheet")?.view }
        TestLogin.waitFor { sheet() != null }
        // On timeout the message gives whether the beacon dialog shows, the screen on top and the
        // stored store id, to show where the flow stopped.
        return checkNotNull(sheet()) { "no location sheet after checkout; searching: ${searching()}, screen: ${Screens.shown(host)}, " +
            "store: ${get<StoreManager>(StoreManager::class.java).getStoredStoreId()}" }
    }

    /** She switches location sharing on in [sheet] and goes on past the rationale; the device asks her and she [allows] it or not. */
    private fun shareLocation(sheet: View, allow: Boolean) {
        sheet.findViewById<CompoundButton>(R.id.locationSwitch).isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        // Switching location on first shows a rationale dialog; its positive button goes on to the
        // permission request.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.dialogPositiveButton).performClick()
        val activity = basket.requireActivity()
        // Robolectric records the request instead of asking; the test replays it into
        // onRequestPermissionsResult with one result per requested permission.
        val request = shadowOf(activity).lastRequestedPermission
        // On allow, the permission is also granted on the application shadow, so later permission
        // checks find it held.
        if (allow) shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** She checks out sharing her location; the app ranges the store's beacons behind its loading dialog. */
    private fun checkOutToBeaconSearch(): FendeMexBasketFragment {
        shareLocation(checkOut(), allow = true)
        TestLogin.waitFor { searching() }
        return basket
    }

    /**
     * True only while the latest dialog is the beacon dialog and is showing; any dialog opened
     * after it makes this false.
     */
    private fun searching() = ShadowDialog.getLatestDialog().let { it is FendeMexBeaconDialog && it.isShowing }

    private fun beaconManager() = BeaconManager.getInstanceForApplication(RuntimeEnvironment.getApplication())

    /**
     * The first region the manager is ranging, or null before ranging starts.
     */
    private fun rangedRegion() = beaconManager().rangedRegions.firstOrNull()

    /** The device reports [stores]' beacons (the config's Scan & Go UUID, the country, the store) as just seen. */
    private fun range(vararg stores: Int) {
        // Ranging must have started, because each beacon copies its id2 from the ranged region.
        TestLogin.waitFor { rangedRegion() != null }
        val region = rangedRegion()!!
        // One beacon per store number: id1 is a fixed identifier, id2 comes from the region, id3
        // is the store; range(20) gives one beacon with id3 20, and range() gives an empty list.
        val beacons = stores.map {
            Beacon.Builder().setId1("f7826da6-4fa2-4e98-8024-bc5b71e0893e").setId2(region.id2.toString())
                .setId3("$it").build().apply { lastCycleDetectionTimestamp = System.currentTimeMillis() }
        }
        // The notifiers are called directly with the beacons, then the main looper runs the UI
        // work they post.
        beaconManager().rangingNotifiers.forEach { it.didRangeBeaconsInRegion(beacons, region) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null until the basket shows the dialog; the cast allows null.
     */
    private fun prompt(basket: FendeMexBasketFragment) =
        basket.childFragmentManager.findFragmentByTag("FendeMexAddArticleDialog") as DialogFragment?

    @Test
    fun checkingOutInTheStoreCreatesTheAdviceNoteAndOpensTheTill() {
        val basket = checkOutToBeaconSearch()
        range(20)
        TestLogin.waitFor { prompt(basket)?.view != null }
        prompt(basket)!!.requireView().findViewById<View>(R.id.okButton).performClick()
        TestLogin.waitFor { Screens.shown(host) is FendeMexTillFragment }
        val till = Screens.shown(host) as FendeMexTillFragment
        assertTrue(till.requireView().findViewById<TextView>(R.id.showCardButton).text.isNotEmpty())
        // The stored basket empties asynchronously after checkout, so it is waited on before the
        // assertion.
        TestLogin.waitFor { Screens.scanGoBasketLines().isEmpty() }
        assertTrue("the basket is handed over with the advice note", Screens.scanGoBasketLines().isEmpty())
    }

    @Test
    fun theStoreIsDetectedByItsBeacon() {
        val basket = checkOutToBeaconSearch()
        // An empty report keeps the search going with no prompt; only the beacon of store 20
        // brings the prompt.
        range()
        assertTrue("no beacon: the app keeps searching", searching())
        assertTrue(prompt(basket) == null)
        range(20)
        TestLogin.waitFor { prompt(basket)?.view != null }
        val view = prompt(basket)!!.requireView()
        assertTrue(view.findViewById<View>(R.id.okButton).isEnabled)
        // The detected store's name reaches the subtitle after the prompt's view exists, so it is
        // waited on.
        TestLogin.waitFor { "Amsterdam" in view.findViewById<TextView>(R.id.subtitle).text }
        assertTrue(view.findViewById<TextView>(R.id.subtitle).text.toString(), "Amsterdam" in view.findViewById<TextView>(R.id.subtitle).text)
    }

    @Test
    fun aBeaconOfAnotherStoreRefusesTheCheckout() {
        val basket = checkOutToBeaconSearch()
        // A beacon of store 21, while the basket was filled in store 20, brings a prompt whose OK
        // stays disabled.
        range(21)
        TestLogin.waitFor { prompt(basket)?.view != null }
        val view = prompt(basket)!!.requireView()
        assertFalse(view.findViewById<View>(R.id.okButton).isEnabled)
        view.findViewById<View>(R.id.cancelButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling keeps the one water line and leaves the basket screen on top.
        assertEquals(1, Screens.scanGoBasketLines().size)
        assertTrue(Screens.shown(host) is FendeMexBasketFragment)
    }

    @Test
    fun bluetoothOffIsSwitchedOnBeforeTheSearch() {
        shareLocation(checkOut(bluetoothOn = false), allow = true)
        // Returns the latest dialog only while it shows, so a dismissed one reads as null.
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        TestLogin.waitFor { dialog()?.findViewById<View>(R.id.dialogPositiveButton) != null }
        assertEquals(basket.getString(R.string.ScanGo_Beacon_Settings_Bluetooth_Disabled_Title),
            dialog()!!.findViewById<TextView>(R.id.dialogTitle).text.toString())
        assertFalse(searching())
        dialog()!!.findViewById<View>(R.id.dialogPositiveButton).performClick()
        // The positive button asks the system to enable Bluetooth for a result; the test answers
        // it as the user would.
        val asked = shadowOf(basket.requireActivity()).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.action)
        // The adapter is on before the result arrives, so when the app handles RESULT_OK it finds
        // Bluetooth enabled and starts searching.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(basket.requireActivity()).receiveResult(asked.intent, Activity.RESULT_OK, null)
        TestLogin.waitFor { searching() }
        assertTrue(searching())
    }

    @Test
    fun refusedLocationOffersTheAppSettings() {
        val sheet = checkOut()
        shareLocation(sheet, allow = false)
        // Refusal swaps the switch for a button that leads to the app settings, and no search
        // starts.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.updateLocationButton).visibility)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.locationSwitch).visibility)
        assertFalse(searching())
    }
}
