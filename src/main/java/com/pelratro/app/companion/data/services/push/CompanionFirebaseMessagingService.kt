package com.pelratro.app.companion.data.services.push

import app.storage.PushRegistrationStorage
import app.user.NotificationHelper
import app.user.PushRegistrationManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Main entry point for incoming push messages from FCM. The push messages are forwarded
 * to [pushMessageHandler] for display.
 *
 * This service is also responsible for keeping the FCM token that is used for push messages up to date.
 */
class CompanionFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {

    private val logger: Logger = LoggerFactory.getLogger(this::class.java)

    private val pushMessageHandler: NotificationHelper by inject()

    private val tokenSyncUseCase: PushRegistrationManager by inject()

    private val tokenStore: PushRegistrationStorage by inject()

    private val coroutineScope: CoroutineScope by inject()

    /**
     * Only the data map is forwarded; any notification payload on the message is not passed on.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        logger.info("Push Notification (data message) received: ${remoteMessage.data}")

        // Forward message to generic message handler
        pushMessageHandler.showNotification(remoteMessage.data)
    }

    /**
     * A token equal to the stored one is ignored: neither saved again nor re-registered.
     */
    override fun onNewToken(newToken: String) {
        // only persist and register tokens that have changed
        if (newToken != tokenStore.getFirebaseToken()) {
            // Saved before the launch below, so the registration runs after the new token is
            // stored.
            tokenStore.setFirebaseToken(newToken)

            // register the new token
            coroutineScope.launch { tokenSyncUseCase.registerIfNecessary() }
        }
    }
}
