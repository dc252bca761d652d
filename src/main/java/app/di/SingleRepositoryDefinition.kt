/*
 * Builds a DepotManager from the DepotApi and the CountryManager that the Koin scope resolves.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.depots.DepotApi
import app.user.CountryManager
import app.user.DepotManager
import org.koin.core.scope.Scope

internal object SingleRepositoryDefinition : Function2<Scope, ParametersHolder, DepotManager> {
    /**
     * Argument order follows the constructor: the API first, then CountryManager.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): DepotManager = (DepotManager(
  (scope.get(DepotApi::class, null, null)), (scope.get(CountryManager::class, null, null))))
}
