/*
 * Creates SuperSmartManager for Koin by resolving five dependencies from the scope by type: the
 * companion user manager, store manager, country manager, SuperSmart service and
 * fendeMexRepository.
 */
package app.di

import app.fendemex.SuperSmartManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderServiceFactoryDefinition : Function2<Scope, ParametersHolder, SuperSmartManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): SuperSmartManager =
        SuperSmartManager(
            userManagerCompanion = scope.get(),
            storeManager = scope.get(),
            countryManager = scope.get(),
            superSmartService = scope.get(),
            fendeMexRepository = scope.get(),
        )
}
