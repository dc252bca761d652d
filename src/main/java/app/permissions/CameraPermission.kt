/*
 * Configures the base handler for CAMERA, with a camera icon and the camera warning body in the
 * settings dialog.
 */
package app.permissions

import android.Manifest
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import de.metro.alex.customer.priterix.makro.R

/**
 * Only the settings dialog title can be replaced, defaulting to the general camera warning title,
 * while the body is fixed; the non-null rationale texts mean the rationale dialog shows before
 * each launch.
 */
class CameraPermission(
    context: Context,
    activityResultLauncher: ActivityResultLauncher<String>?,
    rationaleDialogTitle: String,
    rationaleDialogMessage: String,
    @StringRes permissionWarningTitleResource: Int = R.string.General_CameraPermissionWarning_Title,
    actionListener: PermissionHandler.PermissionListener?
) : BasePermissionHandler(
    context = context,
    activityResultLauncher = activityResultLauncher,
    rationaleDialogTitle = rationaleDialogTitle,
    rationaleDialogMessage = rationaleDialogMessage,
    manifestPermission = Manifest.permission.CAMERA,
    iconResource = R.drawable.ic_camera_24dp,
    permissionWarningTitleResource = permissionWarningTitleResource,
    permissionWarningMessageResource = R.string.General_CameraPermissionWarning_Body,
    actionListener = actionListener
)
