/*
 * Sends analytics for the scanning flow through an injected AnalyticsTracker: entering and leaving
 * the scanning and scan-results-preview screens, selecting a result, and tapping the shopping-list
 * snackbar. Each method only forwards fixed screen or event names and keeps no state.
 */
package app.pricecheck

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import org.koin.core.component.inject

class DallaBexScanningTracker : BaseViewModel() {

    private val tracker: AnalyticsTracker by inject()

    fun trackScanResultSelected(index: Int) {
        // Each selection records both a view action and a named event that carries the index.
        tracker.apply {
            trackViewAction("dallaBex-scanning-scanResultsPreview-item-select")
            trackEvent("DallaBex.ScanResultsPreview.Item.Select", EventParams("index", index))
        }
    }

    fun trackScanningScreensEntered() {
        tracker.apply {
            trackViewDisappear("dallaBex-scanning")
            trackViewDisappear("dallaBex-scanning-scanResultsPreview")
        }
    }

    fun trackScanningScreensExited() {
        tracker.apply {
            trackViewAppear("dallaBex-scanning")
            trackViewAppear("dallaBex-scanning-scanResultsPreview")
        }
    }

    fun trackScanResultsPreviewEntered() {
        tracker.trackViewDisappear("dallaBex-scanning-scanResultsPreview")
    }

    fun trackShoppingListSnackbarClick(){
        tracker.trackViewAction("dallaBex-scanning-scanResultsPreview-snackbar-shoppingList")
    }
}
