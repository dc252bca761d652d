package app.di

import app.fendemex.SuperSmartManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderServiceFactoryDefinition : Function2<Scope, DefinitionParameters, SuperSmartManager> {
    /**
     * All five collaborators resolve by the constructor's parameter types; one missing
     * registration fails this resolution.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SuperSmartManager =
        SuperSmartManager(
            customerRepository = scope.get(),
            storeManager = scope.get(),
            countryManager = scope.get(),
            superSmartApi = scope.get(),
            fendeMexRepository = scope.get(),
        )
}
