package app.auth.api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.oauth.model.IdamResponse
import com.pelratro.app.companion.utils.data.AuthToken
import ei.c_2
import ei.e_2
import ei.k_2
import ei.o_2

interface AuthApi {

    /**
     * The RequestTag value has a leading slash that this path does not.
     */
    @e_2
    @o_2("authorize/api/oauth2/access_token")
    @RequestTag("/authorize/api/oauth2/access_token")
    suspend fun fetchAccessToken(
        @c_2("grant_type") grantType: String,
        @c_2("client_id") clientId: String,
        @c_2("client_secret") clientSecret: String,
        @c_2("realm_id") realmId: String,
        @c_2("username") username: String,
        @c_2("password") pw: String,
        @c_2("user_type") userType: String
    ): ApiResult<AuthToken>

    /**
     * This path starts with a slash and its field keys are camelCase, unlike the snake_case keys
     * above. The header is fixed on every call.
     */
    @e_2
    @o_2("/web/v2/reset-password")
    @RequestTag("/web/v2/reset-password")
    @k_2("Csrf-token: nocheck")
    suspend fun resetPassword(
        @c_2("email") email: String,
        @c_2("userType") userType: String,
        @c_2("countryCode") countryCode: String,
        @c_2("localeId") localeId: String,
        @c_2("successUrl") successUrl: String,
        @c_2("expirationUrl") expirationUrl: String
    ): ApiResult<IdamResponse>
}
