/*
 * Builds an AvailabilityAlertViewModel from two inputs: a Feature, which the caller must supply as
 * the first injection-time parameter, and the AnalyticsTracker resolved from the Koin scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.AnalyticsTracker
import app.login.AvailabilityAlertViewModel
import com.pelratro.app.companion.data.storages.models.Feature

internal object FeatureViewModelDefinition : Function2<Scope, ParametersHolder, AvailabilityAlertViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AvailabilityAlertViewModel {
        val features: Feature = p2.component1()
        val analyticsTracker: AnalyticsTracker = p1.get(AnalyticsTracker::class, null, null)
        return AvailabilityAlertViewModel(
            features, analyticsTracker
        )
    }
}
