/*
 * Sends analytics events for the sign-up confirmation screen: appear, disappear, and an
 * email-button action named by the screen's tracking string with "-email" appended. The tracker is
 * resolved lazily on the first event.
 */
package app.signup2

import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import org.koin.core.component.inject

class SignUpDoneViewModel : BaseViewModel() {

    private val tracker: Lazy<AnalyticsTracker> = inject()
    private val trackingObject = "registration-signupNative-confirmation"

    // region Analytics
    fun trackScreenOpened() {
        tracker.value.trackViewAppear(trackingObject)
    }

    fun trackScreenClosed() {
        tracker.value.trackViewDisappear(trackingObject)
    }

    fun trackEmailButtonClicked() {
        tracker.value.trackViewAction("$trackingObject-email")
    }
    // endregion analytics
}
