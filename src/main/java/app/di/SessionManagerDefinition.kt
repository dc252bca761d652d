/*
 * Builds StoreMapManager from three scope dependencies: context, countryManager and
 * storeLocatorService. Each is resolved by the type its constructor parameter declares.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import app.user.StoreMapManager
import org.koin.core.scope.Scope

internal object SessionManagerDefinition : (Scope, ParametersHolder) -> StoreMapManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreMapManager {
        return StoreMapManager(
            context = scope.get(),
            countryManager = scope.get(),
            storeLocatorService = scope.get(),
        )
    }
}
