/*
 * Creates CategoriesViewModel from the scope's filterManager and trackingClient. The
 * ParametersHolder argument is unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import categories.CategoriesViewModel
import org.koin.core.scope.Scope

internal object ViewModelDefinitionE : (Scope, ParametersHolder) -> CategoriesViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CategoriesViewModel {
        return CategoriesViewModel(
            filterManager = scope.get(),
            trackingClient = scope.get(),
        )
    }
}
