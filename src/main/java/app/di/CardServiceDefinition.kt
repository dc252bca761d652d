/*
 * Assembles a RankedPromotionsRepository for Koin from seven dependencies, each resolved by type
 * alone from the calling scope, with the definition's own parameters left unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.promotions.RankedPromotionsRepository
import app.promotions.RankedPromotionsService
import app.storage.PromotionsListStorage
import app.storage.WebshopArticleCacheStorage
import app.user.B2cManager
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion

internal object CardServiceDefinition : Function2<Scope, ParametersHolder, RankedPromotionsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RankedPromotionsRepository {
        // Arguments are named, so their order here does not matter. ChannelRepositoryDefinition
        // resolves the same service and user, country and store managers for
        // SuggestionsRepository, but with a different storage and without the webshop cache or
        // B2cManager.
        return RankedPromotionsRepository(
            service = scope.get(RankedPromotionsService::class, null, null),
            storage = scope.get(PromotionsListStorage::class, null, null),
            userManager = scope.get(UserManagerCompanion::class, null, null),
            countryManager = scope.get(CountryManager::class, null, null),
            storeManager = scope.get(StoreManager::class, null, null),
            webshopArticleCacheStorage = scope.get(WebshopArticleCacheStorage::class, null, null),
            b2cManager = scope.get(B2cManager::class, null, null)
        )
    }
}
