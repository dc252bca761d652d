/*
 * Shows a bottom sheet where the user picks a store. Clicks and activity results go to
 * FendeMexVelviLioViewModel, and the values it publishes are rendered into SelectedStoreView and
 * the start button. The view model drives the flow through events. A stores event opens
 * VelviLioActivity, and an OK result returns through onStoreSelected. A dialogEvent runs a
 * fine-location permission check, and a locationRequest event fetches the device location and
 * passes it back through onLocationResult.
 */
package app.navigation.fendemex

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import app.base.BaseBottomSheetDialog
import app.extensions.Event
import app.permissions.FineLocationPermission
import app.permissions.PermissionHandler
import app.pricing.AvailableStores
import app.fendemex.viewmodels.FendeMexVelviLioViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import app.ui.binding.SelectedStoreBinding as FendeMexVelviLioLayoutBinding
import com.pelratro.app.companion.ui.velvilio.VelviLioActivity
import com.pelratro.app.companion.utils.customviews.SelectedStoreView
import com.pelratro.app.companion.utils.viewbinding.viewBinding
import de.metro.alex.customer.priterix.makro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import io.reactivex.disposables.Disposable
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices

class FendeMexVelviLioFragment :
    BaseBottomSheetDialog(R.layout.scan_and_go_store_selector_layout),
    KoinComponent {

    private val viewModel: FendeMexVelviLioViewModel by viewModel()

    private val binding by viewBinding(this) { fragment ->
        FendeMexVelviLioLayoutBinding.bind(fragment.requireView())
    }

    /**
     * Built lazily because requireContext and getString only work once the fragment is attached;
     * here only isGranted is called on it, and that reads neither the null launcher nor the null
     * listener.
     */
    private val permissionHandler: PermissionHandler by lazy {
        FineLocationPermission(
            requireContext(),
            null,
            getString(R.string.General_LocationPermissionWarning_Title),
            getString(R.string.ScanGo_Beacon_Settings_Location_Message),
            null
        )
    }

    /**
     * Assigned in onViewCreated; it is read only from location code that runs from an observer
     * registered after that assignment.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Set through show before the dialog is displayed, and invoked only when the start button is
     * clicked, not on cancel or any other dismissal.
     */
    private var onDismissListener: (() -> Unit)? = null

    private var velviLioLauncher: ActivityResultLauncher<Intent>? = null

    companion object {

        fun show(manager: FragmentManager, onDismiss: (() -> Unit)?) {
            FendeMexVelviLioFragment().apply {
                setOnDismissListener(onDismiss)
            }.show(
                manager,
                "FendeMexVelviLioFragment"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so registration precedes the fragment reaching STARTED, as the
        // Activity Result API requires; the launcher is null only before this runs.
        velviLioLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onVelviLioResult
        )
    }

    private fun onVelviLioResult(result: ActivityResult) {
        // Any other result code leaves the view model untouched, and the returned intent is not
        // read.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onStoreSelected()
        }
    }

    override fun onDestroy() {
        viewModel.onDisappear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // A true dialogEvent runs checkPermissions and a true locationRequest fetches the
        // location; false values and already handled events do nothing.
        viewModel.dialogEvent.observe(viewLifecycleOwner, ::onLocationPermissionChanged)
        viewModel.locationRequest.observe(viewLifecycleOwner, ::onBluetoothPermissionChanged)
        viewModel.storeState.observe(viewLifecycleOwner, ::updateSelectedState)
        viewModel.storeName.observe(viewLifecycleOwner, ::setStoreName)
        viewModel.messageResId.observe(viewLifecycleOwner, ::setWarningTextResource)
        viewModel.storeFound.observe(viewLifecycleOwner, ::updateSelectButton)
        viewModel.error.observe(viewLifecycleOwner, ::showStoreWarning)
        binding.cancelButton.setOnClickListener(::onCancelClicked)
        binding.startButton.setOnClickListener(::onConfirmClicked)
        binding.selectedStoreView.onStoreChangedClicked = { viewModel.onChangeClicked() }
        binding.selectedStoreView.onStoreChooseClicked = { viewModel.onChooseClicked() }
        viewModel.onViewCreated()

        // stores is observed last, after viewModel.onViewCreated() has run; each stores event
        // whose content getContentIfNotHandled still yields opens VelviLioActivity once.
        viewModel.stores.observe(viewLifecycleOwner, ::onStoreIdsReceived)
    }

    /**
     * pair.first is a format string resource and pair.second its single argument, so a format with
     * one placeholder receives the text carried in the event.
     */
    private fun showStoreWarning(event: Event<Pair<Int, String>>) {
        event.getContentIfNotHandled()?.let { pair ->
            binding.selectedStoreView.setWarningText(getString(pair.first, pair.second))
        }
    }

    private fun onCancelClicked(view: View) {
        viewModel.onCancelClicked()
        // Cancel dismisses without invoking onDismissListener; dismissAllowingStateLoss lets the
        // dismissal go through even after the host state has been saved, where plain dismiss would
        // throw.
        dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(view: View) {
        viewModel.onStartClicked()
        dismissAllowingStateLoss()
        // The listener runs after onStartClicked and the dismiss request.
        onDismissListener?.invoke()
    }

    fun setOnDismissListener(listener: (() -> Unit)?) {
        onDismissListener = listener
    }

    private fun onStoreIdsReceived(event: Event<AvailableStores>) {
        event.getContentIfNotHandled()?.let { availableStores ->
            openVelviLio(availableStores.stores)
        }
    }

    /**
     * Adds storesSubset only when the list has entries, e.g. [12, 40] becomes intArrayOf(12, 40)
     * while null or empty adds nothing; storesOnly is always true and feature always "scan-go",
     * and the result returns to onVelviLioResult.
     */
    private fun openVelviLio(stores: List<Int>?) {
        val intent = Intent(requireContext(), VelviLioActivity::class.java)

        if (!stores.isNullOrEmpty()) {
            intent.putExtra("storesSubset", stores.toIntArray())
        }

        intent.putExtra("storesOnly", true)

        intent.putExtra("feature", "scan-go")

        velviLioLauncher?.launch(intent)
    }

    override fun getTrackingListeners(): List<Disposable> = emptyList()

    override fun initViews() {
    }

    private fun onLocationPermissionChanged(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.also { isGranted ->
            if (isGranted) {
                checkPermissions()
            }
        }
    }

    private fun onBluetoothPermissionChanged(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.also { isGranted ->
            if (isGranted) {
                fetchLastLocation()
            }
        }
    }

    private fun updateSelectedState(state: SelectedStoreView.StoreState) {
        binding.selectedStoreView.state = state
    }

    private fun setStoreName(name: String) {
        binding.selectedStoreView.setStoreName(name)
    }

    private fun setWarningTextResource(@StringRes resId: Int) {
        binding.selectedStoreView.setWarningText(resId)
    }

    private fun updateSelectButton(enabled: Boolean) {
        binding.startButton.isEnabled = enabled
    }

    @SuppressLint("MissingPermission")
    private fun fetchLastLocation() {
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                location?.also {
                    val locationResult = LocationResult.create(
                        listOf(it)
                    )
                    viewModel.onLocationResult(locationResult)
                } ?: requestLocationUpdates()
            }
    }

    private fun requestLocationUpdates() {
        // setNumUpdates(1) makes the client deliver one high-accuracy result and then end the
        // request, so the callback fires at most once.
        val request = LocationRequest.create()
        with(request) {
            setInterval(60000L)
            setFastestInterval(10000L)
            setNumUpdates(1)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }
        // Using the main looper means viewModel.onLocationResult is called on the main thread,
        // like the success listener in fetchLastLocation.
        fusedLocationClient.requestLocationUpdates(request,
            object : LocationCallback() {
                override fun onLocationResult(p0: LocationResult) {
                    super.onLocationResult(p0)
                    viewModel.onLocationResult(p0)
                }
            }
            , Looper.getMainLooper()
        )
    }

    /**
     * A missing fine-location permission is reported as onLocationPermissionDenied; a granted one
     * is reported as onLocationServicesDisabled.
     */
    private fun checkPermissions() {
        val isGranted = permissionHandler.isGranted()

        if (!isGranted) {
            viewModel.onLocationPermissionDenied()
        } else {
            viewModel.onLocationServicesDisabled()
        }
    }
}
