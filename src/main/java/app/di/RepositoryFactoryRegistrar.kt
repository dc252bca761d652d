package app.di

import app.auth.api.AuthApi
import app.repository.AuthRepository
import app.storage.TokenStorage

/**
 * AuthRepository pairs the AuthApi with TokenStorage, both taken from factoryScope. The parameters
 * argument never contributes.
 */
object RepositoryFactoryRegistrar : Function2<qh.a, nh.a, AuthRepository> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = AuthRepository(
        authApi = factoryScope.e(AuthApi::class, null, null),
        tokenStorage = factoryScope.e(TokenStorage::class, null, null),
    )
}
