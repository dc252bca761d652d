/*
 * Returns a new KickbackViewModel built without arguments, ignoring both the scope and the
 * parameters.
 */
package app.di

import app.kickback.KickbackViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NoArgViewModelFactoryFour : (Scope, ParametersHolder) -> KickbackViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = KickbackViewModel()
}
