/*
 * Wraps one Android runtime permission. It reads the live grant state and shows an optional
 * rationale dialog before launching the system request. After a denial it can show a dialog that
 * opens the app's settings page. A request runs as requestPermission and then onPermissionResult,
 * which the caller must invoke once the launcher reports back. pendingActions links the two calls,
 * so the settings dialog appears only after a prior requestPermission. Each outcome goes to
 * grantedFlow and to the optional PermissionListener.
 */
package app.permissions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.companion.AppDialog
import de.metro.alex.customer.priterix.makro.R
import java.util.PriorityQueue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow

abstract class BasePermissionHandler(
    private val context: Context,
    private val activityResultLauncher: ActivityResultLauncher<String>?,
    private val rationaleDialogTitle: String?,
    private val rationaleDialogMessage: String?,
    @StringRes private val rationalePositiveButtonText: Int = R.string.General_Next,
    private val manifestPermission: String,
    @DrawableRes private val iconResource: Int?,

    @StringRes private val permissionWarningTitleResource: Int,
    @StringRes private val permissionWarningMessageResource: Int,
    private val actionListener: PermissionHandler.PermissionListener?
) : PermissionHandler {

    /**
     * With no replay, a value emitted while nobody collects is dropped, so collectors must
     * subscribe before requesting; the one-slot extra buffer lets tryEmit succeed without
     * suspending.
     */
    private val _grantedFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    /**
     * Gains one RATIONALE per requestPermission that found the permission missing, duplicates
     * included, until onPermissionResult clears it.
     */
    private val pendingActions = PriorityQueue<PendingAction>(3)

    /**
     * Re-read on every access, so each isGranted call reflects the current grant state.
     */
    private val permissionStatus: Int
        get() = ContextCompat.checkSelfPermission(context, manifestPermission)

    private fun showRationaleDialog() {
        actionListener?.onRationaleShown()
        // If either text is null, the dialog is skipped and the request is launched directly;
        // onRationaleShown fires in both branches, and with a null launcher nothing is launched.
        if (rationaleDialogTitle != null && rationaleDialogMessage != null) {
            AppDialog(context).apply {
                iconResource?.let { this.setIcon(it) }
                setTitle(rationaleDialogTitle)
                setBody(rationaleDialogMessage)
                setNegativeButtonWithListener(R.string.General_Cancel) { _, dialog ->
                    dialog.dismiss()
                    // Cancelling reports onPermissionResult(true) before onDialogCancelled and
                    // never launches the request.
                    actionListener?.onPermissionResult(true)
                    actionListener?.onDialogCancelled()
                }
                setPositiveButton(rationalePositiveButtonText) { _, dialog ->
                    dialog.dismiss()
                    actionListener?.onRationalePositive()
                    activityResultLauncher?.launch(manifestPermission)
                }
                show()
            }
        } else {
            actionListener?.onRationalePositive()
            activityResultLauncher?.launch(manifestPermission)
        }
    }

    private fun openSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context.applicationContext.packageName, null)
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context, not from an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.applicationContext.startActivity(intent)
    }

    private fun showSettingsDialog() {
        AppDialog(context).apply {
            iconResource?.let { this.setIcon(it) }
            setTitleFormatted(permissionWarningTitleResource)
            // The message resource is a format that receives the company name string as its
            // argument.
            setBody(context.getString(
                permissionWarningMessageResource,
                context.getString(R.string.Main_Company_Name)
            ))
            setNegativeButtonWithListener(R.string.General_No) { _, dialog ->
                actionListener?.onPermissionDenied()
                dialog.dismiss()
            }
            setPositiveButton(R.string.General_Settings) { _, dialog ->
                actionListener?.onSettingsOpened()
                dialog.dismiss()
                openSettings()
            }
        }.show()
    }

    /**
     * Emits `true` on [grantedFlow] if the permission is already granted,
     * otherwise shows the rationale and requests the permission.
     */
    override fun requestPermission() {
        if (isGranted()) _grantedFlow.tryEmit(true)
        else {
            showRationaleDialog()
            pendingActions.add(PendingAction.RATIONALE)
        }
    }

    override fun onPermissionResult() {
        actionListener?.onPermissionResult(false)
        when {
            // Every denial fires onPermanentlyDenied, but the settings dialog appears only when a
            // RATIONALE is queued; clearing the queue keeps a later result without a new request
            // from showing it again.
            !isGranted() -> {
                actionListener?.onPermanentlyDenied()
                val nextActionIsRationale = pendingActions.peek() == PendingAction.RATIONALE
                if (nextActionIsRationale) {
                    showSettingsDialog()
                    pendingActions.clear()
                }
            }

            isGranted() ->  {
                actionListener?.onPermissionGranted()
                pendingActions.clear()
            }
        }
        // Emits the freshly checked state after the listener callbacks, true on a grant and false
        // on a denial.
        _grantedFlow.tryEmit((isGranted()))
    }

    /**
     * Checks if the permission is granted.
     *
     * @return `true` if the permission is granted, otherwise `false`.
     */
    override fun isGranted(): Boolean {
        return permissionStatus == PackageManager.PERMISSION_GRANTED
    }

    override val grantedFlow: Flow<Boolean>
        get() = _grantedFlow

    private enum class PendingAction {
        RATIONALE
    }
}
