/*
 * Configures the base handler for BLUETOOTH_SCAN, sharing its icon and warning texts with the
 * BLUETOOTH_CONNECT handler.
 */
package app.permissions

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import de.metro.alex.customer.priterix.makro.R

/**
 * Requires API 31 (S), where BLUETOOTH_SCAN exists; its rationale texts are non-null, so the
 * rationale dialog is shown whenever the permission is missing and a request is made.
 */
@RequiresApi(Build.VERSION_CODES.S)
class BluetoothScanPermission(
    context: Context,
    activityResultLauncher: ActivityResultLauncher<String>?,
    rationalMessage: String,
    rationaleDialogMessage: String,
    actionListener: PermissionHandler.PermissionListener?
) : BasePermissionHandler(
    context = context,
    activityResultLauncher = activityResultLauncher,
    rationaleDialogTitle = rationalMessage,
    rationaleDialogMessage = rationaleDialogMessage,
    manifestPermission = Manifest.permission.BLUETOOTH_SCAN,
    iconResource = R.drawable.ic_bluetooth_searching_24,
    permissionWarningTitleResource = R.string.ScanGo_Basket_BluetoothPermissionInfo_Title,
    permissionWarningMessageResource = R.string.ScanGo_Basket_BluetoothPermissionInfo_Body,
    actionListener = actionListener
)
