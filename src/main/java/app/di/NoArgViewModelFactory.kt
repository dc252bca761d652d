/*
 * Returns a fresh VeldeVoViewModel from its empty constructor, and the scope and parameters are
 * not consulted.
 */
package app.di

import veldevo.VeldeVoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NoArgViewModelFactory : (Scope, ParametersHolder) -> VeldeVoViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        VeldeVoViewModel()
}
