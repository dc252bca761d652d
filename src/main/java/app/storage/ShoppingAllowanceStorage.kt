/*
 * Keeps a single shopping allowance id in its own private preferences file.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences

class ShoppingAllowanceStorage(private val context: Context)  {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        "Shopping_Allowance_Preferences",
        Context.MODE_PRIVATE
    )

    /**
     * This is null when it was never set. Assigning null removes the key, and clear empties the
     * whole file.
     */
    var shoppingAllowanceId: String?
        get() = preferences.getString("shopping_allowance_id", null)
        set(value) {
            preferences.edit().putString("shopping_allowance_id", value).apply()
        }

    fun clear() {
        preferences.edit().clear().apply()
    }
}
