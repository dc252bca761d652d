/*
 * Supplies an AnalyticsTracker to Koin, built from the application instance resolved by type in
 * the calling scope.
 */
package app.di

import app.analytics.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplicationServiceDefinition2 : Function2<Scope, ParametersHolder, AnalyticsTracker> {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsTracker =
        AnalyticsTracker(
            application = scope.get(),
        )
}
