/*
 * Creates a SearchViewModel with no constructor arguments, so nothing is resolved from the Koin
 * scope.
 */
package app.di

import app.velralix.viewmodels.SearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin viewModel definition
internal class SimpleViewModelDefinition : (Scope, ParametersHolder) -> SearchViewModel {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): SearchViewModel {
        return SearchViewModel(
        )
    }

    companion object {
        /**
         * The class has no fields, so one instance serves as the definition function.
         */
        val instance = SimpleViewModelDefinition()
    }
}
