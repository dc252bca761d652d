/*
 * Record of an article being shown, with its timestamp and a mutable sent flag.
 */
package app.tracking

data class PendingArticleShownItem(
    val id: String?,
    val timestamp: Long,
    var wasSent: Boolean
)
