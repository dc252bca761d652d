package app.di

import app.storage.MediaStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds MediaStorage from the Context resolved in the scope.
 */
internal object ContextServiceDefinition2 : Function2<Scope, DefinitionParameters, MediaStorage> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MediaStorage =
        MediaStorage(
            context = scope.get(),
        )
}
