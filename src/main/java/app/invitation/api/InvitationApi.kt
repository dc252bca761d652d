/*
 * Retrofit contract for the invitation service: each suspend method POSTs a JSON body to a
 * companion-inviteme path with a caller-supplied Authorization header and returns an ApiResult of
 * the matching response model. Each RequestTag value is its POST path without the "companion-"
 * prefix.
 */
package app.invitation.api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.allowance.models.ActivationRequest
import com.pelratro.app.companion.data.services.allowance.models.ActivationResponse
import com.pelratro.app.companion.data.services.allowance.models.InvitationRequest
import com.pelratro.app.companion.data.services.allowance.models.InvitationResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface InvitationApi {

    /**
     * The token is sent verbatim as the Authorization header value, so any scheme prefix must
     * already be in the string.
     */
    @POST("/companion-inviteme/v1/generate-invite")
    @Headers("Content-Type: application/json")
    @RequestTag("/inviteme/v1/generate-invite")
    suspend fun generateInvite(
        @Header("Authorization") token: String,
        @Body body: InvitationRequest
    ): ApiResult<InvitationResponse>

    @POST("/companion-inviteme/v1/activate")
    @Headers("Content-Type: application/json")
    @RequestTag("/inviteme/v1/activate")
    suspend fun activate(
        @Header("Authorization") token: String,
        @Body body: ActivationRequest
    ): ApiResult<ActivationResponse>

    /**
     * Same path, headers, tag, parameters and return type as activate, so both methods send an
     * identical request.
     */
    @POST("/companion-inviteme/v1/activate")
    @Headers("Content-Type: application/json")
    @RequestTag("/inviteme/v1/activate")
    suspend fun activateLegacy(
        @Header("Authorization") token: String,
        @Body body: ActivationRequest
    ): ApiResult<ActivationResponse>
}
