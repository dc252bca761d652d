package app.di

import app.webshop.WebshopArticleManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ItemStoreFactoryDefinition : Function2<Scope, DefinitionParameters, WebshopArticleManager> {
    /**
     * Combines storage, customer repository and the b2cManager dependency, all resolved by type
     * from the scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): WebshopArticleManager =
        WebshopArticleManager(
            storage = scope.get(),
            customerRepository = scope.get(),
            b2cManager = scope.get(),
        )
}
