package app.di

import app.loyalty.service.LoyaltyRepository
import app.repository.MetadataRepository
import app.user.CountryManager
import app.user.LoyaltyPointsManager
import app.user.TokenManager

/**
 * Arguments are positional: repository, country, metadata and token must keep the order of the
 * LoyaltyPointsManager constructor.
 */
object LoyaltyPointsManagerFactory : Function2<qh.a, nh.a, LoyaltyPointsManager> {
    override fun invoke(scope: qh.a, parameters: nh.a): LoyaltyPointsManager {
        return LoyaltyPointsManager(
            scope.e<LoyaltyRepository>(LoyaltyRepository::class, null, null),
            scope.e<CountryManager>(CountryManager::class, null, null),
            scope.e<MetadataRepository>(MetadataRepository::class, null, null),
            scope.e<TokenManager>(TokenManager::class, null, null)
        )
    }
}
