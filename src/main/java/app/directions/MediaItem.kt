/*
 * Value type pairing a media entry with its id and image URL.
 */
package app.directions

import com.pelratro.app.companion.data.services.media.models.Media

data class MediaItem(
        val id: String,
        val imageUrl: String,
        val media: Media.BaseMedia
)
