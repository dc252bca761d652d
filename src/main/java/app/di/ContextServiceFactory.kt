package app.di

import android.content.Context
import app.user.NotificationHelper

/**
 * NotificationHelper needs only a Context; a new one per invocation.
 */
object ContextServiceFactory : Function2<qh.a, nh.a, NotificationHelper> {
    override fun invoke(scope: qh.a, parameters: nh.a): NotificationHelper {
        return NotificationHelper(scope.e<Context>(Context::class, null, null))
    }
}
