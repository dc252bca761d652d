/*
 * Returns LoyaltyPointsManager built from four scope dependencies: the loyalty repository, country
 * manager, metadata repository and token manager.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.loyalty.service.LoyaltyRepository
import app.repository.MetadataRepository
import app.user.CountryManager
import app.user.LoyaltyPointsManager
import app.user.TokenManager

object LoyaltyPointsManagerFactory : Function2<Scope, ParametersHolder, LoyaltyPointsManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoyaltyPointsManager {
        // Arguments are passed by position, not by name, so this order must follow the
        // constructor's parameter order.
        return LoyaltyPointsManager(
            scope.get<LoyaltyRepository>(LoyaltyRepository::class, null, null),
            scope.get<CountryManager>(CountryManager::class, null, null),
            scope.get<MetadataRepository>(MetadataRepository::class, null, null),
            scope.get<TokenManager>(TokenManager::class, null, null)
        )
    }
}
