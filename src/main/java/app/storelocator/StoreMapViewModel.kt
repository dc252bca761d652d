/*
 * Fetches a store's map PDF through the manager and reports loading, the file or the failure on
 * relays that the fragment observes. It also sends view appear and disappear events for the map
 * screen to analytics.
 */
package app.storelocator

import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.extensions.logErrorForObject
import app.user.StoreMapManager
import kotlinx.coroutines.launch
import java.io.File

class StoreMapViewModel(
    private val storeMapManager: StoreMapManager,
    private val trackingClient: AnalyticsTracker
) : BaseViewModel() {

    val pdfSubject: com.jakewharton.rxrelay2.PublishRelay<File> = com.jakewharton.rxrelay2.PublishRelay.create()
    val errorSubject: com.jakewharton.rxrelay2.PublishRelay<Throwable> = com.jakewharton.rxrelay2.PublishRelay.create()
    val loadingSubject: com.jakewharton.rxrelay2.PublishRelay<Boolean> = com.jakewharton.rxrelay2.PublishRelay.create()

    fun getStoreMap(storeId: Int) {
        // Loading is set before the coroutine starts, and both result paths clear it before
        // emitting, so the dialog is dismissed before the file or error is handled.
        loadingSubject.accept(true)
        launch {
            storeMapManager.getPdfFile(storeId).onSuccess {pdfFile ->
                loadingSubject.accept(false)
                pdfSubject.accept(pdfFile)
            }.onFailure {
                loadingSubject.accept(false)
                it.logErrorForObject(this::class, "getStoreMap")
                errorSubject.accept(it)
            }
        }
    }

    fun stopTracking() {
        trackingClient.trackViewDisappear("storeLocator-allMap-storeDetails-map")
    }

    fun startTracking() {
        trackingClient.trackViewAppear("storeLocator-allMap-storeDetails-map")
    }
}
