/*
 * Returns a new DeprecationManager on each invoke and takes nothing from the scope or the
 * parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.user.DeprecationManager
import org.koin.core.scope.Scope

internal object FactoryPlainDefinition : Function2<Scope, ParametersHolder, DeprecationManager> {
    override fun invoke(scope: Scope, it: ParametersHolder): DeprecationManager =
        (DeprecationManager())
}
