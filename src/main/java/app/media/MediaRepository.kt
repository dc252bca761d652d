/*
 * Fetches the media payload through MediaService and keeps it in an ExpiringCache backed by
 * MediaStorage, with a one-hour maximum age set when the repository is built. On success, refresh
 * gives each coupon, banner and personalized coupon a new random id, updates the cached value,
 * saves it to storage and returns it. On failure nothing is cached or saved.
 */
package app.media

import app.base.ExpiringCache
import app.storage.MediaStorage
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.services.media.models.Media
import java.util.UUID
import java.util.concurrent.TimeUnit

class MediaRepository(
    private val service: MediaService,
    private val storage: MediaStorage
) : ExpiringCache<MediaRequestData, Media>(storage) {
    init {
        setMaxAge(TimeUnit.HOURS, 1)
    }

    override suspend fun refresh(args: MediaRequestData): Result<Media> {
        val result = service.fetchMedia(
            args.header,
            args.country,
            args.customerNumber
        )
        if (!result.isSuccess) {
            // A failed result that carries no error still ends as a failure, holding a generic
            // exception.
            return Result.failure(result.getErrorOrNull() ?: Exception("Error in: refresh"))
        } else {
            val media = result.getBodyOrThrow()
            // Every item gets a freshly generated local id
            media.coupons?.forEach {
                it.id = UUID.randomUUID().toString()
            }
            media.banners?.forEach {
                it.id = UUID.randomUUID().toString()
            }
            media.personalizedCoupons?.forEach {
                it.id = UUID.randomUUID().toString()
            }
            setValue(media)
            storage.save(media)
            return Result.success(media)
        }
    }

}
