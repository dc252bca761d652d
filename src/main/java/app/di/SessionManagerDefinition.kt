package app.di

import app.user.StoreMapManager
import org.koin.core.scope.Scope

/**
 * Context, country manager and download API all resolve from the scope by type.
 */
internal object SessionManagerDefinition : (Scope, nh.a) -> StoreMapManager {
    override fun invoke(scope: Scope, parameters: nh.a): StoreMapManager {
        return StoreMapManager(
            context = scope.get(),
            countryManager = scope.get(),
            fileDownloadApi = scope.get(),
        )
    }
}
