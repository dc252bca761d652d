package app.di

import categories.CategoriesViewModel
import org.koin.core.scope.Scope

/**
 * Filter manager and tracker resolve by type when the view model is requested.
 */
internal object ViewModelDefinitionE : (Scope, nh.a) -> CategoriesViewModel {
    override fun invoke(scope: Scope, parameters: nh.a): CategoriesViewModel {
        return CategoriesViewModel(
            filterManager = scope.get(),
            analyticsTracker = scope.get(),
        )
    }
}
