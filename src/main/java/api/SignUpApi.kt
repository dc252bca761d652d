package api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.signup.models.PersonIdentityRequestData
import com.pelratro.app.companion.data.services.signup.models.PersonSignUpRequestData
import com.pelratro.app.companion.data.services.signup.models.PersonSignUpResponseData
import ei.a
import ei.f_2
import ei.k_2
import ei.o_2
import ei.s_2
import ei.t_2

/**
 * These calls take no token, unlike PersonApi. Their tags keep the literal {country} placeholder
 * instead of fixing a country.
 */
interface SignUpApi {

    /**
     * Paths here have no leading slash. This tag lacks one too, while the two tags below start
     * with a slash.
     */
    @o_2("signup/api/v1/{country}/person")
    @RequestTag("signup/api/v1/{country}/person")
    @k_2(
        "X-API-Consumer: M.COMPANION"
    )
    suspend fun signUpPerson(
        @s_2("country") country: String,
        @a credentials: PersonSignUpRequestData
    ): ApiResult<PersonSignUpResponseData>

    @RequestTag("/signup/api/v1/{country}/person-identity")
    @k_2("X-API-Consumer: M.COMPANION")
    @o_2("signup/api/v1/{country}/person-identity")
    suspend fun updatePersonIdentity(
        @s_2("country") country: String,
        @a identity: PersonIdentityRequestData,
    ): ApiResult<Unit>


    /**
     * All four query values are non-null strings, so callers must pass a value for each.
     */
    @RequestTag("/signup/api/v1/{country}/registrable-person")
    @f_2("signup/api/v1/{country}/registrable-person")
    @k_2("X-API-Consumer: M.COMPANION")
    suspend fun checkRegistrablePerson(
        @s_2("country") country: String,
        @t_2("cardNumber") cardNumber: String,
        @t_2("legalIdentifier") legalIdentifier: String,
        @t_2("fullName") fullName: String,
        @t_2("companyName") companyName: String
    ): ApiResult<Unit>

}
