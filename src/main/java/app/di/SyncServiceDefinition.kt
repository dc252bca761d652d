package app.di

import app.repository.CategoriesRepository
import app.repository.MetadataRepository
import app.user.B2cManager
import app.user.CategoriesManager
import app.user.CountryManager
import app.user.MshopBlockStatusManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import df.p_2

/**
 * Builds CategoriesManager from seven values taken from p1; p2 is unused.
 */
internal object SyncServiceDefinition : p_2<qh.a, nh.a, CategoriesManager> {
    override fun invoke(p1: qh.a, p2: nh.a): CategoriesManager {
        val categoriesRepository: CategoriesRepository = p1.e(CategoriesRepository::class, null, null)
        val userManagerCompanion: UserManagerCompanion = p1.e(UserManagerCompanion::class, null, null)
        val storeManager: StoreManager = p1.e(StoreManager::class, null, null)
        val countryManager: CountryManager = p1.e(CountryManager::class, null, null)
        val mshopBlockStatusManager: MshopBlockStatusManager = p1.e(MshopBlockStatusManager::class, null, null)
        val metadataRepository: MetadataRepository = p1.e(MetadataRepository::class, null, null)
        val b2cManager: B2cManager = p1.e(B2cManager::class, null, null)
        // Passed by position, so adding or moving a dependency means matching the
        // CategoriesManager constructor order exactly.
        return CategoriesManager(
            categoriesRepository,
            userManagerCompanion,
            storeManager,
            countryManager,
            mshopBlockStatusManager,
            metadataRepository,
            b2cManager
        )
    }
}
