/*
 * Despite the name, this returns a ShortcutUpdater built from the scope's Context and
 * CountryManager; both need default definitions in the scope, and definition parameters are
 * ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.user.CountryManager
import app.user.ShortcutUpdater

object ContextProviderFactory : Function2<Scope, ParametersHolder, ShortcutUpdater> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShortcutUpdater {
        return ShortcutUpdater(
            context = scope.get<Context>(Context::class, null, null),
            countryManager = scope.get<CountryManager>(CountryManager::class, null, null)
        )
    }
}
