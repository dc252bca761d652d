/*
 * Builds a MediaManager from a MediaRepository and the CountryManager, both resolved from the Koin
 * scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.media.MediaRepository
import app.user.CountryManager
import app.user.MediaManager
import org.koin.core.scope.Scope

internal object SingleGatewayDefinition : Function2<Scope, ParametersHolder, MediaManager> {
    /**
     * CountryManager must itself be resolvable in this scope for the lookup to succeed.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): MediaManager = (MediaManager(
  (scope.get(MediaRepository::class, null, null)), (scope.get(CountryManager::class, null, null))))
}
