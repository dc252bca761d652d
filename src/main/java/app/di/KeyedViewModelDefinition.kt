/*
 * Builds AddNamesViewModel from the first value in the injection parameters, which becomes the
 * card number; nothing is read from the scope.
 */
package app.di

import app.businesscard.AddNamesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KeyedViewModelDefinition : Function2<Scope, ParametersHolder, AddNamesViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddNamesViewModel =
        AddNamesViewModel(
            cardNumber = params.component1(),
        )
}
