/*
 * Builds a FilterManager from the Android Context and the CountryManager resolved from the Koin
 * scope, passed in that order; injection-time parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.user.CountryManager
import app.user.FilterManager

internal object ContextServiceDefinition : Function2<Scope, ParametersHolder, FilterManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FilterManager {
        val context: Context = p1.get(Context::class, null, null)
        val countryManager: CountryManager = p1.get(CountryManager::class, null, null)
        return FilterManager(context, countryManager)
    }
}
