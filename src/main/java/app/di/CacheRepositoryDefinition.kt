package app.di

import depot.DepotApi
import org.koin.core.scope.Scope

/**
 * Both arguments resolve by constructor parameter type when this single is first requested.
 */
internal object CacheRepositoryDefinition : (Scope, nh.a) -> DepotApi {
    override fun invoke(scope: Scope, parameters: nh.a): DepotApi {
        return DepotApi(
            service = scope.get(),
            storage = scope.get()
        )
    }
}
