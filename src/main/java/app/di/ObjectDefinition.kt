package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.companion.SimCountryResolver

internal object ObjectDefinition: Function2<Scope, ParametersHolder, SimCountryResolver> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SimCountryResolver {
        // Returns the shared SimCountryResolver object instead of creating a new resolver.
        return SimCountryResolver
    }
}
