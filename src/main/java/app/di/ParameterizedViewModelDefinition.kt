/*
 * Koin factory for OrderListDetailsViewModel that mixes a caller-supplied value with dependencies
 * from the scope. The first item in the parameters holder must be a String, and it becomes the
 * first constructor argument. The other seven arguments are resolved from the scope without
 * qualifiers, in the order the constructor expects.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsTracker
import app.companion.UserTypeMatcher
import app.orderlists.viewmodel.OrderListDetailsViewModel
import app.search2.SearchHintManager
import app.user.CategoriesManager
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion

object ParameterizedViewModelDefinition : Function2<Scope, ParametersHolder, OrderListDetailsViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): OrderListDetailsViewModel =
        OrderListDetailsViewModel(
            p2.component1<String>(),
            p1.get(CountryManager::class, null, null),
            p1.get(UserManagerCompanion::class, null, null),
            p1.get(StoreManager::class, null, null),
            p1.get(UserTypeMatcher::class, null, null),
            p1.get(SearchHintManager::class, null, null),
            p1.get(CategoriesManager::class, null, null),
            p1.get(AnalyticsTracker::class, null, null),
        )
}
