/*
 * Constructs a NativeSignUpViewModel with no arguments; neither the scope nor the parameters are
 * consulted.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.signup2.NativeSignUpViewModel

internal object SettingsViewModelDefinition : Function2<Scope, ParametersHolder, NativeSignUpViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NativeSignUpViewModel {
        return NativeSignUpViewModel()
    }
}
