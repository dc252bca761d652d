package api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import ei.a
import ei.i_2
import ei.o_2
import app.auth.e0_2

/**
 * The RequestTag value repeats the o_2 path, so keep both in step when the version changes.
 */
interface EmailValidationApi {
    @RequestTag("/email-validation-api/v2.3/email-validation")
    @o_2("/email-validation-api/v2.3/email-validation")
    suspend fun validateEmails(
        @i_2("Authorization") token: String,
        @a emails: Array<String>
    ): ApiResult<e0_2>

}
