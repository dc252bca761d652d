/*
 * Builds a MainViewModel for Koin, resolving its country manager by type from the calling scope on
 * each invocation.
 */
package app.di

import app.ui.main.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountViewModelDefinition2 : Function2<Scope, ParametersHolder, MainViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MainViewModel =
        MainViewModel(
            countryManager = scope.get(),
        )
}
