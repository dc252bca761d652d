/*
 * Creates MediaRepository from the service and storage dependencies, each resolved from the scope
 * by the type its constructor parameter declares.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.media.MediaRepository
import org.koin.core.scope.Scope

internal object TrackingRepositoryDefinition : (Scope, ParametersHolder) -> MediaRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MediaRepository {
        return MediaRepository(
            service = scope.get(),
            storage = scope.get(),
        )
    }
}
