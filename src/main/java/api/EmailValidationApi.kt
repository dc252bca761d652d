/*
 * Declares a Retrofit call that posts a batch of email addresses for validation and returns the
 * raw response body.
 */
package api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import okhttp3.ResponseBody

interface EmailValidationApi {
    /**
     * The caller passes the full Authorization header value.
     */
    @RequestTag("/email-validation-api/v2.3/email-validation")
    @POST("/email-validation-api/v2.3/email-validation")
    suspend fun validateEmails(
        @Header("Authorization") token: String,
        @Body emails: Array<String>
    ): ApiResult<ResponseBody>

}
