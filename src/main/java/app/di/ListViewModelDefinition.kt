/*
 * Constructs a new TrolleyScanViewModel on each call, without reading the scope or the supplied
 * parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import fendemex.supersmart.TrolleyScanViewModel

internal object ListViewModelDefinition : Function2<Scope, ParametersHolder, TrolleyScanViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): TrolleyScanViewModel =
        TrolleyScanViewModel()
}
