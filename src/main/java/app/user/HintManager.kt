/*
 * Owns a private preferences file for hints; clear() removes every entry in it and writes the
 * change asynchronously through apply().
 */
package app.user

import android.content.Context
import android.content.SharedPreferences

class HintManager(context: Context) {

    companion object {
        private const val STORAGE_NAME = "Hint_Manager_Storage"
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)

    fun clear() {
        prefs.edit().clear().apply()
    }
}
