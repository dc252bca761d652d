/*
 * Masks credentials in log text with a fixed chain of regex substitutions. Each substitution
 * replaces the value of one known JSON field or form parameter with the mask. Access tokens are
 * not blanked: they are swapped for their decoded payload, pretty-printed through the shared Gson
 * instance, so the log keeps what the token contains. Callers invoke the instance like a function.
 * The single-field redact methods are also public, and each returns a new string that equals the
 * input when nothing matches.
 */
package app.companion

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

class CredentialRedactor {
    private val mask = "XXX"
    /**
     * The JSON patterns match only one space after the colon, and they end the value at the first
     * quote that follows.
     */
    private val customerUsernamePattern =
        Regex("\"customerUsername\": \"(.+?)\"")
    private val customerPasswordPattern =
        Regex("\"customerPassword\": \"(.+?)\"")
    private val apiPwPattern = Regex("\"apiPw\": \"(.+?)\"")
    private val apiUserPattern =
        Regex("\"apiUser\": \"(.+?)\"")
    private val passwordPattern =
        Regex("\"password\": \"(.+?)\"")
    private val accessJwtPattern =
        Regex("\"accessJwt\": \"(.+?)\"")
    private val refreshJwtPattern =
        Regex("\"refreshJwt\": \"(.+?)\"")
    private val accessTokenPattern =
        Regex("\"access_token\": \"(.+?)\"")
    private val refreshTokenPattern =
        Regex("\"refresh_token\": \"(.+?)\"")
    /**
     * Matches form-encoded bodies such as username=a&password=b&user_type=..., masks both values
     * and keeps user_type as the anchor.
     */
    private val idamPattern =
        Regex("username=(.+?)&password=(.+?)&user_type")
    /**
     * Only letters and digits are consumed, so the secret ends at the first other character, such
     * as '&'.
     */
    private val clientSecretPattern =
        Regex("client_secret=[0-9a-zA-Z]+")
    private val gson: Gson = GsonBuilder().setPrettyPrinting().create()
    private val jsonParser = JsonParser()
    private val tokenDecoder = PkceHelper()

    private fun redactTokens(text: String): String {
        var rtext = text
        // escapeReplacement stops any '$' or '\' in the decoded payload from being read as a group
        // reference.
        var m = accessJwtPattern.find(rtext)
        if (m != null) {
            rtext =
                accessJwtPattern.replace(
                    rtext,
                    Regex.escapeReplacement("\"accessJwt\": \"" + redactIdamToken(m.groupValues[1]) + "\""),
                )
        }
        m = accessTokenPattern.find(rtext)
        if (m != null) {
            rtext =
                accessTokenPattern.replace(
                    rtext,
                    Regex.escapeReplacement("\"access_token\": \"" + redactAccessToken(m.groupValues[1]) + "\""),
                )
        }
        // Refresh tokens are masked outright, not decoded.
        rtext = refreshJwtPattern.replace(rtext, "\"refreshJwt\": \"" + mask + "\"")
        rtext = refreshTokenPattern.replace(rtext, "\"refresh_token\": \"" + mask + "\"")
        return rtext
    }

    /**
     * Every payload line after the first is indented by two tabs, so the multi-line JSON nests
     * under its log line.
     */
    private fun redactPayload(text: String): String =
        "...has been redacted. IDAM token payload: " + formatJson(text).replace("\n", "\n\t\t")

    private fun redactIdamToken(token: String): String = redactPayload(JwtDecoder(tokenDecoder).extractPayload(token))

    /**
     * Field patterns run first, then the token rewrite, then the form and client-secret patterns.
     * Each step receives the output of the step before it.
     */
    operator fun invoke(text: String): String {
        return redactClientSecret(
            redactPassword(
                redactIdamCredentials(
                    redactTokens(
                        redactApiPw(
                            redactApiUser(
                                redactCustomerPassword(redactCustomerUsername(text)),
                            ),
                        ),
                    ),
                ),
            ),
        )
    }

    fun redactIdamCredentials(text: String): String =
        idamPattern.replace(text, "username=" + mask + "&password=" + mask + "&user_type")

    fun formatJson(text: String): String {
        var text = text
        // Only text starting with '{' or '[' is parsed. Any parse failure is swallowed and the
        // input is returned unchanged, so non-JSON payloads pass through as they are.
        if (text.startsWith("{") || text.startsWith("[")) {
            try {
                text = gson.toJson(jsonParser.parse(text))
            } catch (ignored: Exception) {
            }
        }
        return text
    }

    fun redactAccessToken(token: String): String {
        return redactPayload(JwtDecoder(tokenDecoder).extractPayload(token))
    }

    fun redactApiPw(text: String): String {
        return apiPwPattern.replace(text, "\"apiPw\": \"" + mask + "\"")
    }

    fun redactApiUser(text: String): String {
        return apiUserPattern.replace(text, "\"apiUser\": \"" + mask + "\"")
    }

    fun redactCustomerPassword(text: String): String {
        return customerPasswordPattern.replace(text, "\"customerPassword\": \"" + mask + "\"")
    }

    fun redactCustomerUsername(text: String): String {
        return customerUsernamePattern.replace(text, "\"customerUsername\": \"" + mask + "\"")
    }

    fun redactClientSecret(text: String): String {
        return clientSecretPattern.replace(text, "client_secret=" + mask)
    }

    fun redactPassword(text: String): String {
        return passwordPattern.replace(text, "\"password\": \"" + mask + "\"")
    }

    fun getMask(): String {
        return mask
    }
}
