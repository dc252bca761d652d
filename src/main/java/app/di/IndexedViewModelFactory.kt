package app.di

import app.domain.managers.HotspotsSettingsManager
import app.valtetro.RenmeBexPageViewModel
import app.user.VeldeVoManager

/**
 * The page number comes from the caller as the first parameter, so an Int must be passed. Each
 * invocation yields a separate view model.
 */
object IndexedViewModelFactory : Function2<qh.a, nh.a, RenmeBexPageViewModel> {
    override fun invoke(scope: qh.a, parameters: nh.a): RenmeBexPageViewModel {
        return RenmeBexPageViewModel(
            pageNumber = parameters.a<Int>(),
            hotspotsSettingsManager = scope.e<HotspotsSettingsManager>(HotspotsSettingsManager::class, null, null),
            veldeVoManager = scope.e<VeldeVoManager>(VeldeVoManager::class, null, null)
        )
    }
}
