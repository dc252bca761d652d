/*
 * Builds a CatalogueConfigManager from the CountryManager, UserManagerCompanion and StoreManager
 * in the Koin scope, passed in that order, and resolution parameters are unused.
 */
package app.di

import app.user.CatalogueConfigManager
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ThreeDependencySingletonFactory : (Scope, ParametersHolder) -> CatalogueConfigManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CatalogueConfigManager(scope.get<CountryManager>(), scope.get<UserManagerCompanion>(),
                scope.get<StoreManager>())
}
