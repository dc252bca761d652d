/*
 * Persists two nullable strings, an installation id and an install referrer URL, in a private
 * SharedPreferences file; getters return null until a value is stored.
 */
package app.storage

import android.content.Context

class AppPreferences(context: Context) {

    private val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    var uniqueInstallationId
        get() = preferences.getString(UNIQUE_INSTALL_ID_KEY, null)
        set(value) = preferences.edit().putString(UNIQUE_INSTALL_ID_KEY, value).apply()

    var installReferrerUrl
        get() = preferences.getString(INSTALL_REFERRER_KEY, null)
        set(value) = preferences.edit().putString(INSTALL_REFERRER_KEY, value).apply()

    companion object {
        private const val PREF_NAME = "App_preferences"

        private const val UNIQUE_INSTALL_ID_KEY = "unique_app_installation_id"
        private const val INSTALL_REFERRER_KEY = "install_referrer_url"
    }
}
