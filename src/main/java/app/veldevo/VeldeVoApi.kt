/*
 * Declares a single Retrofit GET whose whole address is supplied per call, returning the parsed
 * body wrapped in ApiResult.
 */
package app.veldevo

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.services.veldeVo.model.VeldeVoResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface VeldeVoApi {

    @GET
    suspend fun fetchFeatureIntroductions(
        @Url
        url: String
    ): ApiResult<VeldeVoResponse>
}
