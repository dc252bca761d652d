/*
 * Checks a scale barcode scan inside a coroutine started by launch. Results that are not barcodes,
 * or barcodes that matchesBarcode rejects with "211", clear scanValid, post a failure event and
 * track a failure action. An accepted barcode sets scanValid, waits one second, then writes the
 * barcode as a number into the stored session's scaleCode and posts success.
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

class ScanScaleViewModel : FendeMexBase() {

        private val mutableSuccess = MutableLiveData<Event<Unit>>()
        val success: LiveData<Event<Unit>> = mutableSuccess

        private val mutableFailure = MutableLiveData<Event<Unit>>()
        val failure: LiveData<Event<Unit>> = mutableFailure

        val scanValid = ObservableField(false)


    fun onAppear() {
        tracker.trackEvent("View.Appear", EventParams("name", "scanGo-supersmart-scanScale"))
    }

    fun onDisappear() {
        tracker.trackEvent("View.Disappear", EventParams("name", "scanGo-supersmart-scanScale"))
    }

    fun onBarcodeScanned(scanningResult: ScanResult) {
        launch {

        // only continue if a barcode was scanned
        val scanResultBarcode = scanningResult as? ScanResult.ScanResultBarcode
                ?: run {
                    scanValid.set(false)
                    mutableFailure.value = Event(Unit)
                    tracker.trackEvent("View.Action", EventParams("name", "scanGo-supersmart-scanScale-scan-failure"))
                    return@launch
                }

        if(!matchesBarcode(scanResultBarcode.barcode, "211")){
            scanValid.set(false)
            mutableFailure.value = Event(Unit)
            tracker.trackEvent("View.Action", EventParams("name", "scanGo-supersmart-scanScale-scan-failure"))
            return@launch
        }

        scanValid.set(true)

        // Success is therefore posted at least one second after scanValid turns true.
        delay(1000)

        // get current session, set scale code and save session again
        val currentSession = repository.getSession() ?: return@launch
        // toLong throws NumberFormatException for non-digit barcodes or values beyond the Long
        // range, after scanValid was already set.
        currentSession.scaleCode = scanResultBarcode.barcode.toLong()
        repository.saveSession(currentSession)

        mutableSuccess.value = Event(Unit)
        tracker.trackEvent("View.Action", EventParams("name", "scanGo-supersmart-scanScale-scan-success"))

        }
    }

}
