/*
 * Forwards checkout-success screen events to the analytics tracker. Each public handler calls one
 * private helper, and each helper sends one fixed event: view appear, view disappear or a view
 * action for the home or another-order button. No state is kept between calls.
 */
package app.velralix.viewmodels

import app.analytics.AnalyticsTracker
import app.base.BaseViewModel

class CheckoutSuccessTracker(
    private val trackingClient: AnalyticsTracker
) : BaseViewModel() {

    private fun trackHomeClick() {
        trackingClient.trackViewAction("clickCollect-checkout-success-home")
    }

    private fun trackAnotherOrderClick() {
        trackingClient.trackViewAction("clickCollect-checkout-success-anotherOrder")
    }

    private fun viewSuccess() {
        trackingClient.trackViewAppear("clickCollect-checkout-success")
    }

    private fun dismissSuccess() {
        trackingClient.trackViewDisappear("clickCollect-checkout-success")
    }

    fun onSuccessViewed() {
        this.viewSuccess()
    }

    fun onSuccessDismissed() {
        this.dismissSuccess()
    }

    fun onHomeClicked() {
        this.trackHomeClick()
    }

    fun onAnotherOrderClicked() {
        this.trackAnotherOrderClick()
    }

}
