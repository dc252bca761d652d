/*
 * Builds a ProductViewModel from a ProductArgs value supplied at injection time and seven
 * collaborators resolved from the Koin scope, all passed by name. Only the first injection-time
 * parameter is read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsTracker
import app.companion.UserTypeMatcher
import app.shoppinglist.ShoppingListManager
import app.user.BasketManager
import app.user.CountryManager
import app.user.StoreManager
import app.webshop.WebshopArticleManager
import com.pelratro.app.companion.domain.models.product.ProductArgs
import gallery.ProductViewModel

internal object ProductViewModelDefinition : Function2<Scope, ParametersHolder, ProductViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ProductViewModel {
        // The caller must pass a ProductArgs as the first parameter. A missing or mistyped value
        // makes this call throw before any scope lookup runs.
        val productArgs: ProductArgs = p2.component1()
        val countryManager: CountryManager = p1.get(CountryManager::class, null, null)
        val storeManager: StoreManager = p1.get(StoreManager::class, null, null)
        val basketManager: BasketManager = p1.get(BasketManager::class, null, null)
        val webshopArticleManager: WebshopArticleManager = p1.get(WebshopArticleManager::class, null, null)
        val userTypeMatcher: UserTypeMatcher = p1.get(UserTypeMatcher::class, null, null)
        val shoppingListManager: ShoppingListManager = p1.get(ShoppingListManager::class, null, null)
        val analyticsTracker: AnalyticsTracker = p1.get(AnalyticsTracker::class, null, null)

        // Named arguments mean reordering these lines does not change the binding. The
        // AnalyticsTracker is handed over as trackingClient.
        return ProductViewModel(
            productArgs = productArgs,
            countryManager = countryManager,
            storeManager = storeManager,
            basketManager = basketManager,
            webshopArticleManager = webshopArticleManager,
            userTypeMatcher = userTypeMatcher,
            shoppingListManager = shoppingListManager,
            trackingClient = analyticsTracker
        )
    }
}
