/*
 * Creates a SignUpDoneViewModel with no arguments, using neither the Koin scope nor the
 * injection-time parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.signup2.SignUpDoneViewModel

internal object EmptyViewModelDefinition2 : Function2<Scope, ParametersHolder, SignUpDoneViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SignUpDoneViewModel {
        return SignUpDoneViewModel()
    }
}
