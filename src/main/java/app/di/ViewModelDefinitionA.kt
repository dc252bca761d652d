package app.di

import app.velralix.viewmodels.OnboardingViewModel
import org.koin.core.scope.Scope

/**
 * Has no constructor arguments, so nothing is resolved from the scope.
 */
internal object ViewModelDefinitionA : (Scope, nh.a) -> OnboardingViewModel {
    override fun invoke(scope: Scope, parameters: nh.a): OnboardingViewModel {
        return OnboardingViewModel()
    }
}
