/*
 * Builds a CatalogueViewModel from nine dependencies taken unqualified from the Koin scope,
 * ignoring the ParametersHolder. It produces only this one view model type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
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

object CompanionViewModelFactory : Function2<Scope, ParametersHolder, CatalogueViewModel> {
    /**
     * The catalogue config and catalog managers, the seen-catalogue storage and the debug
     * preferences feed the view model alongside the store, country and user managers.
     * AnalyticsTracker is passed as trackingClient and DataDog as dataDog. A missing definition
     * for any of them makes the first failing lookup throw.
     */
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = CatalogueViewModel(
        catalogueConfigManager = factoryScope.get(CatalogueConfigManager::class, null, null),
        catalogManager = factoryScope.get(CatalogManager::class, null, null),
        trackingClient = factoryScope.get(AnalyticsTracker::class, null, null),
        countryManager = factoryScope.get(CountryManager::class, null, null),
        storeManager = factoryScope.get(StoreManager::class, null, null),
        userManagerCompanion = factoryScope.get(UserManagerCompanion::class, null, null),
        cataloguesSeenStorage = factoryScope.get(CataloguesSeenStorage::class, null, null),
        debugPreferences = factoryScope.get(DebugPreferences::class, null, null),
        dataDog = factoryScope.get(DataDog::class, null, null),
    )
}
