package app.di

import org.koin.core.parameter.ParametersHolder
import app.fendemex.viewmodels.FendeMexBasketViewModel
import org.koin.core.scope.Scope

/**
 * Each call constructs a new FendeMexBasketViewModel; neither argument is read.
 */
internal object ViewModelPlainDefinition : Function2<Scope, ParametersHolder, FendeMexBasketViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): FendeMexBasketViewModel = (FendeMexBasketViewModel())
}
