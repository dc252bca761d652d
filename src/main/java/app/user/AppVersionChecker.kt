/*
 * Compares the running app version with a stored future-introduction version, both truncated at
 * the UP_TO_MINOR level, and reads or records that stored value through AppVersionPreference.
 */
package app.user

import com.pelratro.app.companion.data.storages.models.AppVersionPreference
import app.companion.VersionTruncator
import app.companion.VersionTruncator.VersionLevel

class AppVersionChecker(private val appVersionPreference: AppVersionPreference) {
    fun isFutureIntroductionReached(): Boolean {
        val currentAppVersion =
            VersionTruncator.instance.getTruncatedAppVersion(VersionLevel.UP_TO_MINOR)
        val appVersionForFutureIntroduction =
            appVersionPreference.getAppVersionForFutureIntroduction()
        // A missing stored version counts as reached; otherwise the current version must be
        // strictly greater, so equal truncated versions give false.
        return appVersionForFutureIntroduction == null || currentAppVersion > appVersionForFutureIntroduction.let {
            VersionTruncator.instance.truncateVersion(it, VersionLevel.UP_TO_MINOR)
        }
    }

    fun getAppVersionForFutureIntroduction(): String? {
        return appVersionPreference.getAppVersionForFutureIntroduction()
    }

    fun setAppVersionForFutureIntroduction() {
        appVersionPreference.setAppVersionForFutureIntroduction("3.44.1")
    }
}
