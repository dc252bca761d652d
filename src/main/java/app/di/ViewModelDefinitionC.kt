/*
 * Creates OnboardingVelviLioViewModel with no arguments, ignoring both the scope and the
 * parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.velralix.viewmodels.OnboardingVelviLioViewModel
import org.koin.core.scope.Scope

internal object ViewModelDefinitionC : (Scope, ParametersHolder) -> OnboardingVelviLioViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OnboardingVelviLioViewModel {
        return OnboardingVelviLioViewModel()
    }
}
