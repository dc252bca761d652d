/*
 * Declares Retrofit calls for the sign-up flow: creating a person, updating identity data and
 * checking whether a person can register. None of them takes an Authorization parameter. Two
 * return ApiResult<Unit>, so their success shows only in the kind of result.
 */
package api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.signup.models.PersonIdentityRequestData
import com.pelratro.app.companion.data.services.signup.models.PersonSignUpRequestData
import com.pelratro.app.companion.data.services.signup.models.PersonSignUpResponseData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SignUpApi {

    /**
     * These paths have no leading slash, so Retrofit resolves them against the base URL's path
     * rather than its host root.
     */
    @POST("signup/api/v1/{country}/person")
    @RequestTag("signup/api/v1/{country}/person")
    @Headers(
        "X-API-Consumer: M.COMPANION"
    )
    suspend fun signUpPerson(
        @Path("country") country: String,
        @Body credentials: PersonSignUpRequestData
    ): ApiResult<PersonSignUpResponseData>

    @RequestTag("/signup/api/v1/{country}/person-identity")
    @Headers("X-API-Consumer: M.COMPANION")
    @POST("signup/api/v1/{country}/person-identity")
    suspend fun updatePersonIdentity(
        @Path("country") country: String,
        @Body identity: PersonIdentityRequestData,
    ): ApiResult<Unit>


    /**
     * Retrofit leaves out any query parameter whose value is null, so the three optional fields
     * can be omitted.
     */
    @RequestTag("/signup/api/v1/{country}/registrable-person")
    @GET("signup/api/v1/{country}/registrable-person")
    @Headers("X-API-Consumer: M.COMPANION")
    suspend fun checkRegistrablePerson(
        @Path("country") country: String,
        @Query("cardNumber") cardNumber: String,
        @Query("legalIdentifier") legalIdentifier: String?,
        @Query("fullName") fullName: String?,
        @Query("companyName") companyName: String?
    ): ApiResult<Unit>

}
