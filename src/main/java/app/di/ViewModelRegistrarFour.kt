package app.di

import allowance.ActivateAllowanceViewModel
import app.analytics.AnalyticsTracker

/**
 * The AnalyticsTracker from factoryScope is passed as tracker. The parameters argument is ignored.
 */
object ViewModelRegistrarFour : Function2<qh.a, nh.a, ActivateAllowanceViewModel> {
    override fun invoke(
        factoryScope: qh.a,
        parameters: nh.a,
    ) = ActivateAllowanceViewModel(tracker = factoryScope.e(AnalyticsTracker::class, null, null))
}
