/*
 * Drives a store confirmation screen whose state lives in the LiveData fields below. onViewCreated
 * picks one of three outcomes: no store for a depot session, a not-available error for a stored
 * store outside the allowed list, or a dialog event. Location callbacks then compare the stored
 * store with the device position and show it as selected or mismatched. The change and choose
 * actions emit the list of allowed store ids, built from the country config lists the user type is
 * entitled to.
 */
package app.fendemex.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.EventParams
import app.companion.UserTypeMatcher
import app.extensions.Event
import app.pricing.AvailableStores
import app.user.CountryManager
import com.google.android.gms.location.LocationResult
import com.pelratro.app.companion.utils.customviews.SelectedStoreView
import de.metro.alex.customer.priterix.makro.R
import kotlinx.coroutines.launch

class FendeMexVelviLioViewModel(
    private val countryManager: CountryManager,
    private val userTypeMatcher: UserTypeMatcher
) : FendeMexBase() {

    companion object {
        /**
         * Passed to session.isSelectedStoreInDistance as 1000.0, in whatever unit that check uses.
         */
        private const val STORE_MATCH_RADIUS = 1000
    }

    // region Live data

    val storeState = MutableLiveData(SelectedStoreView.StoreState.NO_STORE)
    val storeName = MutableLiveData<String>()
    val messageResId = MutableLiveData<Int>()
    val storeFound = MutableLiveData(false)

    private val dialogEventMutable = MutableLiveData<Event<Boolean>>()
    val dialogEvent: LiveData<Event<Boolean>> = dialogEventMutable

    private val locationRequestMutable = MutableLiveData<Event<Boolean>>()
    val locationRequest: LiveData<Event<Boolean>> = locationRequestMutable

    private val storesMutable = MutableLiveData<Event<AvailableStores>>()
    val stores: LiveData<Event<AvailableStores>> = storesMutable

    private val errorMutable = MutableLiveData<Event<Pair<Int, String>>>()
    val error: LiveData<Event<Pair<Int, String>>> = errorMutable

    // endregion

    // region Private

    private suspend fun getAvailableStores(): List<Int>? {
        // A list is read only when the user type allows that variant; otherwise that side stays
        // null.
        val vanillaStores =
            if (userTypeMatcher.isVanillaFendeMexAvailable()
            ) countryManager.getFendeMex()?.vanilla?.stores else null
        val supersmartStores =
            if (userTypeMatcher.isSupersmartFendeMexAvailable()
            ) countryManager.getFendeMex()?.supersmart?.stores else null

        // Null means neither list exists, which is different from an empty list; AvailableStores
        // receives either.
        if (vanillaStores == null && supersmartStores == null) return null

        // Duplicates are kept: vanilla [1, 2] plus supersmart [2, 3] gives [1, 2, 2, 3].
        val storeIds = arrayListOf<Int>()

        vanillaStores?.let { storeIds.addAll(it) }
        supersmartStores?.let { storeIds.addAll(it) }

        return storeIds
    }

    private suspend fun isStoreUnavailable(): Boolean {
        // With no stored store, the store counts as unavailable.
        val store = session.findStoreById(session.getStoredStoreId()) ?: return true
        // A null list yields false, so without any config the store is treated as available; with
        // list [5, 7], store 7 gives false and store 9 gives true.
        return getAvailableStores()?.contains(store.id)?.not() ?: false
    }

    /**
     * Like the other show methods, this returns early without touching any field if the stored
     * store cannot be found, leaving the previous state visible.
     */
    private suspend fun showMismatchedStore() {
        val store = session.findStoreById(session.getStoredStoreId()) ?: return

        storeFound.value = true
        storeName.value = store.name
        storeState.value = SelectedStoreView.StoreState.STORE_LOCATION_MISMATCH
        messageResId.value = R.string.ScanGo_StoreConfirmation_StoreSelection_ChangeStore
    }

    private fun showNoStore() {
        storeFound.value = false
        storeState.value = SelectedStoreView.StoreState.NO_STORE
        messageResId.value = R.string.ScanGo_StoreConfirmation_StoreSelection_NoStore
    }

    private suspend fun showSelectedStore() {
        val store = session.findStoreById(session.getStoredStoreId()) ?: return

        storeFound.value = true
        storeName.value = store.name
        storeState.value = SelectedStoreView.StoreState.STORE_SELECTED
    }

    private suspend fun showStoreIsNotAvailable() {
        val store = session.findStoreById(session.getStoredStoreId()) ?: return

        storeFound.value = false
        storeState.value = SelectedStoreView.StoreState.NO_STORE
        // The error pairs a message resource id with the store name for formatting.
        errorMutable.value = Event(
            Pair(
                R.string.ScanGo_StoreConfirmation_StoreSelection_NotAvailable, store.name
            )
        )
    }

    // endregion

    // region Public

    fun onCancelClicked() {
        trackEvent("View.Action", EventParams("name", "scanGo-velviLio-cancel"))
    }

    fun onChangeClicked() {
        // The tracking call below does not wait for this coroutine, so the list event may be
        // posted after the event is tracked.
        launch {
            val storeIds = getAvailableStores()
            storesMutable.value = Event(AvailableStores(storeIds))
        }
        trackEvent("View.Action", EventParams("name", "scanGo-velviLio-change"))
    }

    fun onChooseClicked() {
        launch {
            val storeIds = getAvailableStores()
            storesMutable.value = Event(AvailableStores(storeIds))
        }
        trackEvent("View.Action", EventParams("name", "scanGo-velviLio-choose"))
    }

    fun onStartClicked() {
        trackEvent("View.Action", EventParams("name", "scanGo-velviLio-start"))
    }

    fun onDisappear() {
        trackEvent("View.Disappear", EventParams("name", "scanGo-velviLio"))
    }

    // MARK: - Location
    fun onLocationPermissionDenied() {
        // Without permission there is no distance check, and the stored store is shown as
        // selected.
        launch { showSelectedStore() }
    }

    fun onLocationServicesDisabled() {
        locationRequestMutable.value = Event(true)
    }

    fun onLocationResult(result: LocationResult) {
        launch {
            if (result.locations.isEmpty()) {
                showSelectedStore()
            } else {
                // Only the first reported location is compared; any later fixes are ignored.
                val location = result.locations.first()

                if (session.isSelectedStoreInDistance(location, STORE_MATCH_RADIUS.toDouble())) {
                    showSelectedStore()
                } else {
                    showMismatchedStore()
                }
            }
        }
    }

    fun onStoreSelected() {
        launch { showSelectedStore() }
    }

    fun onViewCreated() {
        launch {
            // The depot check runs first, so a depot session never reaches the availability check.
            if (session.isDepot()) {
                showNoStore()
            } else if (isStoreUnavailable()) {
                showStoreIsNotAvailable()
            } else {
                // Reached when the stored store exists and is in the allowed list, or when no list
                // is configured.
                dialogEventMutable.value = Event(true)
            }

            // Tracked inside the coroutine, so it fires only after whichever branch above has
            // finished.
            trackEvent("View.Appear", EventParams("name", "scanGo-velviLio"))
        }
    }

    // endregion
}
