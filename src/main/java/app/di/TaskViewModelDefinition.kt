package app.di

import app.fendemex.viewmodels.AddToBasketTracker
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * No dependencies; each call constructs a new AddToBasketTracker.
 */
internal object TaskViewModelDefinition : Function2<Scope, DefinitionParameters, AddToBasketTracker> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AddToBasketTracker =
        AddToBasketTracker()
}
