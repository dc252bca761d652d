/*
 * Sends fixed analytics events for the add-to-basket view: appear and disappear share one view
 * name, and each quantity button sends a View.Action event with its own suffixed name.
 */
package app.fendemex.viewmodels

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel

import org.koin.core.component.inject

class AddToBasketTracker : BaseViewModel() {
    /**
     * Resolved lazily through Koin on the first tracking call.
     */
    private val tracker: AnalyticsTracker by inject()

    fun trackDisappear() = tracker.trackEvent(
        "View.Disappear",
        EventParams("name", "scanGo-scanning-addToBasket")
    )

    fun trackQuantityDecrease() = tracker.trackEvent(
        "View.Action",
        EventParams("name", "scanGo-scanning-addToBasket-quantityDecrease")
    )

    fun trackQuantityIncrease() = tracker.trackEvent(
        "View.Action",
        EventParams("name", "scanGo-scanning-addToBasket-quantityIncrease")
    )

    fun trackAppear() = tracker.trackEvent(
        "View.Appear",
        EventParams("name", "scanGo-scanning-addToBasket")
    )
}
