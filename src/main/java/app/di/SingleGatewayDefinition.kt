package app.di

import app.media.MediaRepository
import app.user.CountryManager
import app.user.MediaManager
import org.koin.core.scope.Scope

/**
 * MediaManager takes MediaRepository and CountryManager from this scope, and both must be
 * registered.
 */
internal object SingleGatewayDefinition : Function2<Scope, nh.a, MediaManager> {
    override fun invoke(scope: Scope, it: nh.a): MediaManager = (MediaManager(
  (scope.get(MediaRepository::class, null, null)), (scope.get(CountryManager::class, null, null))))
}
