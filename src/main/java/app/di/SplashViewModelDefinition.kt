package app.di

import app.pushsettings.SelveTecViewModel

/**
 * Provides SelveTecViewModel, which takes no dependencies from the container.
 */
val SplashViewModelDefinition: ScopeDefinition<SelveTecViewModel> = {
    SelveTecViewModel()
}
