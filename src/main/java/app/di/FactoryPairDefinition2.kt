/*
 * Builds a CustomerRepository from the CardsApi and the CustomerStorage that the Koin scope
 * resolves.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import com.pelratro.app.companion.data.services.companioncard.CardsApi
import app.repository.CustomerRepository
import app.storage.CustomerStorage
import org.koin.core.scope.Scope

internal object FactoryPairDefinition2 : Function2<Scope, ParametersHolder, CustomerRepository> {
    /**
     * Each invoke returns a new repository. Neither lookup uses a qualifier, and the parameters
     * holder goes unread.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): CustomerRepository = (CustomerRepository(
  (scope.get(CardsApi::class, null, null)), (scope.get(CustomerStorage::class, null, null))))
}
