package app.di

import app.fendemex.viewmodels.FendeMexBottomSheetViewModel
import org.koin.core.scope.Scope

/**
 * Each call constructs a new FendeMexBottomSheetViewModel; neither argument is read.
 */
internal object ViewModelBareDefinition :
    Function2<Scope, nh.a, FendeMexBottomSheetViewModel> {
    override fun invoke(scope: Scope, it: nh.a): FendeMexBottomSheetViewModel = (FendeMexBottomSheetViewModel())
}
