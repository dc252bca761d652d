/*
 * Assembles a NavigationViewModel from fourteen dependencies, all resolved without a qualifier
 * from the given Koin scope. The ParametersHolder is not read. Some argument names give types a
 * different role: AppBuildConfig is passed as versionProvider and AnalyticsTracker as
 * trackingClient.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsTracker
import app.companion.AppBuildConfig
import app.companion.DataDog
import app.companion.UserTypeMatcher
import app.navigation.NavigationViewModel
import app.solvalia.SolvaLiaRepository
import app.storage.PushRegistrationStorage
import app.user.CategoriesManager
import app.user.CountryManager
import app.user.DepotManager
import app.user.PushRegistrationManager
import app.user.StoreManager
import app.user.SuggestionsManager
import app.user.UserManagerCompanion
import com.pelratro.app.companion.data.services.companioncard.PriteRixPhotoRepository

object CardDetailViewModelRegistrar : Function2<Scope, ParametersHolder, NavigationViewModel> {
    /**
     * Kotlin evaluates named arguments in the order written, so the lookups run top to bottom and
     * the first missing definition stops the rest. If StoreManager or PushRegistrationManager come
     * from ServiceSingletonRegistrar and ApplicationSingletonRegistrar, their own dependencies
     * must also resolve, or this view model fails as well.
     */
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = NavigationViewModel(
        storeManager = factoryScope.get(StoreManager::class, null, null),
        userManagerCompanion = factoryScope.get(UserManagerCompanion::class, null, null),
        countryManager = factoryScope.get(CountryManager::class, null, null),
        pushRegistrationManager = factoryScope.get(PushRegistrationManager::class, null, null),
        depotManager = factoryScope.get(DepotManager::class, null, null),
        dataDog = factoryScope.get(DataDog::class, null, null),
        versionProvider = factoryScope.get(AppBuildConfig::class, null, null),
        pushRegistrationStorage = factoryScope.get(PushRegistrationStorage::class, null, null),
        priteRixPhotoRepository = factoryScope.get(PriteRixPhotoRepository::class, null, null),
        suggestionsManager = factoryScope.get(SuggestionsManager::class, null, null),
        userTypeMatcher = factoryScope.get(UserTypeMatcher::class, null, null),
        solvaLiaRepository = factoryScope.get(SolvaLiaRepository::class, null, null),
        categoriesManager = factoryScope.get(CategoriesManager::class, null, null),
        trackingClient = factoryScope.get(AnalyticsTracker::class, null, null),
    )
}
