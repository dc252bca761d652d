/*
 * Declares two suspend Retrofit calls, each sending a form-encoded POST and wrapping the reply in
 * ApiResult. One sends grant, client, realm and user credentials to the access-token endpoint and
 * yields an AuthToken. The other sends an email with user type, country, locale and success and
 * expiration URLs to the reset-password endpoint and yields an IdamResponse.
 */
package app.auth.api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.oauth.model.IdamResponse
import com.pelratro.app.companion.utils.data.AuthToken
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthApi {

    @FormUrlEncoded
    @POST("authorize/api/oauth2/access_token")
    @RequestTag("/authorize/api/oauth2/access_token")
    suspend fun fetchAccessToken(
        @Field("grant_type") grantType: String?,
        @Field("client_id") clientId: String?,
        @Field("client_secret") clientSecret: String?,
        @Field("realm_id") realmId: String?,
        @Field("username") username: String?,
        @Field("password") pw: String?,
        @Field("user_type") userType: String?
    ): ApiResult<AuthToken>

    /**
     * The leading slash makes this path resolve from the host root, not under the base URL's path.
     * Each request also carries a fixed Csrf-token header value.
     */
    @FormUrlEncoded
    @POST("/web/v2/reset-password")
    @RequestTag("/web/v2/reset-password")
    @Headers("Csrf-token: nocheck")
    suspend fun resetPassword(
        @Field("email") email: String,
        @Field("userType") userType: String,
        @Field("countryCode") countryCode: String,
        @Field("localeId") localeId: String,
        @Field("successUrl") successUrl: String,
        @Field("expirationUrl") expirationUrl: String
    ): ApiResult<IdamResponse>
}
