package app.di

import app.fendemex.viewmodels.FendeMexBeaconViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes nothing from the scope; each call builds a new FendeMexBeaconViewModel.
 */
internal object CartViewModelDefinition : Function2<Scope, ParametersHolder, FendeMexBeaconViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): FendeMexBeaconViewModel =
        FendeMexBeaconViewModel()
}
