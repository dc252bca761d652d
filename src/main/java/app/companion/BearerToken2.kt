/*
 * Wraps a raw token with the "Bearer " prefix used in an Authorization header value.
 */
package app.companion

class BearerToken constructor(rawBearerToken: String) {
    @get:JvmName("token")
    val token: String = "Bearer $rawBearerToken"

    fun getToken(): String {
        return token
    }

    companion object {
        fun toBearerHeader(token: String): String = token.toBearerHeader()
    }
}
