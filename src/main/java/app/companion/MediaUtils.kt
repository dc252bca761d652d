package app.companion

import android.graphics.drawable.Drawable
import app.directions.MediaItem
import app.extensions.isOnOrAfterToday
import app.extensions.isOnOrBeforeToday
import app.extensions.orFalse
import com.bumptech.glide.RequestManager
import com.pelratro.app.companion.data.services.media.models.Media
import java.util.Date
import java.util.concurrent.Future
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaUtils {

    /**
     * A null media or banner list yields an empty list. Banners without an image are dropped
     * before the visibility check, so the empty fallback for the image is never used.
     */
    fun getVisibleBannerItems(media: Media?): List<MediaItem> =
        media
            ?.banners
            ?.filter { it.image != null }
            ?.filter { isVisibleNow(it.visibleFrom(), it.visibleUntil()) }
            ?.map { MediaItem(it.id.orEmpty(), it.image.orEmpty(), it) }
            .orEmpty()

    fun getVisibleCouponItems(media: Media?): List<MediaItem> =
        media
            ?.coupons
            ?.filter { it.image != null }
            ?.filter { isVisibleNow(it.visibleFrom(), it.visibleUntil()) }
            ?.map { MediaItem(it.id.orEmpty(), it.image.orEmpty(), it) }
            .orEmpty()

    fun getVisiblePersonalizedCouponItems(media: Media?): List<MediaItem> =
        media
            ?.personalizedCoupons
            ?.filter { it.image != null }
            ?.filter { isVisibleNow(it.visibleFrom(), it.visibleUntil()) }
            ?.map { MediaItem(it.id.orEmpty(), it.image.orEmpty(), it) }
            .orEmpty()

    /**
     * For a given [RequestManager] instance, tries to load all image urls from the passed
     * parameter until it reaches a non null image result. Returns immediately afterwards.
     *
     * @param requestManager the glide [RequestManager] instance
     * @param couponsAndBanners list of [MediaItem] objects pointing to retrieve display image data for
     *
     * @return true if at least one image was successfully loaded, false otherwise
     */
    suspend fun isAtLeastOneImageLoaded(
        requestManager: RequestManager,
        couponsAndBanners: List<MediaItem>,
    ): Boolean = withContext(Dispatchers.IO) {
        // Stays false for an empty list or when every load fails.
        var result = false

        for (media in couponsAndBanners) {
            // Only coupons and banners are loaded. Any other media kind is skipped.
            if (media.media !is Media.Coupon && media.media !is Media.Banner) continue

            val future: Future<Drawable> = requestManager.load(media.imageUrl)
                .listener(ImageLoadListener())
                .submit()

            val loadedDrawable: Drawable? = try {
                // get() blocks until the request finishes, which is why the loop runs on the IO
                // dispatcher. Images load one at a time.
                future.get() // will throw exception on error
            } catch (e: Exception) {
                null
            }

            if (loadedDrawable != null) {
                result = true
                break
            }
        }

        result
    }


    /**
     * A missing bound on either side makes the item visible. With both bounds set, today must lie
     * between them, inclusive.
     */
    private fun isVisibleNow(visibleFrom: Date?, visibleUntil: Date?): Boolean {
        return visibleFrom == null ||
            visibleUntil == null ||
            (visibleFrom.isOnOrBeforeToday().orFalse() &&
                visibleUntil.isOnOrAfterToday().orFalse())
    }

}
