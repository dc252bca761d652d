package app.di

import app.analytics.AnalyticsTracker
import app.velralix.viewmodels.CheckoutSuccessTracker
import df.p_2

/**
 * Produces CheckoutSuccessTracker, whose only dependency is the resolved AnalyticsTracker.
 */
internal object ProfileViewModelDefinition : p_2<qh.a, nh.a, CheckoutSuccessTracker> {
    override fun invoke(scope: qh.a, parameters: nh.a): CheckoutSuccessTracker {
        return CheckoutSuccessTracker(analyticsTracker = scope.e(AnalyticsTracker::class, null, null))
    }
}
