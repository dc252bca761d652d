/*
 * Decodes a JWT's middle segment from URL-safe Base64 and maps its JSON to IdamPayload.
 */
package app.companion

import com.google.gson.Gson
import com.pelratro.app.companion.data.services.oauth.model.IdamPayload

internal class JwtDecoder(private val base64: PkceHelper) {

    private val gson = Gson()

    fun decodePayload(jwt: String): IdamPayload {
        val payload = extractPayload(jwt)
        return gson.fromJson(payload, IdamPayload::class.java)
    }

    fun extractPayload(jwt: String): String {
        // A token without a dot throws IndexOutOfBoundsException.
        val payloadEncoded = jwt.split(".")[1]
        return base64.decodeBase64(payloadEncoded)
    }
}
