/*
 * Decides which store-confirmation result the onboarding screen gets, and remembers the matching
 * cancel event for analytics. checkIfSupportedStoreIsSelected emits on one of three relays. Depot
 * customers get the completion relay. A stored store id in the configured list gets the store-name
 * relay. Any other stored id gets the unsupported-store relay. Each branch also sets
 * lastTrackingEvent, which trackLastEvent sends later, so trackLastEvent reflects only the most
 * recent check. The other methods send fixed view events.
 */
package app.velralix.viewmodels

import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.extensions.orFalse
import com.jakewharton.rxrelay2.PublishRelay
import app.user.CountryManager
import app.user.StoreManager
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class OnboardingVelviLioViewModel : BaseViewModel() {

    private val configuration: CountryManager by inject()
    private val storeRepository: StoreManager by inject()
    private val tracking: AnalyticsTracker by inject()

    private val completionSubject = PublishRelay.create<Unit>()
    private val storeNameSubject = PublishRelay.create<String>()
    private val unsupportedStoreNameSubject = PublishRelay.create<String>()

    /**
     * Until a check sets it, trackLastEvent sends this initial value.
     */
    private var lastTrackingEvent: String = ""

    fun checkIfSupportedStoreIsSelected() {
        // Depot customers have no store to confirm
        if (storeRepository.isDepot()) {
            lastTrackingEvent = "clickCollect-introduction-storeConfirmation-cancel-address"
            // This branch finishes synchronously. The other two branches emit later, from the
            // launched coroutine.
            completionSubject.accept(Unit)
            return
        }

        launch {
            val stores = storeRepository.getStores()

            // A stored id that matches no store leaves the name null, so the relays below receive
            // an empty string instead.
            val storedStore = stores.firstOrNull { store -> store.id == storeRepository.getStoredStoreId() }
            val storedStoreName = storedStore?.name

            val supportedStoreIds = getStoreIds()

            // orFalse makes a null id list from configuration count as unsupported. A stored id
            // that is missing from the list is also unsupported.
            if (supportedStoreIds?.contains(storeRepository.getStoredStoreId()).orFalse()) {
                lastTrackingEvent =
                    "clickCollect-introduction-storeConfirmation-cancel-validStore"
                storeNameSubject.accept(storedStoreName ?: "")
            } else {
                lastTrackingEvent =
                    "clickCollect-introduction-storeConfirmation-cancel-invalidStore"
                unsupportedStoreNameSubject.accept(storedStoreName ?: "")
            }
        }
    }

    fun dismissStoreConfirmation() {
        tracking.trackViewDisappear("clickCollect-introduction-storeConfirmation")
    }

    fun startStoreConfirmation() {
        tracking.trackViewAction("clickCollect-introduction-storeConfirmation-start")
    }

    fun trackLastEvent() {
        tracking.trackViewAction(lastTrackingEvent)
    }

    fun getCompletionSubject(): PublishRelay<Unit> {
        return completionSubject
    }

    fun getStoreNameSubject(): PublishRelay<String> {
        return storeNameSubject
    }

    fun getUnsupportedStoreNameSubject(): PublishRelay<String> {
        return unsupportedStoreNameSubject
    }

    fun getStoreIds(): List<Int>? {
        return configuration.getMShopVelraLix2()?.stores
    }

    fun trackStoreChosen() {
        tracking.trackViewAction("clickCollect-introduction-storeConfirmation-choose")
    }

    fun showStoreConfirmation() {
        tracking.trackViewAppear("clickCollect-introduction-storeConfirmation")
    }

}
