/*
 * Reads the current address and the selected customer id from a private User_Storage preferences
 * file. The address is stored as JSON and decoded with Gson.
 */
package app.storage

import android.content.Context
import com.google.gson.Gson
import com.pelratro.app.companion.data.services.webshop.models.Address
import app.extensions.logErrorForObject

class UserStorage(context: Context) {

    companion object {
        const val USER_STORAGE_FILE_NAME = "User_Storage"

        const val PREF_KEY_SELECTED_CUSTOMER_ID = "selectedCustomerId"
        const val PREF_KEY_CURRENT_ADDRESS = "current_address"
    }

    fun getCurrentAddress(): Address? {
        // A missing key returns null before any parsing is attempted.
        if (!prefs.contains(PREF_KEY_CURRENT_ADDRESS)) return null

        try {
            return Gson().fromJson(prefs.getString(PREF_KEY_CURRENT_ADDRESS, ""), Address::class.java)
        } catch (exception: Exception) {
            logErrorForObject(exception, this, "currentAddress")
        }

        return null
    }

    fun getSelectedCustomerId() = prefs.getString(PREF_KEY_SELECTED_CUSTOMER_ID, null)

    /**
     * This is declared after the methods but is initialised during construction, so it is set
     * before any of them can run.
     */
    private val prefs =
        context.getSharedPreferences(USER_STORAGE_FILE_NAME, Context.MODE_PRIVATE)
}
