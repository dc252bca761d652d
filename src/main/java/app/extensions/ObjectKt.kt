/*
 * Serializes any object with the shared lenient Gson held by JsonConverter.
 */
package app.extensions

fun Any.toJson(): String {
    return JsonConverter.toJson(this)
}
