/*
 * Resolves seven collaborators from the Koin scope (categories and metadata repositories, plus
 * user, store, country, block-status and B2C managers) and passes them positionally to a new
 * CategoriesManager. The ParametersHolder is ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.CategoriesRepository
import app.repository.MetadataRepository
import app.user.B2cManager
import app.user.CategoriesManager
import app.user.CountryManager
import app.user.MshopBlockStatusManager
import app.user.StoreManager
import app.user.UserManagerCompanion

internal object SyncServiceDefinition : Function2<Scope, ParametersHolder, CategoriesManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CategoriesManager {
        // Each lookup uses a null qualifier and no parameters, so the default definition of each
        // type is used. Any missing one throws before construction.
        val categoriesRepository: CategoriesRepository = p1.get(CategoriesRepository::class, null, null)
        val userManagerCompanion: UserManagerCompanion = p1.get(UserManagerCompanion::class, null, null)
        val storeManager: StoreManager = p1.get(StoreManager::class, null, null)
        val countryManager: CountryManager = p1.get(CountryManager::class, null, null)
        val mshopBlockStatusManager: MshopBlockStatusManager = p1.get(MshopBlockStatusManager::class, null, null)
        val metadataRepository: MetadataRepository = p1.get(MetadataRepository::class, null, null)
        val b2cManager: B2cManager = p1.get(B2cManager::class, null, null)
        // Because these arguments are positional, their order has to track the CategoriesManager
        // constructor's parameter list whenever that list changes.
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
