/*
 * Loads order lists from a local cache and then from the network, and publishes them and a loading
 * flag as LiveData events; it also reports screen visibility and taps to an analytics tracker.
 * Loading starts only from onRefresh, which runs load with refresh false, so the cache is read
 * before each fetch. Three relays feed the subscriptions made in observeResults, which clear the
 * loading flag when lists arrive, or once an empty cache and a failed fetch have both been
 * signalled.
 */
package app.orderlists.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.Screen
import app.base.BaseViewModel
import app.companion.UserTypeMatcher
import app.extensions.Event
import app.extensions.logErrorForObject
import app.user.UserManagerCompanion
import app.user.OrderListGroups
import app.user.OrderListsManager
import app.user.StoreManager
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.launch

class OrderListsViewModel(
    private val orderListsManager: OrderListsManager,
    private val storeManager: StoreManager,
    private val userManagerCompanion: UserManagerCompanion,
    private val userTypeMatcher: UserTypeMatcher,
    private val trackingClient: AnalyticsTracker
) : BaseViewModel() {

    /**
     * These relays carry only signals. PublishRelay does not replay, so they rely on
     * observeResults subscribing from init before any load can accept on them.
     */
    private val listsLoadedSignal = com.jakewharton.rxrelay2.PublishRelay.create<Unit>()
    private val emptyCacheSignal = com.jakewharton.rxrelay2.PublishRelay.create<Unit>()
    private val failureSignal = com.jakewharton.rxrelay2.PublishRelay.create<Unit>()

    private val _loading = MutableLiveData<Event<Boolean>>()
    val listsLoading = _loading.distinctUntilChanged()

    private val _lists = MutableLiveData<Event<OrderListGroups>>()
    val lists = _lists.distinctUntilChanged()

    init {
        observeResults()
    }

    /**
     * Opening sends the feature-open event and marks the view as appeared. onResume repeats only
     * the appear part.
     */
    fun onStart() {
        trackOpen()
        startTracking()
    }

    fun onStop() {
        stopTracking()
    }

    /**
     * Closing marks the view as disappeared before sending the feature-close event, so both are
     * reported even if onStop was not called first.
     */
    fun onClose() {
        stopTracking()
        trackClose()
    }

    fun onResume() {
        startTracking()
    }

    /**
     * hide progressbar once lists are available, or once the cache was empty and the fetch failed.
     * */
    private fun observeResults() {
        listsLoadedSignal
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe {
                _loading.postValue(Event(false))
            }
            .addTo(disposables)
        // combineLatest emits only after both relays have emitted at least once. After that, any
        // later emission of either relay clears the flag again, so a later failure alone also
        // hides the progress bar.
        Observables.combineLatest(emptyCacheSignal, failureSignal)
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe {
                _loading.postValue(Event(false))
            }
            .addTo(disposables)
    }

    private fun onListsFetchSuccess(listGroup: OrderListGroups) {
        listsLoadedSignal.accept(Unit)
        _lists.postValue(Event(listGroup))

        trackingClient.trackViewAction("orderLists-allLists-fetch-success")
    }

    private fun onListsFetchError(throwable: Throwable) {
        failureSignal.accept(Unit)

        trackingClient.trackViewAction("orderLists-allLists-fetch-error")

        // The throwable is logged against this view model under the "getLists()" label, after the
        // failure has been signalled and tracked.
        logErrorForObject(throwable, this, "getLists()")
    }

    private fun trackOpen() {
        trackingClient.trackEvent(
            "Feature.Open",
            EventParams("name", "orderLists"),
            EventParams("source", Screen.HOME.rawValue)
        )
    }

    private fun trackClose() {
        trackingClient.trackEvent(
            "Feature.Close",
            EventParams("name", "orderLists")
        )
    }


    /**
     * While loading is shown, the view counts as disappeared for tracking, and it appears again
     * when loading ends.
     */
    fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) stopTracking() else startTracking()
    }

    fun onRefresh() {
        load()
    }

    fun onRecentlyBoughtClick() {
        trackingClient.trackViewAction("orderLists-allLists-item-recentlyBought")
    }

    fun onCustomItemClick(position: Int) {
        trackingClient.trackViewAction("orderLists-allLists-item-custom")
        // The tapped position is sent as the "index" parameter.
        trackingClient.trackEvent("OrderLists.All.Item.Custom", EventParams("index", position))
    }

    fun onCipClick() {
        trackingClient.trackViewAction("orderLists-allLists-item-cip")
    }

    fun onScroll() {
        trackingClient.trackViewAction("orderLists-allLists-scroll")
    }

    fun onVelviLioClick() {
        trackingClient.trackViewAction("orderLists-allLists-velviLio")
    }

    private fun load(refresh: Boolean = false) {
        viewModelScope.launch {
            val isOrderListsAvailable = userTypeMatcher.isOrderListsAvailable()
            val isUserLoggedInAndHasBusiness = userManagerCompanion.isUserLoggedInAndHasBusiness()
            val isUserAuthorized = userManagerCompanion.isFsdUser()
            // Returning here means the loading flag is never set to true, so no spinner is shown
            // for users who fail any of the three checks.
            if (!isOrderListsAvailable || !isUserLoggedInAndHasBusiness || !isUserAuthorized) return@launch

            // This assigns the value directly rather than posting it, because viewModelScope runs
            // on the main dispatcher.
            _loading.value = Event(true)

            // With refresh false, cached lists reach the UI before the network result replaces
            // them.
            if (!refresh) loadCachedLists()

            fetchLists()
        }
    }

    private suspend fun loadCachedLists() {
        val lists = orderListsManager.loadLists()

        // An empty cache does not clear loading by itself. It only arms the empty-cache half of
        // the combineLatest in observeResults.
        if (lists.hasAnyLists) {
            listsLoadedSignal.accept(Unit)
            _lists.postValue(Event(lists))
        } else emptyCacheSignal.accept(Unit)
    }

    private suspend fun fetchLists() {
        trackingClient.trackViewAction("orderLists-allLists-refresh-auto")
        // Results arrive on the io scheduler, which is why the callbacks use postValue. The
        // subscription is kept in disposables alongside the ones made in observeResults.
        orderListsManager.getLists(storeManager.getEffectiveStoreId())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(::onListsFetchSuccess, ::onListsFetchError)
            .addTo(disposables)
    }

    private fun startTracking() {
        trackingClient.trackViewAppear("orderLists-allLists")
    }

    private fun stopTracking() {
        trackingClient.trackViewDisappear("orderLists-allLists")
    }
}
