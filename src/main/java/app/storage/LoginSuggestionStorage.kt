/*
 * Keeps whether the login suggestion was hidden, and a hide time, in a private preferences file.
 * Values are written asynchronously through apply.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences

class LoginSuggestionStorage(context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences(STORAGE_KEY, Context.MODE_PRIVATE)

    /**
     * Removes both keys through two separate edits; afterwards the getters return their defaults,
     * false and 0.
     */
    fun clearLoginSuggestion() {
        preferences.edit().remove(KEY_SUGGESTION_HIDE_TIME).apply()
        preferences.edit().remove(KEY_SUGGESTION_HAS_BEEN_HIDDEN).apply()
    }

    fun isLoginSuggestionHidden(): Boolean {
        return preferences.getBoolean(KEY_SUGGESTION_HAS_BEEN_HIDDEN, false)
    }

    /**
     * Returns 0 when no hide time has been stored.
     */
    fun getHideTime(): Long {
        return preferences.getLong(KEY_SUGGESTION_HIDE_TIME, 0L)
    }

    /**
     * Sets only the flag; the hide time is stored separately through setHideTime.
     */
    fun setLoginSuggestionHidden(value: Boolean) {
        preferences.edit().putBoolean(KEY_SUGGESTION_HAS_BEEN_HIDDEN, value).apply()
    }

    fun setHideTime(value: Long) {
        preferences.edit().putLong(KEY_SUGGESTION_HIDE_TIME, value).apply()
    }

    companion object {
        private const val STORAGE_KEY = "Login_Suggestion_Storage"
        private const val KEY_SUGGESTION_HIDE_TIME = "login_suggestion_hide_time"
        private const val KEY_SUGGESTION_HAS_BEEN_HIDDEN = "login_suggestion_has_been_hidden"
    }
}
