/*
 * Wraps the scope's MockRepository in a MocksManager, passed positionally as the constructor's
 * only argument. The ParametersHolder goes unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.managers.MocksManager
import app.repository.MockRepository

internal object CompanionFactoryRegistrar : Function2<Scope, ParametersHolder, MocksManager> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = MocksManager(factoryScope.get(MockRepository::class, null, null))
}
