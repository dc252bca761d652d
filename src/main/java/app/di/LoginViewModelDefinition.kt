package app.di

import app.directions.MediaCarouselViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds MediaCarouselViewModel from the media manager and customer repository, both resolved by
 * type.
 */
internal object LoginViewModelDefinition : Function2<Scope, ParametersHolder, MediaCarouselViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MediaCarouselViewModel =
        MediaCarouselViewModel(
            mediaManager = scope.get(),
            customerRepository = scope.get(),
        )
}
