/*
 * Keeps one string and its expiry time in a private SharedPreferences file named after this class.
 * Writes use apply, which updates the in-memory values at once and writes them to disk
 * asynchronously.
 */
package app.storage

import android.content.Context
import storage.cache.CacheStore

class ExpiringStringStorage(context: Context): CacheStore<String> {
    companion object {
        const val KEY_EXPIRATION_TIME = "expires_at"
        const val KEY_DATA = "data_name"
    }

    private var preferences = context.getSharedPreferences(
        ExpiringStringStorage::class.java.simpleName,
        Context.MODE_PRIVATE
    )

    override fun getExpiresAt(): Long {
        // Returns 0 when no expiry has been stored, including after clear.
        return preferences.getLong(KEY_EXPIRATION_TIME, 0)
    }

    suspend fun saveData(data: String) {
        preferences.edit()
            .putString(KEY_DATA, data)
            .apply()
    }

    fun setExpiresAt(until: Long) {
        preferences.edit()
            .putLong(KEY_EXPIRATION_TIME, until)
            .apply()
    }

    override suspend fun clear() {
        // Removes both the data key and the expiry key, because they share this file.
        preferences.edit().clear().apply()
    }

    override suspend fun get(): String? {
        return preferences.getString(KEY_DATA, null)
    }
}
