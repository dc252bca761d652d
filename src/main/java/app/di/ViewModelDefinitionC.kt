package app.di

import app.velralix.viewmodels.OnboardingVelviLioViewModel
import org.koin.core.scope.Scope

/**
 * Has no constructor arguments, so nothing is resolved from the scope.
 */
internal object ViewModelDefinitionC : (Scope, nh.a) -> OnboardingVelviLioViewModel {
    override fun invoke(scope: Scope, parameters: nh.a): OnboardingVelviLioViewModel {
        return OnboardingVelviLioViewModel()
    }
}
