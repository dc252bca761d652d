/*
 * Bottom sheet that asks for fine location permission and, once the permission is held, runs a
 * callback from its caller and closes. newInstance sets the callback on the instance rather than
 * in the arguments, which is why onCreate closes a recreated sheet. onCreate registers the
 * permission launcher before the lazy FineLocationPermission is first used in onViewCreated, so
 * the handler is built with the launcher and not with null. Results arrive through grantedFlow and
 * the handler's listener. A grant invokes the callback and dismisses the sheet, and a refusal
 * replaces the switch with a way into app settings.
 */
package app.navigation.fendemex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.extensions.openAppSettings
import app.permissions.FineLocationPermission
import app.permissions.PermissionHandler
import app.ui.binding.FendeMexLocationBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.metro.alex.customer.priterix.makro.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FendeMexLocationBottomSheetFragment :
    BottomSheetDialogFragment() ,KoinComponent{

    companion object {
        fun newInstance(onPermissionGranted: () -> Unit) = FendeMexLocationBottomSheetFragment().apply {
            this.onPermissionGranted = onPermissionGranted
        }
    }

    private var onPermissionGranted: (() -> Unit)? = null

    private val tracker: AnalyticsTracker by inject()

    private lateinit var binding: FendeMexLocationBottomSheetBinding
    private var permissionLauncher: ActivityResultLauncher<String>? = null

    private val locationPresenter : PermissionHandler by lazy {
        FineLocationPermission(requireContext(),permissionLauncher, getString(R.string.General_LocationPermissionWarning_Title),getString(R.string.ScanGo_Beacon_Settings_Location_Message),
            object : PermissionHandler.PermissionListener {
                override fun onPermissionResult(permissionGranted: Boolean) {
                    onLocationEnabledChanged(permissionGranted)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the system recreates (rotation, process restore) has lost its caller's
        // callback, so it closes without building its dialog.
        if (onPermissionGranted == null) {
            showsDialog = false
            dismissAllowingStateLoss()
            return
        }
        // The Activity Result API needs registration here, before the fragment starts. The granted
        // flag is dropped, and the handler is only told that a result came back.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            locationPresenter.onPermissionResult()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FendeMexLocationBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // A sheet closed early in onCreate skips this event, so only sheets opened with a callback
        // log a disappear.
        if (onPermissionGranted != null) trackViewDisappear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only turning the switch on asks for permission; turning it off does nothing.
        binding.locationSwitch.setOnCheckedChangeListener{_,isChecked ->
            if(isChecked)  {
                locationPresenter.requestPermission()
            }
        }
        binding.updateLocationButton.setOnClickListener { openAppSettings() }

        // The flow is collected on the view lifecycle, so updates stop when the view is destroyed
        // and never reach an old binding.
        locationPresenter.grantedFlow.onEach {
            updateLocationState(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        syncLocationSwitch()
        trackViewAppear()
    }

    private fun updateLocationState(isGranted: Boolean) {
        when {
            isGranted -> {
                onPermissionGranted?.invoke()
                dismiss()
            }
            else -> {
                // On refusal the switch is hidden, and the text, button and divider that lead to
                // app settings are shown instead.
                binding.locationSwitch.visibility = View.GONE
                binding.updateLocationText.visibility = View.VISIBLE
                binding.updateLocationButton.visibility = View.VISIBLE
                binding.updateLocationDivider.visibility = View.VISIBLE
            }
        }
    }

    private fun syncLocationSwitch() {
        // The grant is checked once, when the view is created. If it is already held, the sheet
        // finishes at once; otherwise the switch starts unchecked so the user can turn it on to
        // ask.
        val isGranted = locationPresenter.isGranted()
        when {
            isGranted -> {
                onPermissionGranted?.invoke()
                dismiss()
            }
            !isGranted -> {
                binding.locationSwitch.isChecked = false
            }
        }
    }

    private fun trackViewAppear() {
        tracker.trackEvent(
            "View.Appear",
            EventParams("name", "scanGo-basket-beaconPermissions")
        )
    }

    private fun trackViewDisappear() {
        tracker.trackEvent(
            "View.Disappear",
            EventParams("name", "scanGo-basket-beaconPermissions")
        )
    }

    /**
     * Only a grant acts here, and it reruns syncLocationSwitch to invoke the callback and dismiss
     * the sheet.
     */
    private fun onLocationEnabledChanged(isEnabled: Boolean) {
        when {
            isEnabled -> {
                syncLocationSwitch()
            }
        }
    }
}
