package app.di

import org.koin.core.parameter.ParametersHolder
import app.fendemex.viewmodels.FendeMexBottomSheetViewModel
import org.koin.core.scope.Scope

/**
 * Each call constructs a new FendeMexBottomSheetViewModel; neither argument is read.
 */
internal object ViewModelBareDefinition :
    Function2<Scope, ParametersHolder, FendeMexBottomSheetViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): FendeMexBottomSheetViewModel = (FendeMexBottomSheetViewModel())
}
