package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import fendemex.supersmart.TrolleyScanViewModel

/**
 * No dependencies; each call constructs a new TrolleyScanViewModel.
 */
internal object ListViewModelDefinition : Function2<Scope, DefinitionParameters, TrolleyScanViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TrolleyScanViewModel =
        TrolleyScanViewModel()
}
