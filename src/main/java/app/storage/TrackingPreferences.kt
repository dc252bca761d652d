/*
 * Stores the user's tracking opt-in in Settings_preferences and passes every change on to the
 * injected AnalyticsTracker.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import app.analytics.AnalyticsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TrackingPreferences(context: Context): KoinComponent {

    /**
     * Koin resolves this lazily on first use, so only the setter needs it.
     */
    private val trackingService: AnalyticsTracker by inject()

    private val preferences: SharedPreferences = context.getSharedPreferences(
        "Settings_preferences",
        Context.MODE_PRIVATE
    )

    var isTrackingEnabled: Boolean
        get() = preferences.getBoolean(IS_TRACKING_ENABLED_KEY, true)
        set(value) {
            preferences.edit().putBoolean(IS_TRACKING_ENABLED_KEY, value).apply()
            // Runs after the value is queued for saving, so the tracker follows every assignment,
            // even one that repeats the stored value.
            trackingService.initialize(value)
        }

    private companion object {
        const val IS_TRACKING_ENABLED_KEY = "is_tracking_enabled"
    }
}
