/*
 * Checks how DeepLinkParser.parse turns a bundle of push extras into a Link: the
 * notificationTopicExtraKey topic selects the link, and the URL extra gives a feature's address or
 * a general message's text; with no topic or no bundle the result is null.
 */
package deeplink

import android.os.Bundle
import com.pelratro.app.companion.KoinRobolectricTest
import deeplink.DeepLinkParser.Link
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The extras a push message's intent carries (PushNotificationBuilder) name the screen to open. */
class DeepLinkParserTest : KoinRobolectricTest() {

    /**
     * The topic is always set; URL is added only when detail is given.
     */
    private fun push(topic: String, detail: String? = null) = Bundle().apply {
        putString("notificationTopicExtraKey", topic)
        detail?.let { putString("URL", it) }
    }

    @Test
    fun readsTheTopicOfAPushMessage() {
        assertEquals(Link.Kickback, DeepLinkParser.parse(push("kickback")))
        assertEquals(Link.PriteRix, DeepLinkParser.parse(push("metro-card")))
        assertEquals(Link.Feature("scan-go", "https://example.test/x"), DeepLinkParser.parse(push("scan-go", "https://example.test/x")))
    }

    @Test
    fun aGeneralPushShowsItsDetailOrOpensHome() {
        assertEquals(Link.Message("Store closed today"), DeepLinkParser.parse(push("none", "Store closed today")))
        // A blank detail gives Home instead of a Message.
        assertEquals(Link.Home, DeepLinkParser.parse(push("none", " ")))
    }

    @Test
    fun anIntentWithoutPushTopicIsNoLink() {
        assertNull(DeepLinkParser.parse(null))
        // A URL alone, without a topic, still gives null.
        assertNull(DeepLinkParser.parse(Bundle().apply { putString("URL", "https://example.test") }))
    }
}
