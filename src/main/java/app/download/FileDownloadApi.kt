/*
 * Retrofit endpoints that take a full URL: one streams a file body, the other sends HEAD to probe
 * it without downloading.
 */
package app.download

import com.pelratro.app.companion.data.api.ApiResult
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Streaming
import retrofit2.http.Url
import okhttp3.ResponseBody

interface FileDownloadApi {
    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String): ApiResult<ResponseBody>

    @HEAD
    suspend fun checkFileExists(@Url url: String): ApiResult<Void>
}
