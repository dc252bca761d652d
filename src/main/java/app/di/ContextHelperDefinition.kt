/*
 * Supplies a SolvaLiaStorage to Koin, built from one dependency that the calling scope resolves by
 * the constructor parameter's type.
 */
package app.di

import app.storage.SolvaLiaStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition
internal class ContextHelperDefinition : (Scope, ParametersHolder) -> SolvaLiaStorage {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): SolvaLiaStorage {
        return SolvaLiaStorage(
            scope.get(),
        )
    }

    companion object {
        /**
         * The class has no fields, so one shared instance is enough.
         */
        val instance = ContextHelperDefinition()
    }
}
