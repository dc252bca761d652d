/*
 * Koin factory that returns the LocalBroadcastManager for the scope's Context, and getInstance
 * hands back the one process-wide manager rather than a new object.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object LocalBroadcastManagerDefinition : Function2<Scope, ParametersHolder, LocalBroadcastManager> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(
            p1.get<Context>(Context::class, null, null),
        )
}
