package app.push

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.pushregistration.PushRegistrationBody
import ei.a
import ei.b
import ei.i_2
import ei.k_2
import ei.o_2
import ei.t_2

interface PushRegistrationApi {

    /**
     * Both calls carry the same RequestTag, which differs from the request path.
     */
    @b("/companion-push-registration/v1/subscription")
    @k_2("Content-Type: application/json")
    @RequestTag("/registration/v1/subscription")
    suspend fun fetchPushSubscription(@i_2("Authorization") token: String, @t_2("deviceUuid") uuid: String): ApiResult<Unit?>

    @o_2("/companion-push-registration/v1/subscription")
    @k_2("Content-Type: application/json")
    @RequestTag("/registration/v1/subscription")
    suspend fun registerPushSubscription(@i_2("Authorization") token: String, @a body: PushRegistrationBody): ApiResult<Unit?>

}
