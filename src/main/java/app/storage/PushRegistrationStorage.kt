/*
 * Holds push registration state in private shared preferences: the Firebase token, the time of the
 * last registration and a registered flag. Each setter writes with apply, which queues the change
 * asynchronously.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences

class PushRegistrationStorage(
    context: Context,
) {
    private val prefs =
        context.getSharedPreferences("Push_Registration_Storage", Context.MODE_PRIVATE)

    /**
     * A token that was never set reads as the empty default.
     */
    fun getFirebaseToken(): String = prefs.getString("firebase_token", "")!!

    fun setFirebaseToken(token: String) {
        prefs.edit().putString("firebase_token", token).apply()
    }

    fun getLastRegistration(): Long = prefs.getLong("last_registration", 0L)

    fun setLastRegistration(lastRegistration: Long) {
        prefs.edit().putLong("last_registration", lastRegistration).apply()
    }

    /**
     * The Firebase token stays in place. Only the flag and the time are reset, to false and 0.
     */
    fun clearRegistration() {
        setRegistered(false)
        setLastRegistration(0L)
    }

    fun setRegistered(isRegistered: Boolean) {
        prefs.edit().putBoolean("is_registered_for_push", isRegistered).apply()
    }
}
