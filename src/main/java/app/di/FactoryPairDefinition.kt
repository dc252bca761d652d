package app.di

import app.loyalty.service.LoyaltyRepository
import app.loyalty.service.LoyaltyService
import app.storage.LoyaltyStorage
import org.koin.core.scope.Scope

/**
 * LoyaltyService and LoyaltyStorage both resolve from this scope. If either is missing, creation
 * throws.
 */
internal object FactoryPairDefinition : Function2<Scope, nh.a, LoyaltyRepository> {
    override fun invoke(scope: Scope, it: nh.a): LoyaltyRepository = (LoyaltyRepository(
  (scope.get(LoyaltyService::class, null, null)), (scope.get(LoyaltyStorage::class, null, null))))
}
