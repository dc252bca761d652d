package app.di

import app.repository.PendingBusinessRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Wraps only the cards API resolved from the scope into PendingBusinessRepository.
 */
internal object PriceServiceFactoryDefinition : Function2<Scope, DefinitionParameters, PendingBusinessRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PendingBusinessRepository =
        PendingBusinessRepository(
            cardsApi = scope.get(),
        )
}
