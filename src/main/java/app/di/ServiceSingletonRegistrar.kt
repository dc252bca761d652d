package app.di

import app.storage.StoreManagerStorage
import app.user.AddressManager
import app.user.CatalogManager
import app.user.CountryManager
import app.user.StoreManager

/**
 * Named arguments are evaluated in the order written, starting with the CountryManager lookup,
 * before the StoreManager constructor runs.
 */
object ServiceSingletonRegistrar : Function2<qh.a, nh.a, StoreManager> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = StoreManager(
        cachedCountryManager = factoryScope.e(CountryManager::class, null, null),
        storeManagerStorage = factoryScope.e(StoreManagerStorage::class, null, null),
        catalogManager = factoryScope.e(CatalogManager::class, null, null),
        addressManager = factoryScope.e(AddressManager::class, null, null),
    )
}
