package app.di

import app.fendemex.viewmodels.FendeMexScanningViewModel

/**
 * Provides FendeMexScanningViewModel, which takes no dependencies from the container.
 */
val OnboardingViewModelDefinition: ScopeDefinition<FendeMexScanningViewModel> = {
    FendeMexScanningViewModel()
}
