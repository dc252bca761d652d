/*
 * Creates a StoreMapViewModel from the scope's StoreMapManager and AnalyticsTracker, in that
 * constructor order, without reading any resolution parameters.
 */
package app.di

import app.analytics.AnalyticsTracker
import app.storelocator.StoreMapViewModel
import app.user.StoreMapManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TwoDependencyViewModelFactory : (Scope, ParametersHolder) -> StoreMapViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        StoreMapViewModel(scope.get<StoreMapManager>(), scope.get<AnalyticsTracker>())
}
