package app.di

import app.analytics.AnalyticsTracker
import app.companion.UserTypeMatcher
import app.orderlists.viewmodel.OrderListDetailsViewModel
import app.search2.SearchHintManager
import app.user.CategoriesManager
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion

object ParameterizedViewModelDefinition : Function2<qh.a, nh.a, OrderListDetailsViewModel> {
    override fun invoke(
        p1: qh.a,
        p2: nh.a
    ): OrderListDetailsViewModel =
        OrderListDetailsViewModel(
            p2.a<String>(),
            p1.e(CountryManager::class, null, null),
            p1.e(UserManagerCompanion::class, null, null),
            p1.e(StoreManager::class, null, null),
            p1.e(UserTypeMatcher::class, null, null),
            p1.e(SearchHintManager::class, null, null),
            p1.e(CategoriesManager::class, null, null),
            p1.e(AnalyticsTracker::class, null, null),
        )
}
