/*
 * Builds a RenmeBexProductsViewModel from a LongArray given as the first resolution parameter and
 * seven managers and trackers taken from the Koin scope.
 */
package app.di

import app.analytics.AnalyticsTracker
import app.companion.UserTypeMatcher
import app.valtetro.RenmeBexProductsViewModel
import app.shoppinglist.ShoppingListManager
import app.user.CatalogManager
import app.user.CountryManager
import app.user.StoreManager
import app.webshop.WebshopArticleManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LongArrayViewModelFactory : (Scope, ParametersHolder) -> RenmeBexProductsViewModel {
    /**
     * The caller must supply the array first, for example parametersOf(longArrayOf(1L, 2L)),
     * because component1 reads the value by position.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        RenmeBexProductsViewModel(parameters.component1<LongArray>(),
                scope.get<CatalogManager>(), scope.get<CountryManager>(),
                scope.get<WebshopArticleManager>(), scope.get<UserTypeMatcher>(),
                scope.get<ShoppingListManager>(), scope.get<StoreManager>(), scope.get<AnalyticsTracker>())
}
