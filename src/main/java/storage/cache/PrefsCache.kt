/*
 * Keeps one Gson-serialised object and a timestamp in a private SharedPreferences file, named
 * after the concrete subclass by default. save writes the JSON, then the current time; get parses
 * it back, giving null when nothing is stored and logging the error and giving null if parsing
 * fails; clear removes both keys.
 */
package storage.cache

import android.content.Context
import android.content.SharedPreferences
import app.extensions.logErrorForObject
import com.google.gson.Gson
import java.util.Date

abstract class PrefsCache<T>(
    context: Context,
    private val modelClass: Class<T>
) : CacheStore<T> {

    private var prefs: SharedPreferences = context.getSharedPreferences(getPrefsName(),
        Context.MODE_PRIVATE)

    private val gson = Gson()

    open fun getPrefsName(): String = javaClass.simpleName

    override suspend fun get(): T? {
        var result: T? = null
        try {
            val data = prefs.getString(DATA_NAME, null)
            result = gson.fromJson(data, modelClass)
        } catch (e: Exception) {
            logErrorForObject(e, this, "get")
        }
        return result
    }

    open suspend fun save(data: T) {
        gson.toJson(data)
            .let { prefs.edit().putString(DATA_NAME, it).apply() }
        // The stored value is the write time in milliseconds, so getExpiresAt returns that moment,
        // or 0 before any save.
        setExpiresAt(Date().time)
    }

    override suspend fun clear() {
        prefs.edit().clear().apply()
    }

    override fun getExpiresAt(): Long {
        return prefs.getLong(EXPIRES_AT, 0)
    }

    open fun setExpiresAt(time: Long) {
        prefs.edit().putLong(EXPIRES_AT, time).apply()
    }

    companion object {

        const val DATA_NAME = "data_name"
        const val EXPIRES_AT = "expires_at"

    }

}
