/*
 * Shows the basket list and runs a checkout flow that checks location settings, permissions and
 * Bluetooth before ranging beacons to learn whether the device is in the right store. Item edits
 * go from BasketAdapter callbacks into fendeMexViewModel, while basketViewModel holds the beacon
 * scan state. The fragment reacts to one-shot LiveData events from both view models. A checkout
 * runs checkoutDialog, the location bottom sheet, networkDialog, checkLocationSettings,
 * ensureBluetoothEnabled and confirmDialogData; readyLive then starts ranging, and ranged beacons
 * come back as rightStoreLive or wrongStoreLive.
 */
package com.pelratro.app.companion.ui.fendemex.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.snackbar.Snackbar
import de.metro.alex.customer.priterix.makro.R
import app.base.BaseFragment
import app.basket3.BasketAdapter
import app.basket3.SwipeRevealCallback
import app.companion.AppBuildConfig
import app.companion.AppDialog
import app.extensions.TouchForwardingListener
import app.extensions.logErrorForObject
import app.navigation.fendemex.FendeMexConfirmDialog
import app.navigation.fendemex.FendeMexDeleteAllDialog
import app.navigation.fendemex.FendeMexLocationBottomSheetFragment
import app.navigation.fendemex.FendeMexBeaconDialog
import navigation.ScanAndGoBasketFragmentArgs
import app.navigation.fendemex.FendeMexBasketFragmentDirections
import app.permissions.BluetoothConnectPermission
import app.permissions.BluetoothScanPermission
import app.permissions.PermissionHandler
import app.fendemex.viewmodels.FendeMexBasketViewModel
import app.fendemex.viewmodels.FendeMexBeaconViewModel
import app.ui.binding.FendeMexBasketFragmentBinding
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * NewApi lint is suppressed for the whole class, and API-level branching happens at runtime in
 * ensureBluetoothEnabled. Because the class is a RangeNotifier, startBeaconScanning can register
 * it so that ranging results reach didRangeBeaconsInRegion.
 */
@SuppressLint("NewApi")
class FendeMexBasketFragment : BaseFragment(R.layout.scan_and_go_basket_fragment), RangeNotifier {
    companion object {}

    /**
     * Registered in onCreate. bluetoothPermissionHelper reads this field once, when it is first
     * built lazily, so that first access must come after onCreate or the helper keeps a null
     * launcher.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Non-null only while a receiver is registered with the activity, so unregistering can never
     * happen twice.
     */
    private var bluetoothStateBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Set by handleResolvableException and cleared only by the checkout button, so the
     * location-settings resolution is launched at most once per checkout attempt.
     */
    private var resolutionRequested = false
    /**
     * Assigned in onViewCreated; the dialog uses a null-safe launch. An OK result re-enters
     * ensureBluetoothEnabled.
     */
    private var enableBluetoothLauncher: ActivityResultLauncher<Intent>? = null
    private var resolutionLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Asks Play services whether the device settings satisfy a balanced-power request with a 1000
     * ms interval. Only the networkDialog observer uses it.
     */
    private val locationSettingsRequest: LocationSettingsRequest by lazy {
        LocationSettingsRequest.Builder()
            .addLocationRequest(
                LocationRequest.create()
                    .setInterval(1000L)
                    .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            )
            .build()
    }
    /**
     * Application-wide AltBeacon manager, resolved lazily so that requireContext is only called
     * once the fragment is attached.
     */
    private val beaconManager: BeaconManager by lazy {
        BeaconManager.getInstanceForApplication(requireContext())
    }
    /**
     * Wraps BluetoothConnectPermission with permissionLauncher. ensureBluetoothEnabled checks it
     * only on Android 12 and above, before showing the enable-Bluetooth dialog. Results reach it
     * through onPermissionGranted.
     */
    private val locationPermissionHelper: PermissionHandler by lazy {
        BluetoothConnectPermission(requireContext(), permissionLauncher, null, null, null)
    }
    /**
     * Wraps BluetoothScanPermission with the info title and body, and captures
     * requestPermissionLauncher as it is when first accessed.
     */
    private val bluetoothPermissionHelper: PermissionHandler by lazy {
        BluetoothScanPermission(
            requireContext(),
            requestPermissionLauncher,
            getString(R.string.ScanGo_Basket_BluetoothPermissionInfo_Title),
            getString(R.string.ScanGo_Basket_BluetoothPermissionInfo_Body),
            null
        )
    }
    private val settingsClient by lazy {
        LocationServices.getSettingsClient(requireActivity())
    }
    /**
     * Holds the basket items and emits the checkout events observed in onBeforeViewCreated.
     */
    private val fendeMexViewModel: FendeMexBasketViewModel by viewModel()
    /**
     * One dialog instance, shown while scanning and dismissed by showBluetoothPrompt.
     */
    private val loadingDialog: FendeMexBeaconDialog by lazy {
        FendeMexBeaconDialog(requireContext())
    }
    /**
     * Supplies the ranging region through buildRegion, receives ranged beacons, and emits the
     * right-store, wrong-store, lost, ready and no-beacon events.
     */
    private val basketViewModel: FendeMexBeaconViewModel by viewModel()
    /**
     * Binds to the existing view through requireView, so it is usable only while the fragment has
     * a view.
     */
    private val binding: FendeMexBasketFragmentBinding by viewBinding { fragment ->
        FendeMexBasketFragmentBinding.bind(fragment.requireView())
    }
    /**
     * Callbacks forward edits by item id. The view model then reports adapter positions through
     * amountChanged and removedItemIndexData, which the observers turn into notify calls.
     */
    private val basketAdapter by lazy {
        BasketAdapter(
            onAmountChanged = { id, value ->
                fendeMexViewModel.updateAmount(id, value)
            },
            onItemDeleted = {
                fendeMexViewModel.onItemDeleted(it)
            }
        )
    }

