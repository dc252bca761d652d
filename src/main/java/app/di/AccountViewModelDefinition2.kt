package app.di

import app.ui.main.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds MainViewModel; only the country manager comes from the scope.
 */
internal object AccountViewModelDefinition2 : Function2<Scope, DefinitionParameters, MainViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MainViewModel =
        MainViewModel(
            countryManager = scope.get(),
        )
}
