package com.pelratro.app.companion.data.services.push

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.user.NotificationHelper
import app.user.RankedPromotionsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Receiver for when the locale (language) of the device changes.
 */
class LocaleChangeReceiver : BroadcastReceiver(), KoinComponent {

    private val pushMessageHandler: NotificationHelper by inject()

    private val localeSyncUseCase: RankedPromotionsManager by inject()

    private val coroutineScope: CoroutineScope by inject()

    /**
     * The annotation only silences lint; the SDK check below still guards channel creation on
     * older devices.
     */
    @TargetApi(26)
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return

        // Any other broadcast action is ignored.
        if (intent.action != Intent.ACTION_LOCALE_CHANGED) return

        // Refresh the promotions for the new language.
        coroutineScope.launch { localeSyncUseCase.refreshPromotions() }

        // On O+, recreate the notification channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) pushMessageHandler.createAllChannels()
    }
}
