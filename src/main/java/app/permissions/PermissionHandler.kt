package app.permissions

import kotlinx.coroutines.flow.Flow

interface PermissionHandler {
    /**
     * Checks if the permission is granted.
     *
     * @return `true` if the permission is granted, otherwise `false`.
     */
    fun isGranted(): Boolean

    /**
     * Emits `true` on [grantedFlow] if the permission is already granted,
     * otherwise shows the rationale and requests the permission.
     */
    fun requestPermission()
    /**
     * Takes no result argument; implementations re-read the permission state instead.
     */
    fun onPermissionResult()
    val grantedFlow: Flow<Boolean>

    /**
     * All methods default to no-ops, so implementers override only the callbacks they need.
     */
    interface PermissionListener {
        fun onRationalePositive() {}
        fun onRationaleShown() {}
        fun onDialogCancelled() {}
        fun onPermissionDenied() {}
        fun onPermissionResult(hasShownRationale: Boolean) {}
        fun onPermanentlyDenied() {}
        fun onSettingsOpened() {}
        fun onPermissionGranted() {}
    }
}
