/*
 * Creates an ActivateAllowanceViewModel whose trackingClient is the AnalyticsTracker resolved from
 * the Koin scope. The ParametersHolder is not read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import allowance.ActivateAllowanceViewModel
import app.analytics.AnalyticsTracker

object ViewModelRegistrarFour : Function2<Scope, ParametersHolder, ActivateAllowanceViewModel> {
    override fun invoke(
        factoryScope: Scope,
        parameters: ParametersHolder,
    ) = ActivateAllowanceViewModel(trackingClient = factoryScope.get(AnalyticsTracker::class, null, null))
}
