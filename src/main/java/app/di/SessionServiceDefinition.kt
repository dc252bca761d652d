/*
 * Builds the DataDog component for Koin from five lookups by type in the scope: context, DataDog
 * service, version provider, country manager and debug preferences.
 */
package app.di

import app.companion.DataDog
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionServiceDefinition : Function2<Scope, ParametersHolder, DataDog> {
    override fun invoke(scope: Scope, params: ParametersHolder): DataDog =
        DataDog(
            context = scope.get(),
            dataDogService = scope.get(),
            versionProvider = scope.get(),
            countryManager = scope.get(),
            debugPreferences = scope.get(),
        )
}
