/*
 * Fragment helpers that act on the host activity: they set window brightness, open this app's
 * system settings page, run a short vibration, and wrap activity-result registration around a
 * plain callback. Each one calls requireActivity(), so call them only while the fragment is
 * attached.
 */
package app.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

fun Fragment.setFullBrightness() {
    // The new brightness takes effect only when the attributes are assigned back to the window.
    val lp = requireActivity().window.attributes
    val window = requireActivity().window
    lp.screenBrightness = 1F
    window.attributes = lp
}

fun Fragment.setScreenBrightness(screenBrightness: Float) {
    val lp = requireActivity().window.attributes
    val window = requireActivity().window
    lp.screenBrightness = screenBrightness
    window.attributes = lp
}

fun Fragment.openAppSettings() {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", requireActivity().applicationContext.packageName, null)
        // NEW_TASK opens the settings screen in its own task.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }.also(::startActivity)
}

fun Fragment.vibrate(duration: Long = 200L) {

    // On Android 12 (API S) and later the vibrator comes from VibratorManager; older versions use
    // the deprecated service.
    val vibrator: Vibrator =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                requireActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            requireActivity().getSystemService((Context.VIBRATOR_SERVICE)) as Vibrator
        }
    // Devices without a vibrator skip the call and do nothing.
    if (vibrator.hasVibrator()) {
        // compat with old versions
        when {
            // API 26 and later use a one-shot effect at default amplitude, lasting duration
            // milliseconds.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        duration,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            }

            else -> {
                @Suppress("DEPRECATION") vibrator.vibrate(duration)
            }
        }
    }
}


fun Fragment.getScreenBrightness(): Float {
    // The 0.5 fallback applies only when the window is null; a window with no brightness override
    // reports -1.
    return requireActivity().window?.attributes?.screenBrightness ?: 0.5f

}

fun Fragment.isUnsupported(): Boolean {
    return false
}

fun Fragment.registerForActivityResult(
    result: ((ActivityResult) -> Unit)
): ActivityResultLauncher<Intent> {
    // Wraps the callback in a StartActivityForResult contract; as with the base call, register
    // before the fragment is started.
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        result.invoke(it)
    }
}
