/*
 * Returns TrackingPreferences, not a repository, constructed over the Context resolved from the
 * calling scope; definition parameters go unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.storage.TrackingPreferences

object ContextRepositoryFactory : Function2<Scope, ParametersHolder, TrackingPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackingPreferences {
        return TrackingPreferences(scope.get<Context>(Context::class, null, null))
    }
}
