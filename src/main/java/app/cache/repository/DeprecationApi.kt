/*
 * Declares the Retrofit endpoint that fetches a deprecation notice as JSON for one build channel
 * and country code.
 */
package app.cache.repository

import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.database.room.model.depricationnotice.RoomDeprecationNoticeEntity
import retrofit2.http.GET
import retrofit2.http.Path

interface DeprecationApi {
    @GET("0901124-09011337-status/deprecation/android/{buildType}/{countryCode}.json")
    suspend fun fetchNotice(
        @Path("buildType") buildType: String,
        @Path("countryCode") countryCode: String,
    ): ApiResult<RoomDeprecationNoticeEntity>

    /**
     * Each constant's value is the path segment substituted for buildType.
     */
    enum class BuildChannel(val value: String) {
        NIGHTLY("nightly"),
        BETA("beta"),
        RELEASE("release"),
    }
}
