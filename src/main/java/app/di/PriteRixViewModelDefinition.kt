/*
 * Creates a PriteRixViewModel from ten constructor arguments, each a scope lookup typed by
 * inference from its parameter, so all of its dependencies come from the Koin graph.
 */
package app.di

import app.priterix.PriteRixViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin viewModel definition
internal class PriteRixViewModelDefinition : (Scope, ParametersHolder) -> PriteRixViewModel {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): PriteRixViewModel {
        // There is one scope.get() per constructor parameter, so adding or removing a parameter
        // needs a matching change here.
        return PriteRixViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }

    companion object {
        val instance = PriteRixViewModelDefinition()
    }
}
