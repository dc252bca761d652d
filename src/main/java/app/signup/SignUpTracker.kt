/*
 * Turns sign-up fork screen events into analytics calls. The fragment calls the public methods
 * from its click handlers and lifecycle, and each forwards to AnalyticsTracker with fixed names.
 * Open and close are events tagged name=registration, and the open event also carries the source.
 */
package app.signup

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import org.koin.core.component.inject

class SignUpTracker : BaseViewModel() {

    /**
     * Injected lazily and first resolved through the trackerService getter.
     */
    private val tracker = inject<AnalyticsTracker>()
    private val trackerService
        get() = tracker.value

    fun trackHaveCardClick() {
        trackerService.trackViewAction("registration-fork-haveCard")
    }

    fun trackBecomeCustomerClick() {
        trackerService.trackViewAction("registration-fork-becomeCustomer")
    }

    fun trackLoginClick() {
        trackerService.trackViewAction("registration-fork-login")
    }

    fun onSourceReceived(source: String) {
        trackOpenRegistration(source)
    }

    fun onClose() {
        trackCloseRegistration()
    }

    /**
     * Pause and resume map to disappear and appear of the same "registration-fork" view.
     */
    fun onPaused() {
        trackForkHidden()
    }

    fun onResumed() {
        trackForkShown()
    }

    private fun trackForkShown() {
        trackerService.trackViewAppear("registration-fork")
    }

    private fun trackForkHidden() {
        trackerService.trackViewDisappear("registration-fork")
    }

    private fun trackOpenRegistration(source: String) {
        trackerService.trackEvent(
            "Feature.Open",
            EventParams("name", "registration"),
            EventParams("source", source)
        )
    }

    private fun trackCloseRegistration() {
        trackerService.trackEvent(
            "Feature.Close",
            EventParams("name", "registration")
        )
    }
}
