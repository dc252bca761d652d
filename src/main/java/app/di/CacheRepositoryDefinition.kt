/*
 * Creates the DepotApi from two scope dependencies, service and storage. Each is resolved by the
 * type that DepotApi's constructor declares.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.depots.DepotApi
import org.koin.core.scope.Scope

internal object CacheRepositoryDefinition : (Scope, ParametersHolder) -> DepotApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DepotApi {
        return DepotApi(
            service = scope.get(),
            storage = scope.get()
        )
    }
}
