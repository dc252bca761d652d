/*
 * Stores three update timestamps as longs in a private SharedPreferences file. Each property reads
 * 0 when nothing is stored. Each setter writes asynchronously with apply, so a read made right
 * after a write in the same process already sees the new value.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences

private const val PREFERENCES_NAME = "Update_time_preferences"
private const val DEPRECATION_NOTICE_UPDATE_TIME = "deprecation_notice_update_time"
private const val FEATURE_INTRODUCTION_UPDATE_TIME = "feature_introduction_update_time"
private const val CLOUD_CONFIGURATION_METADATA_UPDATE_TIME =
    "cloud_configuration_metadata_update_time"

class UpdatePreferences(context: Context) {
    /**
     * Declared var, but it is assigned only here.
     */
    private var preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var deprecationNoticeUpdateTime
        get() = preferences.getLong(DEPRECATION_NOTICE_UPDATE_TIME, 0)
        set(updateTime) = preferences.edit()
            .putLong(DEPRECATION_NOTICE_UPDATE_TIME, updateTime)
            .apply()

    /**
     * Stored under the feature introduction key; the Long type is inferred from getLong.
     */
    var veldeVoUpdateTime
        get() = preferences.getLong(FEATURE_INTRODUCTION_UPDATE_TIME, 0)
        set(updateTime) = preferences.edit()
            .putLong(FEATURE_INTRODUCTION_UPDATE_TIME, updateTime)
            .apply()

    var cloudConfigurationMetadataUpdateTime
        get() = preferences.getLong(CLOUD_CONFIGURATION_METADATA_UPDATE_TIME, 0)
        set(updateTime) = preferences.edit()
            .putLong(CLOUD_CONFIGURATION_METADATA_UPDATE_TIME, updateTime)
            .apply()

    private companion object
}
