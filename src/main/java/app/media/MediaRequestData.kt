/*
 * Bundles the three arguments refresh passes to MediaService.fetchMedia; header and customer
 * number may be null.
 */
package app.media

data class MediaRequestData(
    val header: String?,
    val country: String,
    val customerNumber: String?
)
