/*
 * Reports the business registration card-issue step to the analytics tracker: appear and disappear
 * events share one screen key, and contact-us and cancel are separate action events.
 */
package app.businesscard

import app.analytics.AnalyticsTracker
import app.base.BaseViewModel

class RegistrationTracker : BaseViewModel() {

    /**
     * Koin's inject() is a lazy delegate, so the tracker is resolved on first use.
     */
    private val analytics: AnalyticsTracker by getKoin().inject()

    fun trackContactUs() {
        analytics.trackViewAction("registration-addBusiness-cardIssue-contactUs")
    }


    fun trackCardIssueStarted() {
        analytics.trackViewAppear("registration-addBusiness-cardIssue")
    }

    fun trackCardIssueFinished() {
        analytics.trackViewDisappear("registration-addBusiness-cardIssue")
    }

    fun trackCardIssueCancelled() {
        analytics.trackViewAction("registration-addBusiness-cardIssue-cancel")
    }
}
