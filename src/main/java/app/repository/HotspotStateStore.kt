/*
 * Keeps per-version "seen" flags in a private SharedPreferences file. The setter and the check
 * derive the key the same way, so a flag set under one minor version reads false once the minor
 * version changes.
 */
package app.repository

import android.content.Context
import app.companion.VersionTruncator

class HotspotStateStore(context: Context) {

    private val preferences = context.getSharedPreferences(
        "HotspotsStatePreference",
        Context.MODE_PRIVATE,
    )

    // The flag is keyed by the app version truncated to the minor level
    fun setUpToMinorSeen() {
        val seenVersion = VersionTruncator.instance.getTruncatedAppVersion(VersionTruncator.VersionLevel.UP_TO_MINOR)
        // apply() writes to disk in the background, but later reads through these preferences see
        // the new value at once.
        preferences.edit().putBoolean(seenVersion, true).apply()
    }

    fun isUpToMinorSeen(): Boolean {
        val seenVersion = VersionTruncator.instance.getTruncatedAppVersion(VersionTruncator.VersionLevel.UP_TO_MINOR)
        return preferences.getBoolean(seenVersion, false)
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}
