/*
 * Returns a FendeMexErrorDialogViewModel for a Feature the caller supplies; nothing is resolved
 * from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.fendemex.viewmodels.FendeMexErrorDialogViewModel
import com.pelratro.app.companion.data.storages.models.Feature

object FeatureViewModelFactory : Function2<Scope, ParametersHolder, FendeMexErrorDialogViewModel> {
    /**
     * Resolution fails if the caller passes no parameter, or a first parameter that is not a
     * Feature.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FendeMexErrorDialogViewModel {
        // first definition parameter
        return FendeMexErrorDialogViewModel(parameters.component1<Feature>())
    }
}
