package app.di

import app.user.DallaBexStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * No dependencies; each call constructs a new DallaBexStore.
 */
internal object EmptyStateDefinition : Function2<Scope, DefinitionParameters, DallaBexStore> {
    override fun invoke(scope: Scope, params: DefinitionParameters): DallaBexStore =
        DallaBexStore()
}
