/*
 * Keeps one deprecation notice in an expiring cache backed by DeprecationStorage, with a one-day
 * maximum age. Refresh picks the channel and country code, calls DeprecationApi, then writes a
 * successful body to the cache and storage.
 */
package app.cache.repository

import app.base.ExpiringCache
import app.companion.AppBuildConfig
import app.storage.DeprecationStorage
import app.user.CountryManager
import com.pelratro.app.companion.data.api.getBodyUnchecked
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.database.room.model.depricationnotice.RoomDeprecationNoticeEntity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.concurrent.TimeUnit

class DeprecationRepository(
    private val storage: DeprecationStorage,
) : ExpiringCache<Unit, RoomDeprecationNoticeEntity>(storage), KoinComponent {

    /**
     * Koin lookups wait until first access, so these bindings are needed only once refresh runs.
     */
    private val config by lazy { get<CountryManager>() }

    private val api by lazy { get<DeprecationApi>() }

    private val buildInfo by lazy { get<AppBuildConfig>() }

    init {
        setMaxAge(TimeUnit.DAYS, 1)
    }

    /**
     * Recomputed on each access; DEBUG builds share the nightly notice and STAGING builds request
     * the release one.
     */
    private val resolveChannel: DeprecationApi.BuildChannel
        get() = when (buildInfo.buildType) {
            AppBuildConfig.BuildType.DEBUG,
            AppBuildConfig.BuildType.NIGHTLY,
            -> DeprecationApi.BuildChannel.NIGHTLY
            AppBuildConfig.BuildType.BETA -> DeprecationApi.BuildChannel.BETA
            AppBuildConfig.BuildType.STAGING,
            AppBuildConfig.BuildType.RELEASE,
            -> DeprecationApi.BuildChannel.RELEASE
        }

    override suspend fun refresh(args: Unit): Result<RoomDeprecationNoticeEntity> {
        val result = api.fetchNotice(
            buildType = resolveChannel.value,
            countryCode = config.getLanguageCode(),
        )

        // A failed call without an error object still returns a failure, using a bare Exception.
        if (!result.isSuccess) {
            return Result.failure(result.getErrorOrNull() ?: Exception())
        }

        // A successful response with a null body is also a failure.
        val entity = result.getBodyUnchecked<RoomDeprecationNoticeEntity>()
            ?: return Result.failure(result.getErrorOrNull() ?: Exception())

        setValue(entity)
        storage.save(entity)
        storage.setExpiresAt(System.currentTimeMillis())

        return Result.success(entity)
    }
}
