/*
 * Backs the store locator screen: it loads stores, picks the marker to highlight and the map
 * center, decides whether a store's map may be shown, saves a chosen store and reports screen
 * events to analytics. Results reach the view only through four PublishRelays, which keep no last
 * value, so anything emitted before the view subscribes is lost. Suspending work runs in
 * coroutines started with launch on this view model, and each result is pushed onto a relay once
 * that work finishes.
 */
package app.storelocator

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.extensions.logErrorForObject
import app.extensions.orFalse
import app.user.CountryManager
import app.user.StoreManager
import app.user.StoreMapManager
import app.user.UserManagerCompanion
import com.google.android.gms.maps.model.LatLng
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import com.pelratro.app.companion.domain.models.stores.Store
import kotlinx.coroutines.launch

class StoreLocatorViewModel(
    private val countryManager: CountryManager,
    private val storeMapManager: StoreMapManager,
    private val storeManager: StoreManager,
    private val userManagerCompanion: UserManagerCompanion
) : BaseViewModel() {
    /**
     * The tracker below is looked up in this Koin instance on first use, not when the view model
     * is built.
     */
    private val koinScope = getKoin()
    private val tracker: AnalyticsTracker by lazy {
        koinScope.get()
    }
    /**
     * Emits the whole store list each time reloadStores finishes.
     */
    val storesSubject: com.jakewharton.rxrelay2.PublishRelay<List<Store>> = com.jakewharton.rxrelay2.PublishRelay.create()
    /**
     * First value says whether store selection is on for the configured catalogues; second is the
     * store matching the effective store id, or null when none matches.
     */
    val selectedStoreSubject: com.jakewharton.rxrelay2.PublishRelay<Pair<Boolean, Store?>> = com.jakewharton.rxrelay2.PublishRelay.create()
    val activeMarkerSubject: com.jakewharton.rxrelay2.PublishRelay<ActiveMarker> = com.jakewharton.rxrelay2.PublishRelay.create()
    val mapAvailableSubject: com.jakewharton.rxrelay2.PublishRelay<Boolean> = com.jakewharton.rxrelay2.PublishRelay.create()

    /**
     * Uses a plain arithmetic mean of coordinates, so stores at (10, 20) and (20, 40) give a
     * center of (15, 30).
     */
    private fun calculateCenter(stores: List<Store>): LatLng {
        val storeLatLngs = stores.mapNotNull { it.latLng }
        // A store with no coordinates is left out of the mean, so stores at (10, 20) and
        // (no position) give a center of (10, 20). When no store has coordinates, the center is
        // (0, 0).
        if (storeLatLngs.isEmpty()) return LatLng(0.0, 0.0)
        val meanLatitude = storeLatLngs.sumOf { it.latitude } / storeLatLngs.size
        val meanLongitude = storeLatLngs.sumOf { it.longitude } / storeLatLngs.size
        return LatLng(meanLatitude, meanLongitude)
    }

    /**
     * storeId is the store's Int id as text; storeLatLng can be null even when centerLatLng is
     * computed from the other stores.
     */
    data class ActiveMarker(
        val storeId: String,
        val storeLatLng: LatLng?,
        val centerLatLng: LatLng
    )

    /**
     * When no store has selectedStoreId, nothing is emitted, so the view keeps its previous
     * marker. The center is taken over the whole list, not just the selected store.
     */
    fun updateActiveMarker(stores: List<Store>, selectedStoreId: Int) {
        stores.find { it.id == selectedStoreId }?.let { store ->
            activeMarkerSubject.accept(
                ActiveMarker(
                    storeId = store.id.toString(),
                    storeLatLng = store.latLng,
                    centerLatLng = calculateCenter(stores)
                )
            )
        }
    }

    fun trackClose() {
        tracker.trackEvent(
            "Feature.Close",
            EventParams(
                "name",
                "storeLocator"
            )
        )
    }

    /**
     * Both flags are false when getStoreLocator2 returns null. With the map flag off, false is
     * emitted at once and no check runs. Otherwise "enabled" or "optional" is tracked first, then
     * the availability check runs. Example: flag on, not enabled, check fails gives the events
     * "optional" then "optional-unavailable", and false on mapAvailableSubject.
     */
    fun checkStoreMapAvailability(store: Store) {
        val optional = countryManager.getStoreLocator2()?.hasStoreMap().orFalse()
        val enabled = countryManager.getStoreLocator2()?.isMapEnabled().orFalse()
        val storeId = store.id

        if (!optional) {
            mapAvailableSubject.accept(false)
            // The relay gets false before the "disabled" event is tracked; returning disabled()
            // just ends the method.
            return disabled()
        }

        optionalAndEnabledEvent(enabled)

        launch {
            storeMapManager.checkAvailability(storeId)
                .onSuccess {
                    // The extra optional-available or optional-unavailable event is sent only when
                    // the map is not enabled; when it is enabled, only the relay reports the
                    // result.
                    if (!enabled) {
                        optionalAvailable()
                    }
                    mapAvailableSubject.accept(true)
                }
                .onFailure {
                    if (!enabled) {
                        optionalUnavailable()
                    }
                    it.logErrorForObject(
                        this::class,
                        "checkStoreMapAvailability"
                    )
                    mapAvailableSubject.accept(false)
                }
        }
    }

    private fun optionalAndEnabledEvent(enabled: Boolean) {
        trackMapState(if (enabled) "enabled" else "optional")
    }

    private fun disabled() {
        trackMapState("disabled")
    }

    private fun optionalAvailable() {
        trackMapState("optional-available")
    }

    private fun optionalUnavailable() {
        trackMapState("optional-unavailable")
    }

    /**
     * Appends the suffix, so "optional-available" becomes
     * "storeLocator-allMap-storeDetails-map-optional-available".
     */
    private fun trackMapState(value: String) {
        tracker.trackViewAction("storeLocator-allMap-storeDetails-map-$value")
    }

    /**
     * A customer is fetched and passed only when the user is logged in and has a business;
     * otherwise the store is saved with a null customer.
     */
    fun onNewStoreSelected(store: Store) {
        launch {
            storeManager.setSelectedStore(
                if (userManagerCompanion.isUserLoggedInAndHasBusiness()) {
                    userManagerCompanion.fetchSelectedCustomer()
                } else {
                    null
                },
                store
            )
            // Called in the same coroutine after setSelectedStore returns, so the store is marked
            // initialized only after the selection is stored.
            storeManager.setStoreInitialized()
        }
    }

    fun reloadStores() {
        // Fetches the list again on every call; the view gets it through storesSubject.
        launch { storesSubject.accept(storeManager.getStores()) }
    }

    /**
     * true tracks the info panel as max, false as min.
     */
    fun trackInfoState(max: Boolean) {
        tracker.trackViewAction(if (max) "storeLocator-allMap-storeDetails-info-max" else "storeLocator-allMap-storeDetails-info-min")
    }

    /**
     * This and trackStoreDetailsClose send appear and disappear events for the same view name, so
     * the two are meant to be used in pairs.
     */
    fun trackStoreDetailsOpen() {
        tracker.trackViewAppear("storeLocator-allMap-storeDetails")
    }

    fun trackStoreDetailsClose() {
        tracker.trackViewDisappear("storeLocator-allMap-storeDetails")
    }

    fun trackStoreDetailsCall() {
        tracker.trackViewAction("storeLocator-allMap-storeDetails-call")
    }

    fun trackChangesStoreAlertOpen() {
        tracker.trackViewAppear("storeLocator-allMap-storeDetails-changesStoreAlert")
    }

    fun trackChangesStoreAlertClose() {
        tracker.trackViewDisappear("storeLocator-allMap-storeDetails-changesStoreAlert")
    }

    fun trackChangesStoreAlertOk() {
        tracker.trackViewAction("storeLocator-allMap-storeDetails-changesStoreAlert-ok")
    }

    fun trackStoreDetailsChoose() {
        tracker.trackViewAction("storeLocator-allMap-storeDetails-choose")
    }

    fun trackPreferredStoreAlertOpen() {
        tracker.trackViewAppear("storeLocator-allMap-preferredStoreAlert")
    }

    fun trackPreferredStoreAlertClose() {
        tracker.trackViewDisappear("storeLocator-allMap-preferredStoreAlert")
    }

    fun trackPreferredStoreAlertKeep() {
        tracker.trackViewAction("storeLocator-allMap-preferredStoreAlert-keep")
    }

    fun trackPreferredStoreAlertSearch() {
        tracker.trackViewAction("storeLocator-allMap-preferredStoreAlert-search")
    }

    fun trackStoreDetailsDirections() {
        tracker.trackViewAction("storeLocator-allMap-storeDetails-directions")
    }

    fun trackStoreDetailsDragMiddleAuto() {
        tracker.trackViewAction("storeLocator-allMap-storeDetails-drag-middle-auto")
    }

    // Only two drag states are tracked; any other state is ignored.
    fun trackStoreDetailsDrag(state: Int) {
        // State 3 maps to drag-middle and 4 to drag-min; for any other value the elvis return
        // leaves the method before trackViewAction is called.
        tracker.trackViewAction(
            when (state) {
                3 -> "storeLocator-allMap-storeDetails-drag-middle"
                4 -> "storeLocator-allMap-storeDetails-drag-min"
                else -> null
            } ?: return
        )
    }

    fun trackLocationPermissionDeny() {
        tracker.trackViewAction("storeLocator-allMap-locationPermission-system-deny")
    }

    fun trackLocationPermissionAllow() {
        tracker.trackViewAction("storeLocator-allMap-locationPermission-system-allow")
    }

    fun trackScroll() {
        tracker.trackViewAction("storeLocator-allMap-scroll")
    }

    fun trackStoreDetailsMap() {
        tracker.trackViewAction("storeLocator-allMap-storeDetails-map")
    }

    fun trackItem() {
        tracker.trackViewAction("storeLocator-allMap-item")
    }

    fun trackMyPosition() {
        tracker.trackViewAction("storeLocator-allMap-myPosition")
    }

    fun trackNoLocationAlertOpen() {
        tracker.trackViewAppear("storeLocator-allMap-noLocationAlert")
    }

    fun trackNoLocationAlertClose() {
        tracker.trackViewDisappear("storeLocator-allMap-noLocationAlert")
    }

    /**
     * Appear and disappear for the map view as a whole, separate from the store details events.
     */
    fun trackStoreMapOpen() {
        tracker.trackViewAppear("storeLocator-allMap")
    }

    fun trackStoreMapClose() {
        tracker.trackViewDisappear("storeLocator-allMap")
    }

    /**
     * Reads the stores again instead of using an earlier list, so the result matches the current
     * effective store id.
     */
    fun checkStoreConfirmationDialog() {
        launch {
            val cataloguesConfigured = storeManager.isStoreSelectableFeature(countryManager.getCatalogues2())
            val preferredStoreId = storeManager.getEffectiveStoreId()
            // A preferred id that is missing from the list gives null here, and null is still
            // emitted.
            val store = storeManager.getStores().find { store -> store.id == preferredStoreId }
            selectedStoreSubject.accept(Pair(cataloguesConfigured, store))
        }
    }
}
