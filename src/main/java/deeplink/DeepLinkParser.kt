package deeplink

import android.os.Bundle

/**
 * Reads where an opened push message points, from the extras PushNotificationBuilder puts on the
 * intent it starts (the topic, and a detail under "URL"), into one [Link].
 */
object DeepLinkParser {

    sealed class Link {
        object Home : Link()
        object NotificationHome : Link()
        object Promotion : Link()
        object PriteRix : Link()
        object Kickback : Link()
        data class Feature(val topic: String, val detail: String?) : Link()
        data class Message(val message: String?) : Link()
    }

    /** Null when the extras carry no push topic. */
    fun parse(extras: Bundle?): Link? {
        val topic = extras?.getString(TOPIC_KEY) ?: return null
        val detail = extras.getString(DETAIL_KEY)?.takeIf { it.isNotBlank() }
        return when (topic) {
            "home-screen" -> Link.NotificationHome
            "promotions" -> Link.Promotion
            "metro-card" -> Link.PriteRix
            "kickback" -> Link.Kickback
            "none" -> if (detail == null) Link.Home else Link.Message(detail)
            else -> Link.Feature(topic, detail)
        }
    }

    private const val TOPIC_KEY = "notificationTopicExtraKey"
    private const val DETAIL_KEY = "URL"
}
