/*
 * Builds a LoyaltyRepository whose two collaborators, a LoyaltyService and a LoyaltyStorage, come
 * from the Koin scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.loyalty.service.LoyaltyRepository
import app.loyalty.service.LoyaltyService
import app.storage.LoyaltyStorage
import org.koin.core.scope.Scope

internal object FactoryPairDefinition : Function2<Scope, ParametersHolder, LoyaltyRepository> {
    /**
     * The service comes first and the storage second, matching the constructor order. Parameters
     * are ignored.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): LoyaltyRepository = (LoyaltyRepository(
  (scope.get(LoyaltyService::class, null, null)), (scope.get(LoyaltyStorage::class, null, null))))
}
