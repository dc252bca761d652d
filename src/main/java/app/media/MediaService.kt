/*
 * Retrofit interface for one GET request: country fills the path segment, header goes out as
 * Authorization and customer as a query parameter, and Retrofit leaves out a null header or query
 * value.
 */
package app.media

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.api.RequestTag
import com.pelratro.app.companion.data.services.media.models.Media
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface MediaService {
    @RequestTag("/companion-media-provider/v1/{country}/media")
    @GET("/companion-media-provider/v1/{country}/media")
    suspend fun fetchMedia(
        @Header("Authorization") header: String?,
        @Path("country") country: String,
        @Query("customer") customer: String?
    ): ApiResult<Media>
}
