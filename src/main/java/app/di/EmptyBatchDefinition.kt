/*
 * Returns a new KickbackManager on every invocation and reads nothing from the scope or the
 * parameters.
 */
package app.di

import app.user.KickbackManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmptyBatchDefinition : Function2<Scope, ParametersHolder, KickbackManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): KickbackManager =
        KickbackManager()
}
