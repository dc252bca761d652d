/*
 * Prefixes the receiver with "Bearer " to form an Authorization header value.
 */
package app.companion

fun String.toBearerHeader(): String {
    return "Bearer $this"
}
