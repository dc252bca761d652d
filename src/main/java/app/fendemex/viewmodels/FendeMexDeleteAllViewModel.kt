/*
 * Reports delete-all dialog interactions as analytics events. Appear and disappear share one name
 * and differ by event type, while cancel and confirm are View.Action events with their own names.
 */
package app.fendemex.viewmodels

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import org.koin.core.component.inject

class FendeMexDeleteAllViewModel : BaseViewModel() {

    private val tracker: AnalyticsTracker by inject()

    fun trackDeleteAllCancel() {
        tracker.trackEvent("View.Action", EventParams("name", "scanGo-basket-deleteAll-cancel-action"))
    }

    fun trackDeleteAllConfirm() {
        tracker.trackEvent("View.Action", EventParams("name", "scanGo-basket-deleteAll-confirm"))
    }

    fun trackDeleteAllDisappear() {
        tracker.trackEvent("View.Disappear", EventParams("name", "scanGo-basket-deleteAll"))
    }

    fun trackDeleteAllAppear() {
        tracker.trackEvent("View.Appear", EventParams("name", "scanGo-basket-deleteAll"))
    }
}
