/*
 * Builds a StoreLocatorViewModel from four managers that the Koin scope resolves by type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.storelocator.StoreLocatorViewModel
import app.user.CountryManager
import app.user.StoreManager
import app.user.StoreMapManager
import app.user.UserManagerCompanion
import org.koin.core.scope.Scope

internal object ViewModelQuadDefinition2 : Function2<Scope, ParametersHolder, StoreLocatorViewModel> {
    /**
     * The positional order is CountryManager, StoreMapManager, StoreManager, UserManagerCompanion.
     * Each one must be registered for this invoke to succeed.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): StoreLocatorViewModel = (StoreLocatorViewModel(
  (scope.get(CountryManager::class, null, null)), (scope.get(StoreMapManager::class, null, null)), (scope.get(StoreManager::class, null, null)), (scope.get(UserManagerCompanion::class, null, null))))
}
