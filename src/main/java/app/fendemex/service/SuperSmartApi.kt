/*
 * Declares the Retrofit endpoints for validating and looking up SuperSmart orders. Each is a
 * suspending POST that carries an Authorization header and a request body, with the reply wrapped
 * in ApiResult.
 */
package app.fendemex.service

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.fendemex.models.supersmart.SuperSmartLookUpOrderRequestBody
import com.pelratro.app.companion.data.services.fendemex.models.supersmart.SuperSmartValidateRequestBody
import com.pelratro.app.companion.data.services.fendemex.models.supersmart.SuperSmartValidateResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SuperSmartApi {

    @RequestTag("/fendemex/supersmart/validate-order")
    @POST("/fendemex/supersmart/validate-order")
    suspend fun validateOrder(
        @Header("Authorization") authToken: String,
        @Body requestBody: SuperSmartValidateRequestBody,
    ): ApiResult<SuperSmartValidateResponseBody>

    /**
     * Decodes its reply into the same SuperSmartValidateResponseBody type as validateOrder, so
     * both replies share one response shape.
     */
    @RequestTag("/fendemex/supersmart/lookup-order")
    @POST("/fendemex/supersmart/lookup-order")
    suspend fun lookUpOrder(
        @Header("Authorization") authToken: String,
        @Body requestBody: SuperSmartLookUpOrderRequestBody,
    ): ApiResult<SuperSmartValidateResponseBody>
}
