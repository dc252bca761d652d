/*
 * Builds a BusinessAddressRepository from the WebshopApi and BusinessAddressStorage that the Koin
 * scope resolves.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.repository.BusinessAddressRepository
import app.storage.BusinessAddressStorage
import app.webshop2.WebshopApi
import org.koin.core.scope.Scope

internal object FactoryOptionalDefinition : Function2<Scope, ParametersHolder, BusinessAddressRepository> {
    /**
     * Each invoke constructs a new repository. Both lookups are unqualified, and the parameters
     * holder is unused.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): BusinessAddressRepository = (BusinessAddressRepository(
  (scope.get(WebshopApi::class, null, null)), (scope.get(BusinessAddressStorage::class, null, null))))
}
