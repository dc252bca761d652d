package app.di

import app.directions.MediaCarouselViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds MediaCarouselViewModelImpl from the media manager and the user manager, both resolved by
 * type.
 */
internal object LoginViewModelDefinition : Function2<Scope, ParametersHolder, MediaCarouselViewModelImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): MediaCarouselViewModelImpl =
        MediaCarouselViewModelImpl(
            mediaManager = scope.get(),
            userManager = scope.get(),
        )
}
