/*
 * Reports analytics for an availability fence screen tied to one Feature, based on whether a login
 * hint is visible. onLoginHintShown and onLoginHintHidden store that state in loginHintVisible and
 * push it into loginHintFlow. A collector started in init turns each real change into feature open
 * or close events plus anonymous view events. The onFence lifecycle callbacks read the stored flag
 * directly, so they report only while the hint was last marked visible.
 */
package app.login

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.Screen
import app.base.BaseViewModel
import com.pelratro.app.companion.data.storages.models.Feature
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class AvailabilityAlertViewModel(
    private val feature: Feature,
    private val trackingClient: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * Mirror of the last value pushed, read synchronously by the onFence callbacks; null until
     * either hint callback has run.
     */
    private var loginHintVisible: Boolean? = null

    private val loginHintFlow: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    init {
        // Trace: the values null, false, true, false reach the collector as null, true, false. The
        // leading false is dropped because distinctUntilChanged keeps its previous key at null
        // when two values count as equal, and the null itself is skipped by the check below.
        launch {
            // the initial switch from null to false counts as no change
            loginHintFlow.distinctUntilChanged { old, new ->
                (old == null && new == false) || old == new
            }.collect { loginHintShown: Boolean? ->
                if (loginHintShown != null) {
                    when {
                        // Order differs by direction: on show, the open event is sent before the
                        // anonymous view event; on hide, the anonymous view event comes first and
                        // close follows.
                        loginHintShown == true -> {
                            trackFeatureOpen()
                            trackAnonymousViewHidden()
                        }
                        loginHintShown == false -> {
                            trackAnonymousViewShown()
                            trackFeatureClose()
                        }
                    }
                }
            }
        }
    }

    private fun setLoginHintVisible(visible: Boolean?) {
        loginHintVisible = visible
        // The flag is set before the emission coroutine runs, so fence callbacks may see the new
        // value before the collector reports it.
        launch {
            loginHintFlow.emit(visible)
        }
    }

    private fun trackFeatureClose() =
        trackingClient.trackEvent(
            "Feature.Close",
            EventParams("name", "availabilityFence")
        )

    private fun trackFeatureOpen() {
        // Features outside these six fall back to a fixed text source rather than failing.
        val source = when (feature) {
            Feature.MShopVelraLix -> Screen.CLICK_AND_COLLECT.rawValue
            Feature.MetroCard -> Screen.METRO_CARD.rawValue
            Feature.Search -> Screen.SEARCH.rawValue
            Feature.Invoices -> Screen.INVOICES.rawValue
            Feature.OrderLists -> Screen.ORDER_LISTS.rawValue
            Feature.ScanGo -> Screen.SCAN_GO.rawValue
            else -> "feature is unknown"
        }
        trackingClient.trackEvent(
            "Feature.Open",
            EventParams("name", "availabilityFence"),
            EventParams("source", source)
        )
    }

    fun onFenceClosed() {
        // A hidden or still-unset hint sends nothing here.
        if (loginHintVisible == true) {
            trackAnonymousViewShown()
            trackFeatureClose()
        }
    }

    fun onFenceResumed() {
        if (loginHintVisible == true) {
            trackAnonymousViewShown()
        }
    }

    fun onFencePaused() {
        if (loginHintVisible == true) {
            trackAnonymousViewHidden()
        }
    }

    private fun trackLoginViewShown() =
        trackingClient.trackViewAction("availabilityFence-view-anonymous-login")

    private fun trackAnonymousViewShown() =
        trackingClient.trackViewDisappear("availabilityFence-view-anonymous")

    private fun trackAnonymousViewHidden() =
        trackingClient.trackViewAppear("availabilityFence-view-anonymous")

    fun trackLoginHintShown() = trackLoginViewShown()

    fun onLoginHintHidden() {
        launch {
            setLoginHintVisible(false)
        }
    }

    fun onLoginHintShown() {
        // Both hint callbacks defer the state change to a coroutine, so loginHintVisible is not
        // yet updated when this returns.
        launch {
            setLoginHintVisible(true)
        }
    }
}
