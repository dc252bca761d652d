/*
 * Builds a CountryManager from the Android Context and the AppBuildConfig held in the Koin scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import android.content.Context
import app.companion.AppBuildConfig
import app.user.CountryManager
import org.koin.core.scope.Scope

internal object SingleContextDefinition : Function2<Scope, ParametersHolder, CountryManager> {
    /**
     * Context goes first and AppBuildConfig second. Parameters are unused.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): CountryManager = (CountryManager(
  (scope.get(Context::class, null, null)), (scope.get(AppBuildConfig::class, null, null))))
}
