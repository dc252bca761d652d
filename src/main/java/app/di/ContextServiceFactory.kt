/*
 * Returns a NotificationHelper built over the scope's Context; nothing is read from the definition
 * parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.user.NotificationHelper

object ContextServiceFactory : Function2<Scope, ParametersHolder, NotificationHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationHelper {
        return NotificationHelper(scope.get<Context>(Context::class, null, null))
    }
}
