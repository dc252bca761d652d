/*
 * Decodes URL-safe, unpadded Base64 and generates PKCE verifier and challenge pairs.
 */
package app.companion

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom

class PkceHelper {
    fun decodeBase64(string: String): String {
        return String(
            Base64.decode(string, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE),
            Charset.defaultCharset()
        )
    }

    // Returns the PKCE code verifier and its SHA-256 code challenge.
    fun createPkceChallenge(): Pair<String, String> {
        // 32 random bytes encode to a 43-character verifier, within PKCE's 43 to 128 range; the
        // challenge is the Base64 of the SHA-256 digest of its ASCII bytes, the S256 method.
        val verifierBytes = ByteArray(32).apply { SecureRandom().nextBytes(this) }
        val codeVerifier = Base64.encodeToString(
            verifierBytes,
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
        val codeChallenge = Base64.encodeToString(
            MessageDigest.getInstance("SHA-256")
                .digest(codeVerifier.toByteArray(charset("US-ASCII"))),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
        return codeVerifier to codeChallenge
    }
}
