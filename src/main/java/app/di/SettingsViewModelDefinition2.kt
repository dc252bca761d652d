/*
 * Builds a VelviLioViewModel for Koin by combining values the caller passes at injection time with
 * managers, storage, tracking, the SolvaLia repository and build configuration resolved from the
 * scope. The injection-time values are read first, so a missing or mistyped parameter fails before
 * any scope lookup.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsTracker
import app.companion.AppBuildConfig
import app.solvalia.SolvaLiaRepository
import app.velvilio.VelviLioViewModel
import app.storage.WebshopArticleStorage
import app.user.AddressManager
import app.user.DepotManager
import app.user.StoreManager
import app.user.UserManagerCompanion

/**
 * Builds VelviLioViewModel from three values read from p2 and eight collaborators from p1.
 */
internal object SettingsViewModelDefinition2 : Function2<Scope, ParametersHolder, VelviLioViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): VelviLioViewModel {
        // The p2 values are read as a Boolean, a nullable IntArray and a String, in that order;
        // only articleIds may be null.
        val preventStoreAutoSelect: Boolean = p2.component1()
        val articleIds: IntArray? = p2.component2()
        val searchImageUrl: String = p2.component3()

        val storeManager: StoreManager = p1.get(StoreManager::class, null, null)
        val userManagerCompanion: UserManagerCompanion = p1.get(UserManagerCompanion::class, null, null)
        val depotManager: DepotManager = p1.get(DepotManager::class, null, null)
        val addressManager: AddressManager = p1.get(AddressManager::class, null, null)
        val articleManager: WebshopArticleStorage = p1.get(WebshopArticleStorage::class, null, null)
        val analyticsTracker: AnalyticsTracker = p1.get(AnalyticsTracker::class, null, null)
        // SolvaLiaRepository is resolved like any other type, so a definition for it, together
        // with everything that definition needs, must be resolvable from p1.
        val solvaLiaRepository: SolvaLiaRepository =
            p1.get(SolvaLiaRepository::class, null, null)
        val appBuildConfig: AppBuildConfig = p1.get(AppBuildConfig::class, null, null)

        // Named arguments keep each binding fixed.
        return VelviLioViewModel(
            feature = searchImageUrl,
            showStoreOnly = preventStoreAutoSelect,
            storesSubset = articleIds,
            storeManager = storeManager,
            userManagerCompanion = userManagerCompanion,
            depotManager = depotManager,
            addressManager = addressManager,
            webShopArticleStorage = articleManager,
            trackingClient = analyticsTracker,
            solvaLiaRepository = solvaLiaRepository,
            versionProvider = appBuildConfig
        )
    }
}
