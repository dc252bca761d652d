/*
 * Builds a RegistrationViewModel around the SignUpManager that the Koin scope resolves. Runtime
 * parameters are not read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.businesscard.RegistrationViewModel
import app.domain.managers.SignUpManager
import org.koin.core.scope.Scope

internal object ViewModelInjectDefinition : Function2<Scope, ParametersHolder, RegistrationViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): RegistrationViewModel = (RegistrationViewModel(
  (scope.get(SignUpManager::class, null, null))))
}
