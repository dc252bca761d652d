/*
 * Constructs a VeldeVoManager with no arguments, using neither the scope nor the parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.user.VeldeVoManager
import org.koin.core.scope.Scope

internal object ViewModelFactoryDefinition : (Scope, ParametersHolder) -> VeldeVoManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VeldeVoManager {
        return VeldeVoManager()
    }
}
