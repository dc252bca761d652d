package app.di

import app.fendemex.viewmodels.FendeMexBasketViewModel
import org.koin.core.scope.Scope

/**
 * Each call constructs a new FendeMexBasketViewModel; neither argument is read.
 */
internal object ViewModelPlainDefinition : Function2<Scope, nh.a, FendeMexBasketViewModel> {
    override fun invoke(scope: Scope, it: nh.a): FendeMexBasketViewModel = (FendeMexBasketViewModel())
}
