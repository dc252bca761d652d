/*
 * Creates a CalnoNexViewModel with no constructor arguments, so nothing is resolved from the Koin
 * scope.
 */
package app.di

import app.velralix.viewmodels.CalnoNexViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin viewModel definition
internal class EmptyViewModelDefinition : (Scope, ParametersHolder) -> CalnoNexViewModel {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): CalnoNexViewModel {
        return CalnoNexViewModel(
        )
    }

    companion object {
        /**
         * The class has no fields, so one instance serves as the definition function.
         */
        val instance = EmptyViewModelDefinition()
    }
}
