/*
 * Configures the base handler for ACCESS_FINE_LOCATION, with the location warning texts and no
 * icon on either dialog.
 */
package app.permissions

import android.Manifest
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import de.metro.alex.customer.priterix.makro.R

class FineLocationPermission(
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
    manifestPermission = Manifest.permission.ACCESS_FINE_LOCATION,
    iconResource = null,
    permissionWarningTitleResource = R.string.General_LocationPermissionWarning_Title,
    permissionWarningMessageResource = R.string.General_LocationPermissionWarning_Body,
    actionListener = actionListener
) {
    companion object {
        /**
         * Builds an instance with no launcher and no listener, so isGranted works normally, while
         * requestPermission can show the rationale dialog but never launches the system request
         * and no callbacks are delivered.
         */
        fun create(context: Context): FineLocationPermission = FineLocationPermission(
            context = context,
            activityResultLauncher = null,
            rationaleDialogTitle = "",
            rationaleDialogMessage = "",
            actionListener = null
        )
    }
}
