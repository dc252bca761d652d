/*
 * Creates a StoreManager from four scope lookups: CountryManager, StoreManagerStorage (passed as
 * storeSelectionPreferences), CatalogManager and AddressManager. CardDetailViewModelRegistrar and
 * CompanionViewModelFactory both resolve a StoreManager. If this object supplies it, a missing
 * definition for any of the four also stops those view models.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.StoreManagerStorage
import app.user.AddressManager
import app.user.CatalogManager
import app.user.CountryManager
import app.user.StoreManager

object ServiceSingletonRegistrar : Function2<Scope, ParametersHolder, StoreManager> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = StoreManager(
        countryManager = factoryScope.get(CountryManager::class, null, null),
        storeSelectionPreferences = factoryScope.get(StoreManagerStorage::class, null, null),
        catalogManager = factoryScope.get(CatalogManager::class, null, null),
        addressManager = factoryScope.get(AddressManager::class, null, null),
    )
}
