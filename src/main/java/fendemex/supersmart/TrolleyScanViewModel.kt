/*
 * Checks a trolley barcode scan inside a launched coroutine. A result that is not a barcode posts
 * a failure event. A barcode that matchesBarcode rejects with "743" clears scanValid, posts the
 * selected store's name (empty when there is none) and tracks a wrong-store view. The onWrongStore
 * methods only track what the user does next. An accepted barcode sets scanValid, creates a
 * session from the numeric code through submitCartCode, waits one second and then posts success.
 */
package fendemex.supersmart

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.analytics.EventParams

import app.extensions.Event

import app.fendemex.viewmodels.FendeMexBase

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import scanner.ScanResult

class TrolleyScanViewModel: FendeMexBase() {

    private val mutableSuccess = MutableLiveData<Event<Unit>>()
    val success: LiveData<Event<Unit>> = mutableSuccess

    private val mutableStoreName = MutableLiveData<Event<String>>()
    val storeName: LiveData<Event<String>> = mutableStoreName

    private val mutableFailure = MutableLiveData<Event<Unit>>()
    val failure: LiveData<Event<Unit>> = mutableFailure

    val scanValid = ObservableField(false)

    fun onAppear() {
        trackEvent("View.Appear", EventParams("name", "scanGo-supersmart-trolley"))
    }

    fun onDisappear() {
        trackEvent("View.Disappear", EventParams("name", "scanGo-supersmart-trolley"))
    }

    fun onWrongStoreCancel() {
        tracker.trackEvent("View.Action", EventParams("name", "scanGo-supersmart-trolley-wrongStore-cancel"))
    }

    fun onWrongStoreChoose() {
        tracker.trackEvent("View.Action", EventParams("name", "scanGo-supersmart-trolley-wrongStore-choose"))
    }

    fun onWrongStoreDismissed() {
        tracker.trackEvent("View.Disappear", EventParams("name", "scanGo-supersmart-trolley-wrongStore"))
    }

    fun onBarcodeScanned(scanningResult: ScanResult) {
        launch {

        // only continue if a barcode was scanned
        val scanResultBarcode = scanningResult as? ScanResult.ScanResultBarcode
                ?: run {
                    // Unlike the wrong-store path, this path leaves scanValid unchanged.
                    mutableFailure.value = Event(Unit)
                    tracker.trackEvent("View.Action", EventParams("name", "scanGo-supersmart-trolley-scan-failure"))
                    return@launch
                }

        if(!matchesBarcode(scanResultBarcode.barcode, "743")){
            scanValid.set(false)
            val store = session.getSelectedStore()
            val storeName = store?.name ?: ""
            mutableStoreName.value = Event(storeName)
            tracker.trackEvent("View.Appear", EventParams("name", "scanGo-supersmart-trolley-wrongStore"))
            return@launch
        }

        scanValid.set(true)

        // The session is created before the delay, and success is posted only after createSession
        // returns. A non-digit barcode makes toLong throw before any session exists.
        submitCartCode(scanResultBarcode.barcode.toLong())

        delay(1000)


        mutableSuccess.value = Event(Unit)
        trackEvent("View.Action", EventParams("name", "scanGo-supersmart-trolley-scan-success"))
        }
    }

    /**
     * Suspends until repository.createSession returns with the scanned number as the cart code.
     */
    suspend fun submitCartCode(cartCode: Long) {
        repository.createSession(cartCode)
    }

    companion object
}
