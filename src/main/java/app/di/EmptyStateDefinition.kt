package app.di

import app.user.DallaBexStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * No dependencies; each call constructs a new DallaBexStore.
 */
internal object EmptyStateDefinition : Function2<Scope, ParametersHolder, DallaBexStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): DallaBexStore =
        DallaBexStore()
}
