package app.di

import app.businesscard.RegistrationViewModel
import app.domain.managers.SignUpManager
import org.koin.core.scope.Scope

/**
 * SignUpManager must be registered in this scope, or creation throws.
 */
internal object ViewModelInjectDefinition : Function2<Scope, nh.a, RegistrationViewModel> {
    override fun invoke(scope: Scope, it: nh.a): RegistrationViewModel = (RegistrationViewModel(
  (scope.get(SignUpManager::class, null, null))))
}
