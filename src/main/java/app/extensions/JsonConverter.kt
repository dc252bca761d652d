/*
 * Holds one lenient Gson instance that any caller can read but only this object can replace.
 */
package app.extensions

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object JsonConverter {
    var gson: Gson = GsonBuilder().setLenient()
        .create()
        private set

    fun toJson(any: Any): String {
        return gson.toJson(any)
    }
}
