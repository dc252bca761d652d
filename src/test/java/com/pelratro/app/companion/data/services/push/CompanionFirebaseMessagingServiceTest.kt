/*
 * Builds the messaging service with Robolectric and passes a data-only RemoteMessage straight to
 * onMessageReceived. It then reads the notification back from the shadow NotificationManager,
 * checking that the title and text come from the notificationTitle and notificationMessage keys.
 */
package com.pelratro.app.companion.data.services.push

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.pelratro.app.companion.KoinRobolectricTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 2.12: a push handed in by Firebase is shown as a notification. */
class CompanionFirebaseMessagingServiceTest : KoinRobolectricTest() {

    @Test
    fun aReceivedPushIsShown() {
        val service = Robolectric.buildService(CompanionFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm").setData(
                mapOf("notificationTitle" to "New invoice", "notificationMessage" to "Your invoice is ready", "notificationTopic" to "invoices")
            ).build()
        )
        // The notification is checked right after the call without idling the looper, so the
        // service must post it synchronously.
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails on zero or several notifications, so the message must post exactly one.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("New invoice", shadowOf(shown).contentTitle.toString())
        assertEquals("Your invoice is ready", shadowOf(shown).contentText.toString())
    }
}
