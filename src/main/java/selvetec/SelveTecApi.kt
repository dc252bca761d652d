/*
 * Declares Retrofit calls for reading, adding and removing push-category subscriptions. All three
 * use one path and differ only by HTTP method, and each sends the token unchanged as the
 * Authorization header.
 */
package selvetec

import okhttp3.ResponseBody
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.pushnotificationsetting.model.SelveTec
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HTTP
import retrofit2.http.POST

interface SelveTecApi {

    @POST("/companion-push-registration/v1/pushCategories/subscription/companion-app")
    @RequestTag("/registration/v1/pushCategories/subscription")
    suspend fun subscribe(
        @Header("Authorization") token: String,
        @Body categories: List<String>
    ): ApiResult<ResponseBody?>

    @GET("/companion-push-registration/v1/pushCategories/subscription/companion-app")
    @RequestTag("/registration/v1/pushCategories/subscription")
    suspend fun getPreferences(
        @Header("Authorization") token: String,
    ): ApiResult<SelveTec>

    /**
     * Retrofit's DELETE annotation cannot carry a request body, so the generic HTTP annotation
     * with hasBody set is used to send the category list.
     */
    @HTTP(method = "DELETE", path = "/companion-push-registration/v1/pushCategories/subscription/companion-app", hasBody = true)
    @RequestTag("/registration/v1/pushCategories/subscription")
    suspend fun unsubscribe(
        @Header("Authorization") token: String,
        @Body categories: List<String>
    ): ApiResult<ResponseBody?>

}
