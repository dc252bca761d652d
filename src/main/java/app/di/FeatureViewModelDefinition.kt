package app.di

import app.analytics.AnalyticsTracker
import app.login.AvailabilityAlertViewModel
import com.pelratro.app.companion.data.storages.models.Feature
import df.p_2

/**
 * Builds AvailabilityAlertViewModel from a Feature read from p2 and an AnalyticsTracker taken from
 * p1.
 */
internal object FeatureViewModelDefinition : p_2<qh.a, nh.a, AvailabilityAlertViewModel> {
    override fun invoke(p1: qh.a, p2: nh.a): AvailabilityAlertViewModel {
        val features: Feature = p2.a()
        val analyticsTracker: AnalyticsTracker = p1.e(AnalyticsTracker::class, null, null)
        return AvailabilityAlertViewModel(
            features, analyticsTracker
        )
    }
}
