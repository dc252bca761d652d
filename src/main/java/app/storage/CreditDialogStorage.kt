/*
 * Remembers, in the private Credit_Storage preferences file, whether the credit dialog has been
 * shown.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences

class CreditDialogStorage(context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        "Credit_Storage",
        Context.MODE_PRIVATE
    )

    /**
     * Reads false until it is set. clearCreditDialog removes the key, so it reads false again.
     */
    var isCreditDialogShown: Boolean
        get() = preferences.getBoolean("credit_dialog", false)
        set(value) {
            preferences.edit().putBoolean("credit_dialog", value).apply()
        }

    fun clearCreditDialog() {
        preferences.edit().remove("credit_dialog").apply()
    }
}
