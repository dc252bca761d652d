package app.di

import app.repository.BusinessAddressRepository
import app.storage.BusinessAddressStorage
import app.webshop2.WebshopApi
import org.koin.core.scope.Scope

/**
 * WebshopApi and BusinessAddressStorage both resolve from this scope. If either is missing,
 * creation throws.
 */
internal object FactoryOptionalDefinition : Function2<Scope, nh.a, BusinessAddressRepository> {
    override fun invoke(scope: Scope, it: nh.a): BusinessAddressRepository = (BusinessAddressRepository(
  (scope.get(WebshopApi::class, null, null)), (scope.get(BusinessAddressStorage::class, null, null))))
}
