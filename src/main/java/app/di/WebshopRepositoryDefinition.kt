/*
 * Creates KickbackRepository from the scope. kickbackService resolves to the KickbackService
 * client built by MainApiDefinition, and storage is resolved by its declared type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.kickback2.KickbackRepository
import org.koin.core.scope.Scope

internal object WebshopRepositoryDefinition : (Scope, ParametersHolder) -> KickbackRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): KickbackRepository {
        return KickbackRepository(
            kickbackService = scope.get(),
            storage = scope.get(),
        )
    }
}
