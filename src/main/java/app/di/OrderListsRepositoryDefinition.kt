/*
 * Builds OrderListsManager from six lookups by type in the scope. They are the webshop service,
 * the order lists storage, the user manager, the webshop article manager, the categories manager
 * and a coroutine scope.
 */
package app.di

import app.user.OrderListsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderListsRepositoryDefinition : Function2<Scope, ParametersHolder, OrderListsManager> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderListsManager =
        OrderListsManager(
            webshopService = scope.get(),
            orderListsStorage = scope.get(),
            userManager = scope.get(),
            webshopArticleManager = scope.get(),
            categoriesManager = scope.get(),
            coroutineScope = scope.get(),
        )
}
