package app.di

import app.repository.BusinessAddressRepository
import app.user.AddressManager
import df.p_2

/**
 * Produces AddressManager, backed only by the resolved BusinessAddressRepository.
 */
internal object ConfigRepositoryDefinition : p_2<qh.a, nh.a, AddressManager> {
    override fun invoke(scope: qh.a, parameters: nh.a): AddressManager {
        return AddressManager(scope.e(BusinessAddressRepository::class, null, null))
    }
}
