package app.di

import app.analytics.AnalyticsTracker
import app.companion.AppBuildConfig
import app.solvalia.SolvaLiaRepository
import app.velvilio.VelviLioViewModel
import app.storage.WebshopArticleStorage
import app.user.AddressManager
import app.user.DepotManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import df.p_2

/**
 * Builds VelviLioViewModel from three values read from p2 and eight collaborators from p1.
 */
internal object SettingsViewModelDefinition2 : p_2<qh.a, nh.a, VelviLioViewModel> {

    override fun invoke(p1: qh.a, p2: nh.a): VelviLioViewModel {
        // The p2 values are read as a Boolean, an IntArray and a nullable String, in that order;
        // only searchImageUrl may be null.
        val preventStoreAutoSelect: Boolean = p2.a()
        val articleIds: IntArray = p2.b()
        val searchImageUrl: String? = p2.c()

        val storeManager: StoreManager = p1.e(StoreManager::class, null, null)
        val userManagerCompanion: UserManagerCompanion = p1.e(UserManagerCompanion::class, null, null)
        val depotManager: DepotManager = p1.e(DepotManager::class, null, null)
        val addressManager: AddressManager = p1.e(AddressManager::class, null, null)
        val articleManager: WebshopArticleStorage = p1.e(WebshopArticleStorage::class, null, null)
        val analyticsTracker: AnalyticsTracker = p1.e(AnalyticsTracker::class, null, null)
        val solvaLiaRepository: SolvaLiaRepository =
            p1.e(SolvaLiaRepository::class, null, null)
        val appBuildConfig: AppBuildConfig = p1.e(AppBuildConfig::class, null, null)

        // The parameter is named preventAutoSelect and receives the preventStoreAutoSelect value
        // read above; named arguments keep each binding fixed.
        return VelviLioViewModel(
            searchImageUrl = searchImageUrl,
            preventAutoSelect = preventStoreAutoSelect,
            articleIds = articleIds,
            storeManager = storeManager,
            userManagerCompanion = userManagerCompanion,
            depotManager = depotManager,
            addressManager = addressManager,
            articleManager = articleManager,
            analyticsTracker = analyticsTracker,
            solvaLiaRepository = solvaLiaRepository,
            appBuildConfig = appBuildConfig
        )
    }
}
