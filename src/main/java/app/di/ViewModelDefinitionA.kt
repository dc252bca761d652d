/*
 * Creates OnboardingViewModel with no arguments. Koin's viewModel registration ties each instance
 * to the owner that requests it.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.velralix.viewmodels.OnboardingViewModel
import org.koin.core.scope.Scope

internal object ViewModelDefinitionA : (Scope, ParametersHolder) -> OnboardingViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingViewModel {
        return OnboardingViewModel()
    }
}
