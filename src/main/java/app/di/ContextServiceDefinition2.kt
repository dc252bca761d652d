/*
 * Koin definition that builds MediaStorage from the context dependency resolved by type from the
 * calling scope.
 */
package app.di

import app.storage.MediaStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContextServiceDefinition2 : Function2<Scope, ParametersHolder, MediaStorage> {
    override fun invoke(scope: Scope, params: ParametersHolder): MediaStorage =
        MediaStorage(
            context = scope.get(),
        )
}
