package app.companion

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.user.UserManagerCompanion
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the user that a feature is not open to their account (the message the caller names).
 */
class SearchService(
    private val sessionManager: UserManagerCompanion,
    private val customerCardProvider: CoroutineScope
) {

    fun showNoAccessMessage(activity: Activity, messageRes: Int, featureKey: String) {
        showFeatureDialog(activity, messageRes, featureKey)
    }

    fun showFeatureDialog(activity: Activity, messageRes: Int, featureKey: String) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(messageRes)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
