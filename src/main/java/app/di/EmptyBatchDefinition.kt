package app.di

import app.user.KickbackManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * No dependencies; each call constructs a new KickbackManager.
 */
internal object EmptyBatchDefinition : Function2<Scope, DefinitionParameters, KickbackManager> {
    override fun invoke(scope: Scope, params: DefinitionParameters): KickbackManager =
        KickbackManager()
}
