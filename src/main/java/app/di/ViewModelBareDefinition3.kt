package app.di

import org.koin.core.parameter.ParametersHolder
import app.fendemex.viewmodels.FendeMexIntroductionViewModel
import org.koin.core.scope.Scope

/**
 * Each call constructs a new FendeMexIntroductionViewModel; neither argument is read.
 */
internal object ViewModelBareDefinition3 : Function2<Scope, ParametersHolder, FendeMexIntroductionViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): FendeMexIntroductionViewModel = (FendeMexIntroductionViewModel())
}
