package app.di

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object LocalBroadcastManagerDefinition : Function2<qh.a, nh.a, LocalBroadcastManager> {
    override fun invoke(
        p1: qh.a,
        p2: nh.a
    ): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(
            p1.e<Context>(Context::class, null, null),
        )
}