    private val itemTouchHelper by lazy {
        val swipeControl = SwipeRevealCallback(96)
        ItemTouchHelper(swipeControl)
    }

    /**
     * navArgs.source is passed on by every navigation out of this screen.
     */
    private val navArgs: ScanAndGoBasketFragmentArgs by navArgs()


    /**
     * Handles both right-store and wrong-store events. It stops the scan and dismisses the loading
     * dialog before showing the confirm dialog. OK confirms the invoice and clears the right-store
     * state; the last argument sends a rejection to onScanRejected.
     */
    private fun showBluetoothPrompt(isRightStore: Boolean) {
        basketViewModel.onScanStopped()
        loadingDialog.dismiss()
        FendeMexConfirmDialog.show(
            childFragmentManager,
            isRightStore,
            onOkClicked = {
                fendeMexViewModel.onInvoiceOkClicked()
                basketViewModel.clearRightStore()
            },
            basketViewModel::onScanRejected
        )
    }

    private fun registerBluetoothStateReceiver() {
        // Unregisters first, so repeated calls never leave an older receiver registered and
        // unreachable.
        unregisterBluetoothStateReceiver()
        bluetoothStateBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent == null || intent.action != BluetoothAdapter.ACTION_STATE_CHANGED)
                    return
                // ERROR is the fallback when the extra is missing, and only STATE_ON acts. isAdded
                // keeps a detached fragment from touching its view models. Resuming the scan and
                // re-emitting the confirm event continues the same chain as the already-enabled
                // branch of ensureBluetoothEnabled.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                if (state == BluetoothAdapter.STATE_ON && isAdded) {
                    basketViewModel.resumeScan()
                    fendeMexViewModel.showConfirmDialog()
                }
            }
        }
        // Registered on the activity. It is removed in onStop, or on the next registration.
        requireActivity().registerReceiver(
            bluetoothStateBroadcastReceiver, IntentFilter().apply {
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            }
        )
    }

    /**
     * Only configures the manager: a region exit period of 3000 ms, the parser layout, and this
     * fragment as the sole range notifier, because all earlier notifiers are removed first.
     * Ranging itself starts later in startBeaconMonitoring.
     */
    private fun startBeaconScanning() {
        BeaconManager.setRegionExitPeriod(3000L)
        beaconManager.beaconParsers.add(BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"))
        beaconManager.removeAllRangeNotifiers()
        beaconManager.addRangeNotifier(this)
    }

    private fun showLoadingDialog() {
        // Guard so that repeated lost or confirm events do not call show on a dialog that is
        // already visible.
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    private fun startBeaconMonitoring() {
        try {
            // Exceptions are printed and logged but not rethrown, so callers get no failure
            // signal.
            beaconManager.startRangingBeacons(basketViewModel.buildRegion())
        } catch (e: Exception) {
            e.printStackTrace()
            logErrorForObject(e, FendeMexBasketFragment::class, "Unable to start beacon manager")
        }
    }

    private fun stopBeaconMonitoring() {
        try {
            // Stopping relies on buildRegion giving a region that matches the one passed to
            // startRangingBeacons.
            beaconManager.stopRangingBeacons(basketViewModel.buildRegion())
        } catch (e: Exception) {
            e.printStackTrace()
            logErrorForObject(e, FendeMexBasketFragment::class, "Unable to stop beacon manager")
        }
    }

    private fun unregisterBluetoothStateReceiver() {
        bluetoothStateBroadcastReceiver?.let {
            requireActivity().unregisterReceiver(it)
            bluetoothStateBroadcastReceiver = null
        }
    }

    /**
     * Checks in order: on Android 12+ without scan permission, request it. If the adapter is off,
     * register the state receiver and then (12+) show the enable dialog when connect permission is
     * granted, otherwise request it; below 12, call enable() directly. If Bluetooth is on, emit
     * the confirm event. Each route that changes the outcome comes back here. Example: Android 13,
     * scan granted, connect denied, adapter off: the receiver is registered and connect is
     * requested. A true grantedFlow re-enters, and the dialog shows.
     */
    @SuppressLint("MissingPermission")
    private fun ensureBluetoothEnabled() {
        val bluetoothManager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        // Build.VERSION_CODES.S is API 31.
        val isAndroid12 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        if (isAndroid12 && !bluetoothPermissionHelper.isGranted()) {
            bluetoothPermissionHelper.requestPermission()
        } else if (!bluetoothAdapter.isEnabled) {
            // Registered before any enable attempt, so STATE_ON from the dialog, the system prompt
            // or enable() all resume the scan.
            registerBluetoothStateReceiver()
            if (isAndroid12) {
                if (locationPermissionHelper.isGranted()) {
                    val title =
                        AppDialog(requireContext()).setTitleFormatted(R.string.ScanGo_Beacon_Settings_Bluetooth_Disabled_Title)
                    val body = getString(
                        R.string.ScanGo_Basket_BluetoothDisabledInfo_Body,
                        AppBuildConfig.instance.flavorName
                    )
                    title.setBody(body)
                        .setPositiveButtonAction(R.string.General_OK, {
                            enableBluetoothLauncher?.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                        })
                        .setNegativeButton(R.string.General_Cancel)
                        .show()
                } else {
                    locationPermissionHelper.requestPermission()
                }
            } else {
                // Below Android 12 the adapter is turned on directly, and completion arrives
                // through the receiver.
                bluetoothAdapter.enable()
            }
        } else {
            fendeMexViewModel.showConfirmDialog()
        }
    }

    private fun handleResolvableException(e: ResolvableApiException?) {
        // The flag is set even when e or its resolution is null, so no retry happens until the
        // next checkout click.
        if (!resolutionRequested) {
            resolutionRequested = true
            e?.resolution?.let {
                resolutionLauncher?.launch(IntentSenderRequest.Builder(it).build())
            }
        }
    }

    /**
     * Stops the scan before leaving, so the view model does not keep scanning for a screen that is
     * gone.
     */
    override fun onBackPressedHandled() {
        basketViewModel.onScanStopped()
        navigateUp2()
    }

    /**
     * Order matters: beacon setup, then binding and list, listeners, permission flows, launchers,
     * then onAppear. AndroidX allows registerForActivityResult here because it comes before the
     * fragment is STARTED; each new view registers new launchers.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startBeaconScanning()

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(fendeMexViewModel)

        // Swipe-to-reveal is attached before the adapter is set.
        itemTouchHelper.attachToRecyclerView(binding.itemsList)
        binding.itemsList.setOnTouchListener(TouchForwardingListener())
        binding.itemsList.adapter = basketAdapter

        binding.backButton.setOnClickListener {
            // The basket is cleared only if the user continues in FendeMexDeleteAllDialog; dismissing it
            // keeps the items.
            fendeMexViewModel.onDeleteAllClicked()
            FendeMexDeleteAllDialog.show(
                childFragmentManager,
                onDeleteAllClick = {
                    fendeMexViewModel.onClearBasketClicked()
                }
            )
        }
        // Both toolbars share the same back path as the system back handling.
        binding.mainToolbar.setNavigationOnClickListener {
            onBackPressedHandled()
        }
        binding.secondaryToolbar.setNavigationOnClickListener {
            onBackPressedHandled()
        }
        binding.addButton.setOnClickListener {
            fendeMexViewModel.onRefreshButtonClicked()
        }
        binding.checkoutButton.setOnClickListener {
            // Allows a new checkout to show the location-settings resolution again.
            resolutionRequested = false
            fendeMexViewModel.onCheckoutClicked(requireContext())
        }
        binding.removeButton.setOnClickListener {
            fendeMexViewModel.onStartOverClicked()
            navigateWithDirections(
                FendeMexBasketFragmentDirections.actionToFendeMexIntroductionFragment(
                    false, navArgs.source
                )
            )
        }
        // Returns to the previous screen after telling the view model that scanning was requested.
        binding.scanButton.setOnClickListener {
            fendeMexViewModel.onStartScanningClicked()
            navigateUp2()
        }
        // Collected for the view lifecycle. A true emission retries ensureBluetoothEnabled, which
        // then gets past the permission step it stopped at.
        locationPermissionHelper.grantedFlow.onEach {
            if (it) ensureBluetoothEnabled()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        bluetoothPermissionHelper.grantedFlow.onEach {
            if (it) ensureBluetoothEnabled()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Only RESULT_OK retries; any other result ends the flow without a message.
        resolutionLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    ensureBluetoothEnabled()
                }
            }
        enableBluetoothLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    ensureBluetoothEnabled()
                }
            }
        // Paired with onDisappear in onDestroy, not onDestroyView, so it spans the whole fragment,
        // not each view.
        fendeMexViewModel.onAppear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback ignores isGranted and lets bluetoothPermissionHelper re-read the state.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                this.requestBluetoothPermission()
            }
    }

    override fun onDestroyView() {
        // Removes only the notifier; ranging is stopped elsewhere, through noBeaconLive.
        beaconManager.removeRangeNotifier(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        fendeMexViewModel.onDisappear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home navigates up; every branch returns false.
        when (item.itemId) {
            android.R.id.home -> {
                navigateUp2()
                return false
            }

            else -> return false
        }
    }

    override fun onStop() {
        super.onStop()
        // While stopped, Bluetooth changes are not observed; the next ensureBluetoothEnabled
        // registers the receiver again.
        unregisterBluetoothStateReceiver()
    }

    override fun isBackHandled() = true

    override fun initViews() {}

    /**
     * Most observers use viewLifecycleOwner. readyLive and noBeaconLive use the fragment itself,
     * so ranging can start or stop across view recreation.
     */
    override fun onBeforeViewCreated() {
        fendeMexViewModel.basketItemsData.observe(viewLifecycleOwner) {
            basketAdapter.setItems(it)
        }
        fendeMexViewModel.totalMessage.observe(viewLifecycleOwner) {
            // The message may be a resource id in text form. If it parses as an Int, getString
            // resolves it. If parsing or the lookup throws, the raw text is shown instead, so
            // "Total 3" is displayed unchanged. The map is an identity step.
            it.getContentIfNotHandled()?.let {
                kotlin.runCatching {
                    it.toInt().let {
                        requireContext().getString(it)
                    }
                }.map {
                    it
                }.getOrDefault(it)
            }?.let {
                binding.quantityText.text = it
            }
        }
        fendeMexViewModel.amountChanged.observe(viewLifecycleOwner) {
            // The event carries an adapter position, not an item id.
            it.getContentIfNotHandled()?.let {
                basketAdapter.notifyItemChanged(it)
            }
        }
        fendeMexViewModel.removedItemIndexData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                basketAdapter.notifyItemRemoved(it)
            }
        }
        fendeMexViewModel.confirmDialogData.observe(viewLifecycleOwner) {
            // Only a true event starts the scan and shows the loading dialog; false is ignored.
            it.getContentIfNotHandled()?.takeIf { it }?.let {
                basketViewModel.startScan()
                showLoadingDialog()
            }
        }
        basketViewModel.rightStoreLive.observe(viewLifecycleOwner) {
            // Only the presence of the event matters, not its content.
            it.getContentIfNotHandled()?.let {
                showBluetoothPrompt(true)
            }
        }
        basketViewModel.wrongStoreLive.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                showBluetoothPrompt(false)
            }
        }
        basketViewModel.lostLive.observe(viewLifecycleOwner) {
            // Shows the loading dialog again when a beacon is lost.
            it.getContentIfNotHandled()?.let {
                showLoadingDialog()
            }
        }
        // A true event starts ranging with the region from buildRegion.
        basketViewModel.readyLive.observe(this) {
            it.getContentIfNotHandled()?.takeIf { it }?.let {
                startBeaconMonitoring()
            }
        }
        // A true event stops ranging for the same region.
        basketViewModel.noBeaconLive.observe(this) {
            it.getContentIfNotHandled()?.takeIf { it }?.let {
                stopBeaconMonitoring()
            }
        }

        fendeMexViewModel.errorMessage.observe(viewLifecycleOwner) {
            // Uses the same id-or-text resolution as totalMessage, then shows a short Snackbar.
            it.getContentIfNotHandled()?.let {
                kotlin.runCatching {
                    it.toInt().let {
                        requireContext().getString(it)
                    }
                }.map {
                    it
                }.getOrDefault(it)
            }?.let {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
            }
        }
        fendeMexViewModel.loginRequired.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                navigateWithDirections(
                    FendeMexBasketFragmentDirections.actionToFendeMexScanScaleFragment(navArgs.source)
                )
            }
        }
        fendeMexViewModel.totalError.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                navigateWithDirections(
                    FendeMexBasketFragmentDirections.actionToFendeMexTillFragment(
                        navArgs.source
                    )
                )
            }
        }
        fendeMexViewModel.checkoutDialog.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                // The bottom sheet goes on parentFragmentManager, and its callback moves the flow
                // on to networkDialog through requestLocationRefresh.
                FendeMexLocationBottomSheetFragment.newInstance { requestLocationRefresh() }.show(
                    parentFragmentManager,
                    "LocationBottomSheet"
                )
            }
        }
        fendeMexViewModel.networkDialog.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Success continues to ensureBluetoothEnabled. A resolvable failure goes to
                // handleResolvableException; other failures are dropped.
                settingsClient.checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener { ensureBluetoothEnabled() }
                    .addOnFailureListener { e ->
                        if (e is ResolvableApiException) {
                            handleResolvableException(e)
                        }
                    }
            }
        }
        fendeMexViewModel.adviceNoteSent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                navigateWithDirections(FendeMexBasketFragmentDirections.actionToFendeMexTillFragment(navArgs.source))
            }
        }
    }

    /**
     * No Rx subscriptions; all observation uses LiveData and Flow.
     */
    override fun getSubscriptions(): List<Disposable> = listOf()

    private fun requestLocationRefresh() {
        fendeMexViewModel.showNetworkDialog()
    }

    override fun didRangeBeaconsInRegion(beacons: Collection<Beacon>, region: Region) {
        // Forwards each ranging batch to the beacon view model, which decides the store events.
        basketViewModel.onBeaconsRanged(beacons, region)
    }

    /**
     * Ignores isGranted; the helper reads the permission state itself and updates grantedFlow.
     */
    override fun onPermissionGranted(isGranted: Boolean) {
        locationPermissionHelper.onPermissionResult()
    }

    /**
     * Despite its name, this delivers a permission result and does not request anything.
     */
    private fun requestBluetoothPermission() {
        bluetoothPermissionHelper.onPermissionResult()
    }
}
