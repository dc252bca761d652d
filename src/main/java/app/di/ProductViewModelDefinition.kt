package app.di

import app.analytics.AnalyticsTracker
import app.companion.UserTypeMatcher
import app.shoppinglist.ShoppingListManager
import app.user.BasketManager
import app.user.CountryManager
import app.user.StoreManager
import app.webshop.WebshopArticleManager
import com.pelratro.app.companion.domain.models.product.ProductArgs
import df.p_2
import gallery.ProductViewModel

/**
 * Builds ProductViewModel with ProductArgs from p2 and seven collaborators from p1.
 */
internal object ProductViewModelDefinition : p_2<qh.a, nh.a, ProductViewModel> {
    override fun invoke(p1: qh.a, p2: nh.a): ProductViewModel {
        // ProductArgs is the only value read from p2; all the others come from p1.
        val productArgs: ProductArgs = p2.a()
        val countryManager: CountryManager = p1.e(CountryManager::class, null, null)
        val storeManager: StoreManager = p1.e(StoreManager::class, null, null)
        val basketManager: BasketManager = p1.e(BasketManager::class, null, null)
        val webshopArticleManager: WebshopArticleManager = p1.e(WebshopArticleManager::class, null, null)
        val userTypeMatcher: UserTypeMatcher = p1.e(UserTypeMatcher::class, null, null)
        val shoppingListManager: ShoppingListManager = p1.e(ShoppingListManager::class, null, null)
        val analyticsTracker: AnalyticsTracker = p1.e(AnalyticsTracker::class, null, null)

        // Named arguments tie each value to its parameter, so reordering these lines does not
        // change the binding.
        return ProductViewModel(
            productArgs = productArgs,
            countryManager = countryManager,
            storeManager = storeManager,
            basketManager = basketManager,
            webshopArticleManager = webshopArticleManager,
            userTypeMatcher = userTypeMatcher,
            shoppingListManager = shoppingListManager,
            analyticsTracker = analyticsTracker
        )
    }
}
