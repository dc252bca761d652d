/*
 * Builds an AddToShoppingListViewModel from two values the caller passes at injection time, plus
 * four collaborators resolved from the Koin scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsTracker
import app.shoppinglist.AddToShoppingListViewModel
import app.shoppinglist.ShoppingListManager
import app.user.CountryManager
import app.user.StoreManager
import com.pelratro.app.companion.data.storages.models.Feature

internal object FeatureDetailsViewModelDefinition : Function2<Scope, ParametersHolder, AddToShoppingListViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AddToShoppingListViewModel {
        // Parameters are read by position with a typed cast: index 0 must be a Feature and index 1
        // a String. A missing value or one of another type makes this call throw.
        val feature: Feature = p2.component1()
        val imageUrl: String = p2.component2()
        val manager: ShoppingListManager = p1.get(ShoppingListManager::class, null, null)
        val countryManager: CountryManager = p1.get(CountryManager::class, null, null)
        val storeManager: StoreManager = p1.get(StoreManager::class, null, null)
        val analyticsTracker: AnalyticsTracker = p1.get(AnalyticsTracker::class, null, null)
        // The second injection-time parameter is passed on as source.
        return AddToShoppingListViewModel(
            feature = feature,
            source = imageUrl,
            shoppingListManager = manager,
            countryManager = countryManager,
            storeManager = storeManager,
            trackingClient = analyticsTracker
        )
    }
}
