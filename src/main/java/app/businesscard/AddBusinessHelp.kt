/*
 * Forwards the add-business help sheet's appearance, disappearance and drag-to-close gesture to
 * the injected analytics tracker, one event per call under a shared screen key.
 */
package app.businesscard

import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import org.koin.core.component.inject

class AddBusinessHelp : BaseViewModel() {

    private val tracker by inject<AnalyticsTracker>()

    // region Methods

    fun onHelpShown() {
        tracker.trackViewAppear("registration-addBusiness-introduction-help")
    }

    fun onHelpHidden() {
        tracker.trackViewDisappear("registration-addBusiness-introduction-help")
    }

    /**
     * Logged as an action, not as a disappearance.
     */
    fun onHelpCloseDragged() {
        tracker.trackViewAction("registration-addBusiness-introduction-help-close-drag")
    }

    // endregion
}
