package app.di

import app.depot.DepotApi
import app.user.CountryManager
import app.user.DepotManager
import org.koin.core.scope.Scope

/**
 * DepotManager gets DepotApi and CountryManager from the scope, and both must be registered.
 */
internal object SingleRepositoryDefinition : Function2<Scope, nh.a, DepotManager> {
    override fun invoke(scope: Scope, it: nh.a): DepotManager = (DepotManager(
  (scope.get(DepotApi::class, null, null)), (scope.get(CountryManager::class, null, null))))
}
