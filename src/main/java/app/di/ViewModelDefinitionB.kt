/*
 * Creates TrolleyValidationViewModel, passing only countryManager from the scope. The scope
 * parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import fendemex.supersmart.TrolleyValidationViewModel

internal object ViewModelDefinitionB : (Scope, ParametersHolder) -> TrolleyValidationViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrolleyValidationViewModel {
        return TrolleyValidationViewModel(
            countryManager = scope.get(),
        )
    }
}
