package app.di

import app.analytics.AnalyticsTracker
import app.shoppinglist.AddToShoppingListViewModel
import app.shoppinglist.ShoppingListManager
import app.user.CountryManager
import app.user.StoreManager
import com.pelratro.app.companion.data.storages.models.Feature
import df.p_2

/**
 * Builds AddToShoppingListViewModel from a Feature and a non-null image URL read from p2, plus
 * four collaborators from p1.
 */
internal object FeatureDetailsViewModelDefinition : p_2<qh.a, nh.a, AddToShoppingListViewModel> {
    override fun invoke(p1: qh.a, p2: nh.a): AddToShoppingListViewModel {
        val feature: Feature = p2.a()
        val imageUrl: String = p2.b()
        val manager: ShoppingListManager = p1.e(ShoppingListManager::class, null, null)
        val countryManager: CountryManager = p1.e(CountryManager::class, null, null)
        val storeManager: StoreManager = p1.e(StoreManager::class, null, null)
        val analyticsTracker: AnalyticsTracker = p1.e(AnalyticsTracker::class, null, null)
        // The Feature is passed to the parameter named factory; named arguments keep that mapping
        // fixed.
        return AddToShoppingListViewModel(
            factory = feature,
            imageUrl = imageUrl,
            manager = manager,
            countryManager = countryManager,
            storeManager = storeManager,
            analyticsTracker = analyticsTracker
        )
    }
}
