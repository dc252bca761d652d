package app.di

import app.fendemex.viewmodels.FendeMexIntroductionViewModel
import org.koin.core.scope.Scope

/**
 * Each call constructs a new FendeMexIntroductionViewModel; neither argument is read.
 */
internal object ViewModelBareDefinition3 : Function2<Scope, nh.a, FendeMexIntroductionViewModel> {
    override fun invoke(scope: Scope, it: nh.a): FendeMexIntroductionViewModel = (FendeMexIntroductionViewModel())
}
