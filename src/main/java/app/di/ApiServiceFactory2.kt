/*
 * Wraps the AllowListApi from the scope, the type ApiClientSingletonFactory builds, in an
 * AllowListRepository and takes no parameters.
 */
package app.di

import allowlist.api.AllowListApi
import app.repository.AllowListRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiServiceFactory2 : (Scope, ParametersHolder) -> AllowListRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        AllowListRepository(scope.get<AllowListApi>())
}
