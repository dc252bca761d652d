/*
 * Creates an AuthRepository from the scope's AuthApi, passed as idamService, and its TokenStorage.
 * The parameters are ignored, so neither dependency can be swapped per resolution.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth.api.AuthApi
import app.repository.AuthRepository
import app.storage.TokenStorage

object RepositoryFactoryRegistrar : Function2<Scope, ParametersHolder, AuthRepository> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = AuthRepository(
        idamService = factoryScope.get(AuthApi::class, null, null),
        tokenStorage = factoryScope.get(TokenStorage::class, null, null),
    )
}
