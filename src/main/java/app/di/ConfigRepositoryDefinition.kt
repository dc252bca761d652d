/*
 * Creates an AddressManager with the resolved BusinessAddressRepository as its sole, positional
 * constructor argument; parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.BusinessAddressRepository
import app.user.AddressManager

internal object ConfigRepositoryDefinition : Function2<Scope, ParametersHolder, AddressManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddressManager {
        return AddressManager(scope.get(BusinessAddressRepository::class, null, null))
    }
}
