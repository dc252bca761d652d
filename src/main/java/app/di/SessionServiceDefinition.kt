package app.di

import app.companion.DataDog
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SessionServiceDefinition : Function2<Scope, DefinitionParameters, DataDog> {
    /**
     * All five dependencies are resolved by parameter type and must be resolvable from this scope,
     * or creation fails.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): DataDog =
        DataDog(
            context = scope.get(),
            configSource = scope.get(),
            appConfig = scope.get(),
            countryManager = scope.get(),
            debugPreferences = scope.get(),
        )
}
