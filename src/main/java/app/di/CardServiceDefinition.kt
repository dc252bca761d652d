package app.di

import app.promotions.RankedPromotionsRepository
import app.promotions.RankedPromotionsService
import app.storage.PromotionsListStorage
import app.storage.WebshopArticleCacheStorage
import app.user.B2cManager
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import df.p_2

/**
 * Produces RankedPromotionsRepository from seven resolved dependencies: the promotions service,
 * list storage and webshop article cache, plus session, country, store and B2C managers.
 */
internal object CardServiceDefinition : p_2<qh.a, nh.a, RankedPromotionsRepository> {
    override fun invoke(scope: qh.a, parameters: nh.a): RankedPromotionsRepository {
        return RankedPromotionsRepository(
            rankedPromotionsService = scope.e(RankedPromotionsService::class, null, null),
            promotionsListStorage = scope.e(PromotionsListStorage::class, null, null),
            sessionManager = scope.e(UserManagerCompanion::class, null, null),
            countryManager = scope.e(CountryManager::class, null, null),
            storeManager = scope.e(StoreManager::class, null, null),
            webshopArticleCacheStorage = scope.e(WebshopArticleCacheStorage::class, null, null),
            b2cManager = scope.e(B2cManager::class, null, null)
        )
    }
}
