package app.di

import app.fendemex.viewmodels.FendeMexBeaconViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes nothing from the scope; each call builds a new FendeMexBeaconViewModel.
 */
internal object CartViewModelDefinition : Function2<Scope, DefinitionParameters, FendeMexBeaconViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): FendeMexBeaconViewModel =
        FendeMexBeaconViewModel()
}
