/*
 * Turns a push message payload, a string map, into a ready Android notification as soon as the
 * builder is constructed. The topic field picks the target activity and channel through
 * NotificationTopic. The number field becomes the PendingIntent request code, and the title and
 * message fields fill the text. Tapping the notification opens the topic's activity on top of its
 * parent stack, with the topic and optional detail as extras. The built notification is only
 * stored in the notification property; this class does not post it.
 */
package com.pelratro.app.companion.utils.data

import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.pelratro.app.companion.ui.invoice.InvoiceActivity
import com.pelratro.app.companion.ui.navigation.NavigationActivity
import com.pelratro.app.companion.ui.orderlists.OrderListsActivity
import com.pelratro.app.companion.ui.search.SearchActivity
import de.metro.alex.customer.priterix.makro.R

class PushNotificationBuilder(
    private val context: Context,
    payload: Map<String, String>
) {

    /**
     * Declared before init, and property initializers and init run in declaration order; init and
     * createContentIntent read topic and number.
     */
    val topic = NotificationTopic.fromTopic(payload["notificationTopic"])
    /**
     * A missing number becomes 0. A value that is not a valid Int, like "12a", makes toInt throw
     * NumberFormatException, and construction fails.
     */
    val number = payload["notificationNumber"]?.toInt() ?: 0
    val notification: Notification

    init {
        val extraData = arrayListOf<Pair<String, String>>()
        // The topic string goes in, not the enum name, so an unknown topic yields "none" from
        // GENERAL.
        extraData.add(NOTIFICATION_TOPIC_KEY to topic.topic)
        // A blank or missing detail adds no extra. Otherwise the detail is stored under the key
        // "URL", the constant's name, separate from the topic key.
        payload["notificationTopicDetail"]?.takeIf { it.isNotBlank() }?.let { topicDetail ->
            extraData.add(NotificationTopic.URL.name to topicDetail)
        }
        // On Android 8 and later a channel with this id must already exist, or the system does not
        // show the notification. A missing or blank title falls back to the app name, and a
        // missing message falls back to an empty string.
        notification = NotificationCompat.Builder(context, topic.channel.id)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(context, R.color.brand1))
            .setContentTitle(
                payload["notificationTitle"]?.takeUnless { it.isBlank() } ?: context.getString(R.string.Main_Company_AppName)
            )
            .setContentText(payload["notificationMessage"] ?: "")
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(createContentIntent(*extraData.toTypedArray()))
            .setStyle(NotificationCompat.BigTextStyle())
            .apply {
                // The large icon is optional; if the launcher drawable cannot be loaded, the
                // notification has none.
                loadLargeIcon()?.let { setLargeIcon(it) }
            }
            .build()
    }

    /**
     * The intent targets topic.clazz, and each pair becomes a string extra in the order given; a
     * later duplicate key overwrites an earlier one.
     */
    private fun createContentIntent(vararg extraData: Pair<String, String>): PendingIntent {
        val intent = Intent(context, topic.clazz)
        extraData.forEach {
            intent.putExtra(it.first, it.second)
        }
        return TaskStackBuilder.create(context).run {
            // The back stack is built from the target activity's declared parents, so Back leads
            // there instead of leaving the app.
            addNextIntentWithParentStack(intent)
            // number is the request code. Payloads with the same number share one PendingIntent,
            // whose extras FLAG_UPDATE_CURRENT replaces, while different numbers keep separate
            // ones. FLAG_IMMUTABLE stops other apps from changing the intent.
            getPendingIntent(number, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }

    private fun loadLargeIcon(): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, R.mipmap.ic_launcher_round) ?: return null

        // A BitmapDrawable's own bitmap is reused. Other drawables, such as vector or adaptive
        // icons, are drawn onto a new ARGB_8888 bitmap of their intrinsic size.
        return if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            Bitmap
                .createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                .also { bitmap ->
                    Canvas(bitmap).let { canvas ->
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                    }
                }
        }
    }

    enum class NotificationChannel(val id: String, val nameRes: Int?) {
        GENERAL("general", R.string.PushNotifications_Channel_Name_General),
        INVOICES("invoices", R.string.Invoices_Title),
        KICKBACK("kickback", R.string.Kickback_Title)
    }

    /**
     * Each topic pairs the payload string with the activity opened on tap and the channel used.
     * Only INVOICES, ORDER_LISTS and SEARCH open an activity other than NavigationActivity, and
     * only KICKBACK and INVOICES use a channel other than GENERAL.
     */
    enum class NotificationTopic(
        val topic: String,
        val clazz: Class<*>,
        val channel: NotificationChannel
    ) {
        GENERAL("none", NavigationActivity::class.java, NotificationChannel.GENERAL),
        CUSTOMER_SUPPORT("customer-support", NavigationActivity::class.java, NotificationChannel.GENERAL),
        VALTETRO("valtetro", NavigationActivity::class.java, NotificationChannel.GENERAL),
        KICKBACK("kickback", NavigationActivity::class.java, NotificationChannel.KICKBACK),
        HOME_SCREEN("home-screen", NavigationActivity::class.java, NotificationChannel.GENERAL),
        INVOICES("invoices", InvoiceActivity::class.java, NotificationChannel.INVOICES),
        LEGAL("legal", NavigationActivity::class.java, NotificationChannel.GENERAL),
        LOGIN("login", NavigationActivity::class.java, NotificationChannel.GENERAL),
        METRO_CARD("metro-card", NavigationActivity::class.java, NotificationChannel.GENERAL),
        NEW_CUSTOMER_REGISTRATION("new-customer-registration", NavigationActivity::class.java, NotificationChannel.GENERAL),
        ORDER_LISTS("order-lists", OrderListsActivity::class.java, NotificationChannel.GENERAL),
        PROMOTIONS("promotions", NavigationActivity::class.java, NotificationChannel.GENERAL),
        SCAN_GO("scan-go", NavigationActivity::class.java, NotificationChannel.GENERAL),
        SEARCH("search", SearchActivity::class.java, NotificationChannel.GENERAL),
        SHOPPING_LIST("shopping-list", NavigationActivity::class.java, NotificationChannel.GENERAL),
        SIGNUP("signup", NavigationActivity::class.java, NotificationChannel.GENERAL),
        URL("url", NavigationActivity::class.java, NotificationChannel.GENERAL);

        companion object {
            /**
             * Matching is exact and case-sensitive. GENERAL has no branch of its own, so null,
             * "none" and any unlisted string, such as "Invoices", fall through to GENERAL.
             */
            fun fromTopic(topicName: String?): NotificationTopic = when (topicName) {
                CUSTOMER_SUPPORT.topic -> CUSTOMER_SUPPORT
                VALTETRO.topic -> VALTETRO
                KICKBACK.topic -> KICKBACK
                HOME_SCREEN.topic -> HOME_SCREEN
                INVOICES.topic -> INVOICES
                LEGAL.topic -> LEGAL
                LOGIN.topic -> LOGIN
                METRO_CARD.topic -> METRO_CARD
                NEW_CUSTOMER_REGISTRATION.topic -> NEW_CUSTOMER_REGISTRATION
                ORDER_LISTS.topic -> ORDER_LISTS
                PROMOTIONS.topic -> PROMOTIONS
                SCAN_GO.topic -> SCAN_GO
                SEARCH.topic -> SEARCH
                SHOPPING_LIST.topic -> SHOPPING_LIST
                SIGNUP.topic -> SIGNUP
                URL.topic -> URL
                else -> GENERAL
            }
        }
    }

    companion object {
        /**
         * Extra key under which the content intent carries the topic string for the opened
         * activity.
         */
        const val NOTIFICATION_TOPIC_KEY = "notificationTopicExtraKey"
    }
}
