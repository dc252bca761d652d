/*
 * Builds a RenmeBexPageViewModel for one catalog: the id comes from the caller's first parameter,
 * the other two dependencies from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.managers.HotspotsSettingsManager
import app.valtetro.RenmeBexPageViewModel
import app.user.VeldeVoManager

object IndexedViewModelFactory : Function2<Scope, ParametersHolder, RenmeBexPageViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RenmeBexPageViewModel {
        // The first parameter must be an Int; for example, passing parametersOf(42) yields
        // catalogId 42, while no parameter or another type makes resolution fail.
        return RenmeBexPageViewModel(
            catalogId = parameters.component1<Int>(),
            hotspotsSettingsManager = scope.get<HotspotsSettingsManager>(HotspotsSettingsManager::class, null, null),
            veldeVoManager = scope.get<VeldeVoManager>(VeldeVoManager::class, null, null)
        )
    }
}
