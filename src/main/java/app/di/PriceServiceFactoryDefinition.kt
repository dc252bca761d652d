/*
 * Builds a PendingBusinessRepository around the companion card service resolved by type from the
 * calling scope.
 */
package app.di

import app.repository.PendingBusinessRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PriceServiceFactoryDefinition : Function2<Scope, ParametersHolder, PendingBusinessRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): PendingBusinessRepository =
        PendingBusinessRepository(
            companionCardService = scope.get(),
        )
}
