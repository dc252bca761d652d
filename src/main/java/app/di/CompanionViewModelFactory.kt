package app.di

import app.analytics.AnalyticsTracker
import app.companion.DataDog
import app.promotions.catalogue.CatalogueViewModel
import app.storage.CataloguesSeenStorage
import app.storage.DebugPreferences
import app.user.CatalogManager
import app.user.CatalogueConfigManager
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion

/**
 * Builds a CatalogueViewModel from nine lookups in factoryScope. The parameters argument is never
 * read, so callers cannot pass per-call values into it.
 */
object CompanionViewModelFactory : Function2<qh.a, nh.a, CatalogueViewModel> {
    /**
     * Every call constructs a new CatalogueViewModel. Whether its collaborators are shared is
     * decided by factoryScope, not here.
     */
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = CatalogueViewModel(
        catalogueConfigManager = factoryScope.e(CatalogueConfigManager::class, null, null),
        catalogManager = factoryScope.e(CatalogManager::class, null, null),
        analytics = factoryScope.e(AnalyticsTracker::class, null, null),
        cachedCountryManager = factoryScope.e(CountryManager::class, null, null),
        storeManager = factoryScope.e(StoreManager::class, null, null),
        cachedUserManager = factoryScope.e(UserManagerCompanion::class, null, null),
        cataloguesSeenStorage = factoryScope.e(CataloguesSeenStorage::class, null, null),
        debugPreferences = factoryScope.e(DebugPreferences::class, null, null),
        dataDog = factoryScope.e(DataDog::class, null, null),
    )
}
