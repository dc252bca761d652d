/*
 * Holds a token response that Gson fills from snake_case JSON keys, and is Serializable so it can
 * travel through Java serialization, such as in intent extras.
 */
package com.pelratro.app.companion.utils.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar

class AuthToken : Serializable {

    @SerializedName("token_type")
    var tokenType: String? = null

    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null

    @SerializedName("native_sso_token")
    var nativeSsoToken: String? = null

    @SerializedName("expires_in")
    var expiresIn: Int? = null

    @SerializedName("heimdall_expiration_date")
    var heimdallExpirationDate: Calendar? = null

    /**
     * Two tokens are equal when access token and token type match, even if refresh token, expiry
     * or other fields differ; two nulls in a field count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AuthToken) return false

        if (accessToken != other.accessToken || tokenType != other.tokenType) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same fields that equals compares; a null field hashes as 0.
        var result = tokenType?.hashCode() ?: 0
        result = 31 * result + (accessToken?.hashCode() ?: 0)
        return result
    }

}
