/*
 * Configures the base handler for BLUETOOTH_CONNECT, with a Bluetooth icon and the Bluetooth
 * warning texts in the settings dialog.
 */
package app.permissions

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import de.metro.alex.customer.priterix.makro.R

/**
 * Limited to API 31 (S) and up, where BLUETOOTH_CONNECT exists; both rationale texts are nullable,
 * and if either is null the request launches without a rationale dialog.
 */
@RequiresApi(Build.VERSION_CODES.S)
class BluetoothConnectPermission(
    context: Context,
    activityResultLauncher: ActivityResultLauncher<String>?,
    rationalMessage: String?,
    rationaleDialogMessage: String?,
    actionListener: PermissionHandler.PermissionListener?
) : BasePermissionHandler(
    context = context,
    activityResultLauncher = activityResultLauncher,
    rationaleDialogTitle = rationalMessage,
    rationaleDialogMessage = rationaleDialogMessage,
    manifestPermission = Manifest.permission.BLUETOOTH_CONNECT,
    iconResource = R.drawable.ic_bluetooth_searching_24,
    permissionWarningTitleResource = R.string.ScanGo_Basket_BluetoothPermissionInfo_Title,
    permissionWarningMessageResource = R.string.ScanGo_Basket_BluetoothPermissionInfo_Body,
    actionListener = actionListener
)
