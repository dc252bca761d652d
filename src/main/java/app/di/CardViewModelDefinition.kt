package app.di

import app.analytics.AnalyticsTracker
import app.companion.UserTypeMatcher
import app.orderlists.viewmodel.OrderListsViewModel
import app.user.OrderListsManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import df.p_2

/**
 * Produces OrderListsViewModel, passing OrderListsManager as orderListsMan and
 * UserManagerCompanion as sessionManager, plus store, user type and analytics dependencies.
 */
internal object CardViewModelDefinition : p_2<qh.a, nh.a, OrderListsViewModel> {
    override fun invoke(scope: qh.a, parameters: nh.a): OrderListsViewModel {
        return OrderListsViewModel(
            orderListsMan = scope.e(OrderListsManager::class, null, null),
            storeManager = scope.e(StoreManager::class, null, null),
            sessionManager = scope.e(UserManagerCompanion::class, null, null),
            userTypeMatcher = scope.e(UserTypeMatcher::class, null, null),
            analyticsTracker = scope.e(AnalyticsTracker::class, null, null)
        )
    }
}
