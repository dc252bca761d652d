/*
 * Declares the Retrofit endpoints for per-country configuration JSON and its metadata map, both
 * keyed by version name and build type path segments, plus the remote build channel names used in
 * those paths.
 */
package app.cache.repository

import com.pelratro.app.companion.data.api.ApiResult
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming
import okhttp3.ResponseBody

interface CloudConfigurationApi {
    /**
     * The body is streamed instead of buffered, so the caller can write it straight to a file.
     */
    @Streaming
    @GET("android/{versionName}/{buildType}/{countryCode}.json")
    suspend fun fetchCountryConfiguration(@Path("versionName") versionName: String, @Path("buildType") buildType: String, @Path("countryCode") countryCode: String): ApiResult<ResponseBody?>

    @GET("android/{versionName}/{buildType}/metadata.json")
    suspend fun fetchMetadata(@Path("versionName") versionName: String, @Path("buildType") buildType: String): ApiResult<Map<String, String>>

    enum class BuildType(val value: String) {
        NIGHTLY("nightly"),
        BETA("beta"),
        RELEASE("release")
    }
}
