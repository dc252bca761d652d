/*
 * Builds an OrderListsViewModel for Koin from five dependencies resolved by type from the calling
 * scope; the AnalyticsTracker goes in as trackingClient, and parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsTracker
import app.companion.UserTypeMatcher
import app.orderlists.viewmodel.OrderListsViewModel
import app.user.OrderListsManager
import app.user.StoreManager
import app.user.UserManagerCompanion

internal object CardViewModelDefinition : Function2<Scope, ParametersHolder, OrderListsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderListsViewModel {
        // Every lookup uses a null qualifier, so a type registered only under a qualifier would
        // not be found here.
        return OrderListsViewModel(
            orderListsManager = scope.get(OrderListsManager::class, null, null),
            storeManager = scope.get(StoreManager::class, null, null),
            userManagerCompanion = scope.get(UserManagerCompanion::class, null, null),
            userTypeMatcher = scope.get(UserTypeMatcher::class, null, null),
            trackingClient = scope.get(AnalyticsTracker::class, null, null)
        )
    }
}
