/*
 * Constructs a new AddToBasketTracker on each call, without reading the scope or the parameters.
 */
package app.di

import app.fendemex.viewmodels.AddToBasketTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TaskViewModelDefinition : Function2<Scope, ParametersHolder, AddToBasketTracker> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddToBasketTracker =
        AddToBasketTracker()
}
