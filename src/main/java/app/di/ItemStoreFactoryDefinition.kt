/*
 * Builds a WebshopArticleManager for Koin from the webshop article repository, the companion user
 * manager and the b2cManager dependency, each resolved by type from the scope.
 */
package app.di

import app.webshop.WebshopArticleManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ItemStoreFactoryDefinition : Function2<Scope, ParametersHolder, WebshopArticleManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): WebshopArticleManager =
        WebshopArticleManager(
            webshopArticleRepository = scope.get(),
            userManagerCompanion = scope.get(),
            b2cManager = scope.get(),
        )
}
