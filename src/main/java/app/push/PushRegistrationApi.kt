package app.push

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.pushregistration.PushRegistrationBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface PushRegistrationApi {

    /**
     * Sends a DELETE to the subscription path with the device UUID as a query parameter and no
     * body.
     */
    @DELETE("/companion-push-registration/v1/subscription")
    @Headers("Content-Type: application/json")
    @RequestTag("/registration/v1/subscription")
    suspend fun fetchPushSubscription(@Header("Authorization") token: String, @Query("deviceUuid") uuid: String): ApiResult<Unit?>

    /**
     * Both calls are suspend functions and take the Authorization header per call. Each returns an
     * ApiResult wrapping a nullable Unit, so callers check the outcome rather than read a payload.
     */
    @POST("/companion-push-registration/v1/subscription")
    @Headers("Content-Type: application/json")
    @RequestTag("/registration/v1/subscription")
    suspend fun registerPushSubscription(@Header("Authorization") token: String, @Body body: PushRegistrationBody): ApiResult<Unit?>

}
