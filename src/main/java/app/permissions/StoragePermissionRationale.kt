package app.permissions

import android.Manifest
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import de.metro.alex.customer.priterix.makro.R

/**
 * Read access to the gallery for picking a card photo, shaped as CameraPermission is.
 */
class StoragePermissionRationale(
    context: Context,
    activityResultLauncher: ActivityResultLauncher<String>?,
    rationaleDialogTitle: String,
    rationaleDialogMessage: String,
    actionListener: PermissionHandler.PermissionListener?
) : BasePermissionHandler(
    context = context,
    activityResultLauncher = activityResultLauncher,
    rationaleDialogTitle = rationaleDialogTitle,
    rationaleDialogMessage = rationaleDialogMessage,
    manifestPermission = Manifest.permission.READ_EXTERNAL_STORAGE,
    iconResource = R.drawable.ic_image_placeholder_56dp,
    permissionWarningTitleResource = R.string.General_StoragePermissionWarning_Title,
    permissionWarningMessageResource = R.string.General_StoragePermissionWarning_Body,
    actionListener = actionListener
)
