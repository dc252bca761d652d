/*
 * Constructs a DebugLogViewModel with no arguments, so nothing is resolved from the scope or the
 * parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.debug.DebugLogViewModel

internal object SupportViewModelDefinition : Function2<Scope, ParametersHolder, DebugLogViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DebugLogViewModel {
        return DebugLogViewModel()
    }
}
