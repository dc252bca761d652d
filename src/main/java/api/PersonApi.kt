package api

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.signup.models.AccountStatusResponseBody
import com.pelratro.app.companion.data.services.signup.models.CardToBeAddedResponse
import com.pelratro.app.companion.data.services.signup.models.PersonSignUpNameBody
import ei.a
import ei.f_2
import ei.i_2
import ei.k_2
import ei.o_2
import ei.p_2
import ei.s_2
import ei.t_2
import app.auth.e0_2
import app.auth.y_2

/**
 * Every call sends the same X-API-Consumer value and takes the token as its first parameter.
 */
interface PersonApi {
    /**
     * The tag fixes the country segment as de, while the path fills it from country. The same
     * holds for every call below.
     */
    @RequestTag("/personal/api/v1/de/person")
    @p_2("/personal/api/v1/{country}/person")
    @k_2("X-API-Consumer: M.COMPANION")
    suspend fun putPersonName(
        @i_2("Authorization") token: String,
        @s_2("country") country: String,
        @a personSignUpNameBody: PersonSignUpNameBody
    ): ApiResult<Any?>

    /**
     * This call returns ai.s_2<e0_2> rather than ApiResult like the other calls.
     */
    @RequestTag("/register/api/v1/de/add-cards")
    @o_2("/register/api/v1/{country}/add-cards")
    @k_2("X-API-Consumer: M.COMPANION")
    suspend fun addCards(
        @i_2("Authorization") token: String,
        @s_2("country") country: String,
        @a body: y_2
    ): ai.s_2<e0_2>
    @RequestTag("/register/api/v1/de/cards-to-be-added")
    @f_2("/register/api/v1/{country}/cards-to-be-added")
    @k_2("X-API-Consumer: M.COMPANION")
    suspend fun getCardToBeAdded(
        @i_2("Authorization") token: String,
        @s_2("country") country: String,
        @t_2("cardNumber") cardNumber: String
    ): ApiResult<CardToBeAddedResponse>

    @RequestTag("/personal/api/v1/de/account-flyout-data/status")
    @f_2("/personal/api/v1/{country}/account-flyout-data/status")
    @k_2("X-API-Consumer: M.COMPANION")
    suspend fun getAccountStatus(
        @i_2("Authorization") token: String,
        @s_2("country") country: String
    ): ApiResult<AccountStatusResponseBody>

}
