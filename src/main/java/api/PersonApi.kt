/*
 * Declares Retrofit calls for person and card-registration requests, each sending a fixed consumer
 * header, the caller's Authorization value and a country path segment. Most calls wrap results in
 * ApiResult, but addCards returns the plain Retrofit Response, so its callers must check the
 * status and error body themselves.
 */
package api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.signup.models.AccountStatusResponseBody
import com.pelratro.app.companion.data.services.signup.models.CardToBeAddedResponse
import com.pelratro.app.companion.data.services.signup.models.PersonSignUpNameBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.ResponseBody
import okhttp3.RequestBody

interface PersonApi {
    /**
     * The request tag is a fixed string, while the country segment of the path is filled from the
     * country argument at call time.
     */
    @RequestTag("/personal/api/v1/de/person")
    @PUT("/personal/api/v1/{country}/person")
    @Headers("X-API-Consumer: M.COMPANION")
    suspend fun putPersonName(
        @Header("Authorization") token: String,
        @Path("country") country: String,
        @Body personSignUpNameBody: PersonSignUpNameBody
    ): ApiResult<Any?>

    /**
     * This call returns retrofit2.Response<ResponseBody> rather than ApiResult like the other calls.
     */
    @RequestTag("/register/api/v1/de/add-cards")
    @POST("/register/api/v1/{country}/add-cards")
    @Headers("X-API-Consumer: M.COMPANION")
    suspend fun addCards(
        @Header("Authorization") token: String,
        @Path("country") country: String,
        @Body body: RequestBody
    ): retrofit2.Response<ResponseBody>
    /**
     * The card number is sent as a URL query parameter, so Retrofit URL-encodes it.
     */
    @RequestTag("/register/api/v1/de/cards-to-be-added")
    @GET("/register/api/v1/{country}/cards-to-be-added")
    @Headers("X-API-Consumer: M.COMPANION")
    suspend fun getCardToBeAdded(
        @Header("Authorization") token: String,
        @Path("country") country: String,
        @Query("cardNumber") cardNumber: String
    ): ApiResult<CardToBeAddedResponse>

    /**
     * Takes no body or query, so only the token and country shape the request.
     */
    @RequestTag("/personal/api/v1/de/account-flyout-data/status")
    @GET("/personal/api/v1/{country}/account-flyout-data/status")
    @Headers("X-API-Consumer: M.COMPANION")
    suspend fun getAccountStatus(
        @Header("Authorization") token: String,
        @Path("country") country: String
    ): ApiResult<AccountStatusResponseBody>

}
