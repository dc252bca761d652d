/*
 * Creates a CheckoutSuccessTracker, handing it the resolved AnalyticsTracker as trackingClient;
 * parameters are ignored.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsTracker
import app.velralix.viewmodels.CheckoutSuccessTracker

internal object ProfileViewModelDefinition : Function2<Scope, ParametersHolder, CheckoutSuccessTracker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckoutSuccessTracker {
        return CheckoutSuccessTracker(trackingClient = scope.get(AnalyticsTracker::class, null, null))
    }
}
