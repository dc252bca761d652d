package app.di

import media.MediaRepository
import org.koin.core.scope.Scope

/**
 * Service and media storage resolve by type on first request of this single.
 */
internal object TrackingRepositoryDefinition : (Scope, nh.a) -> MediaRepository {
    override fun invoke(scope: Scope, parameters: nh.a): MediaRepository {
        return MediaRepository(
            service = scope.get(),
            mediaStorage = scope.get(),
        )
    }
}
