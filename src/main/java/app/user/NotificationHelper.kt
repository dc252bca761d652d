/*
 * Posts push notifications built from a data payload and manages their Android channels.
 * showNotification maps the payload's notificationTopic to a topic. On Android O and later it
 * creates that topic's channel if it is missing, builds the notification with
 * PushNotificationBuilder, and posts it only when notifications are allowed. createAllChannels
 * registers each topic's channel up front.
 */
package app.user

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.pelratro.app.companion.utils.data.PushNotificationBuilder
import com.pelratro.app.companion.utils.data.PushNotificationBuilder.NotificationTopic
import de.metro.alex.customer.priterix.makro.R

class NotificationHelper(private val context: Context) {

  private val notificationManager = NotificationManagerCompat.from(context)

  /**
   * Below Android O, or with a blank id, only the app-wide switch decides. A channel that does not
   * exist gives null importance, which counts as enabled.
   */
  private fun canShowNotification(channelId: String?): Boolean =
    notificationManager.areNotificationsEnabled() && (
      // channels introduced in oreo, don't use them before that time
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || channelId.isNullOrBlank()) true
      else {
        isChannelEnabled(channelId)
      }
      )

  fun showNotification(payload: Map<String, String>) {
    val notificationTopic = NotificationTopic.fromTopic(payload["notificationTopic"])

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
      // only set up channels once
      !hasChannel(notificationTopic.channel.id)
    ) {
      createChannel(notificationTopic.channel)
    }

    val notification = PushNotificationBuilder(context, payload)
    // The check uses the channel of the builder's topic, not the one set up above.
    if (!canShowNotification(notification.topic.channel.id))
      return

    // The builder's number is the notification id, so a later payload with the same number
    // replaces the one already shown.
    notificationManager.notify(notification.number, notification.notification)
  }

  fun createAllChannels() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationTopic.values().forEach { topic ->
        createChannel(topic.channel)
      }
    }
  }

  @RequiresApi(Build.VERSION_CODES.O)
  private fun hasChannel(channelId: String): Boolean =
    notificationManager.getNotificationChannel(channelId) != null

  @RequiresApi(Build.VERSION_CODES.O)
  private fun isChannelEnabled(channelId: String): Boolean =
    notificationManager.getNotificationChannel(channelId)?.importance != NotificationManager.IMPORTANCE_NONE

  @RequiresApi(Build.VERSION_CODES.O)
  private fun createChannel(channel: PushNotificationBuilder.NotificationChannel) {
    val id = channel.id
    // A channel without a name resource gets an empty name.
    val name = channel.nameRes?.let { context.getString(it) } ?: ""

    // Create the channel with required properties
    val androidChannel = android.app.NotificationChannel(
      id,
      name,
      NotificationManager.IMPORTANCE_HIGH,
    ).apply {
      description = ""
      lightColor = ContextCompat.getColor(context, R.color.brand1)
      enableLights(true)
    }

    notificationManager.createNotificationChannel(androidChannel)
  }
}
