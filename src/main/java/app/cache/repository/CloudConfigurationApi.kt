package app.cache.repository

import com.pelratro.app.companion.data.api.ApiResult
import ei.f_2
import ei.s_2
import ei.w_2
import app.auth.e0_2

interface CloudConfigurationApi {
    @w_2
    @f_2("android/{versionName}/{buildType}/{countryCode}.json")
    suspend fun fetchCountryConfiguration(@s_2("versionName") versionName: String, @s_2("buildType") buildType: String, @s_2("countryCode") countryCode: String): ApiResult<e0_2?>

    /**
     * The metadata response is a flat string map, one entry per key.
     */
    @f_2("android/{versionName}/{buildType}/metadata.json")
    suspend fun fetchMetadata(@s_2("versionName") versionName: String, @s_2("buildType") buildType: String): ApiResult<Map<String, String>>

    /**
     * Each value is used directly as the buildType path segment.
     */
    enum class BuildType(val value: String) {
        NIGHTLY("nightly"),
        BETA("beta"),
        RELEASE("release")
    }
}
