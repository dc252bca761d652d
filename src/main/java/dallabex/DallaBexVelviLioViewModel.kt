/*
 * Sends the store-confirmation screen's tracking events and publishes the selected store's name as
 * LiveData for the fragment. The injected StoreManager's isDepot flag both disables the store
 * chooser and picks which cancel event is sent.
 */
package dallabex

import app.analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import app.user.StoreManager

internal class DallaBexVelviLioViewModel: BaseViewModel() {
    /**
     * Store name that should be shown
     */
    val storeName: MutableLiveData<String> = MutableLiveData()

    private val storeRepository by inject<StoreManager>()

    private val tracker by inject<AnalyticsTracker>()

    fun isStoreChooserEnabled() = !storeRepository.isDepot()

    fun onScreenShown() {
        tracker.trackViewAppear("dallaBex-introduction-storeConfirmation")
    }

    fun onScreenHidden() {
        tracker.trackViewDisappear("dallaBex-introduction-storeConfirmation")
    }

    fun onChooseStore() {
        tracker.trackViewAction("dallaBex-introduction-storeConfirmation-choose")
    }

    fun onStartClicked() {
        tracker.trackViewAction("dallaBex-introduction-storeConfirmation-start")
    }

    /**
     * Depot users get the address cancel event, others the store one.
     */
    fun onCancelClicked() {
        if (storeRepository.isDepot()) {
            tracker.trackViewAction("dallaBex-introduction-storeConfirmation-cancel-address")
        } else {
            tracker.trackViewAction("dallaBex-introduction-storeConfirmation-cancel-store")
        }
    }

    /**
     * Loads inside a coroutine launched by this view model; when no store is selected, the value
     * is set to null.
     */
    fun showSelectedStore() {
        launch {
            storeName.value = storeRepository.getSelectedStore()?.name
        }
    }
}
