package app.di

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

/**
 * Despite the file name, this builds a NavigationViewModel. Note that the suggestionsService
 * argument receives a SuggestionsManager.
 */
object CardDetailViewModelRegistrar : Function2<qh.a, nh.a, NavigationViewModel> {
    /**
     * Fourteen collaborators are looked up, one per constructor argument. Named arguments keep the
     * mapping explicit, so reordering lines keeps each argument's class, but changing the class
     * passed to a lookup changes what is injected.
     */
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = NavigationViewModel(
        storeManager = factoryScope.e(StoreManager::class, null, null),
        userManager = factoryScope.e(UserManagerCompanion::class, null, null),
        cachedCountryManager = factoryScope.e(CountryManager::class, null, null),
        pushRegistrationManager = factoryScope.e(PushRegistrationManager::class, null, null),
        depotManager = factoryScope.e(DepotManager::class, null, null),
        dataDog = factoryScope.e(DataDog::class, null, null),
        buildConfig = factoryScope.e(AppBuildConfig::class, null, null),
        pushRegistrationStorage = factoryScope.e(PushRegistrationStorage::class, null, null),
        priteRixPhotoRepository = factoryScope.e(PriteRixPhotoRepository::class, null, null),
        suggestionsService = factoryScope.e(SuggestionsManager::class, null, null),
        userTypeMatcher = factoryScope.e(UserTypeMatcher::class, null, null),
        solvaLiaRepository = factoryScope.e(SolvaLiaRepository::class, null, null),
        categoriesManager = factoryScope.e(CategoriesManager::class, null, null),
        analytics = factoryScope.e(AnalyticsTracker::class, null, null),
    )
}
