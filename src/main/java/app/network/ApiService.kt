/*
 * Declares two suspending Retrofit calls on the same card photo path. GET returns the photo as a
 * raw body, and POST sends a multipart photo. Both pass the Authorization header value as given
 * and wrap the reply in ApiResult.
 */
package app.network

import com.pelratro.app.companion.data.api.ApiResult
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The card photo service, as PriteRixPhotoRepository and UserManagerCompanion call it.
 */
interface ApiService {
    @GET("companion-card/v1/cards/{cardNumber}/photo")
    suspend fun getPhoto(
        @Header("Authorization") bearerToken: String,
        @Path("cardNumber") businessCardGuid: String,
    ): ApiResult<ResponseBody>

    @POST("companion-card/v1/cards/{cardNumber}/photo")
    suspend fun uploadCardPhoto(
        @Header("Authorization") tokenValue: String,
        @Path("cardNumber") cardNumber: String,
        @Body photo: MultipartBody,
    ): ApiResult<ResponseBody>
}
