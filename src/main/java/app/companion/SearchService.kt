package app.companion

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.user.UserManagerCompanion
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.get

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

    /** Tracks [featureKey] as opened on [screen]. */
    fun trackFeatureShown(screen: Fragment, featureKey: String) {
        screen.get<AnalyticsTracker>().trackEvent("Feature.Open", EventParams("name", featureKey))
    }
}
