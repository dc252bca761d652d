package app.storage

import android.content.Context
import com.pelratro.app.companion.data.services.media.models.Media
import storage.cache.PrefsCache

/**
 * Binds the generic PrefsCache to Media by passing Media::class.java as its type.
 */
class MediaStorage(context: Context) : PrefsCache<Media>(context, Media::class.java)
