package app.di

import app.signup2.NativeSignUpViewModel
import df.p_2

/**
 * NativeSignUpViewModel has no dependencies; each invoke constructs a new instance.
 */
internal object SettingsViewModelDefinition : p_2<qh.a, nh.a, NativeSignUpViewModel> {
    override fun invoke(scope: qh.a, parameters: nh.a): NativeSignUpViewModel {
        return NativeSignUpViewModel()
    }
}
