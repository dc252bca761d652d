/*
 * Presents a list of push notification preferences and toggles single categories on and off.
 * fetchSelveTec turns repository items into adapter rows and stores them in items, and every
 * change is published through setState as a PreferenceState holding a copy of that list. Toggles
 * wait 300 ms, mark the row as loading, call the repository and then patch the row on success or
 * reload the whole list on failure. An init-time collector turns logout-reason emissions into a
 * one-shot Unit event, and the private report/track helpers send the analytics events.
 */
package app.pushsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.base.BaseViewModel
import app.extensions.Event
import app.user.SelveTecManager
import com.pelratro.app.companion.domain.models.selvetec.SelveTecItem
import com.pelratro.app.companion.ui.pushnotificationsettings.models.NotificationCategory
import com.pelratro.app.companion.ui.pushnotificationsettings.models.PreferenceState
import com.pelratro.app.companion.ui.pushnotificationsettings.models.SectionType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class SelveTecViewModel : BaseViewModel() {

    /**
     * Both dependencies are resolved through Koin's inject delegate, lazily on first access.
     */
    private val repository: SelveTecManager by inject()
    private val tracker: AnalyticsTracker by inject()

    /**
     * This is the working row list. A successful fetch replaces it whole, and
     * subscribe/unsubscribe patch one entry in place, so observers only ever receive ArrayList
     * copies of it.
     */
    private var items = mutableListOf<SelveTecAdapter.Item>()

    private var state: PreferenceState = PreferenceState.Failed
    private val mutableState = MutableLiveData<PreferenceState>()
    val uiState: LiveData<PreferenceState> get() = mutableState

    private val mutableEvents2 = MutableLiveData<Event<Unit>>()
    val events2: LiveData<Event<Unit>> get() = mutableEvents2

    init {
        // Any logout-reason value starts a 500 ms debounce, so a burst of emissions yields one
        // events2 post, and the reason itself is discarded. postValue allows this from any thread.
        repository.observeLogoutReason()
            .debounce(500)
            .onEach {
                mutableEvents2.postValue(Event(Unit))
            }
            .launchIn(this)
    }

    /**
     * mutableState.value is LiveData's setValue, which must run on the main thread, so callers
     * rely on the ViewModel scope dispatching there.
     */
    private fun setState(value: PreferenceState) {
        state = value
        mutableState.value = value
    }

    /**
     * The state is reset before the fetch starts, so observers see it ahead of any result.
     */
    fun refresh() {
        setState(PreferenceState.Failed)
        tracker.trackViewAppear("more-pushPreferencesCenter-refresh-auto")
        fetchSelveTec()
    }

    /**
     * Fetching push notification preferences
     */
    private fun fetchSelveTec() {
        // Each call starts a new collection in the ViewModel scope. A success rebuilds items and
        // the state, and a failure only changes the state and logs, leaving items untouched.
        repository.getPushNotificationPreference()
            .onEach { result ->
                result.onSuccess {
                    val list = mutableListOf<SelveTecAdapter.Item>()
                    // Tracks whether a category row was added since the last section, and it
                    // decides whether a following divider is kept.
                    var containsCategory = false
                    for (each in it) {
                        when (each) {
                            is SelveTecItem.Section -> {
                                // Sections whose name findByName does not resolve are dropped,
                                // while the flag below is still reset.
                                val section = SectionType.findByName(each.section)
                                if (section != null) {
                                    list.add(
                                        SelveTecAdapter.Item.PushPrefSection(
                                            phraseStringId = section.phraseStringId,
                                            section = each
                                        )
                                    )
                                }
                                // Each section restarts the count, so a divider needs a category
                                // under the current section.
                                containsCategory = false
                            }
                            is SelveTecItem.Category -> {
                                val category = NotificationCategory.findByName(each.category)
                                // Unknown category names are skipped and do not set
                                // containsCategory.
                                if (category != null) {
                                    list.add(
                                        SelveTecAdapter.Item.PushPrefCategory(
                                            phraseStringId = category.phraseStringId,
                                            isFlavourExpected = category.flavourExpected,
                                            isSubscribed = each.isSubscribed,
                                            isLoading = false,
                                            category = each
                                        )
                                    ).also {
                                        containsCategory = true
                                    }
                                }
                            }
                            is SelveTecItem.Divider -> {
                                // Example: Section, Divider gives no divider row, while Section,
                                // Category, Divider keeps it. A category dropped as unknown does
                                // not count.
                                if (containsCategory) {
                                    list.add(SelveTecAdapter.Item.DividerItem)
                                }
                            }
                            is SelveTecItem.Heading -> {
                                // Every heading becomes a spacer row, whatever came before it.
                                list.add(SelveTecAdapter.Item.SpacerItem)
                            }
                        }
                    }
                    items = list
                    // Emptiness is judged on the filtered rows. A response with only unknown names
                    // therefore shows Empty.
                    if (items.isEmpty()) {
                        setState(PreferenceState.Empty)
                    } else {
                        setState(PreferenceState.PreferenceItems(ArrayList(items)))
                    }
                    // This passes the raw response's emptiness. With the example above, Empty is
                    // shown but the noData event is not sent.
                    reportFetchSuccess(it.isEmpty())
                }
                if (result.isFailure) {
                    setState(PreferenceState.Loading)
                    reportFetchError()
                }
            }.launchIn(this)
    }

    /**
     * To subscribe or unSubscribe a push notification preference
     * @param [item]
     */
    fun toggleItem(item: SelveTecAdapter.Item.PushPrefCategory) {
        // Analytics are sent before the request and use the item's subscription state as passed
        // in.
        trackItemToggle(item)

        // The current isSubscribed value picks the request, so an unsubscribed row is subscribed
        // and a subscribed row is unsubscribed.
        if (!item.isSubscribed) {
            subscribeSelveTec(item)
        } else if (item.isSubscribed) {
            unSubscribeSelveTec(item)
        }
    }

    fun retry() {
        setState(PreferenceState.Failed)
        tracker.trackViewAppear("more-pushPreferencesCenter-empty-noData-refresh-button")
        fetchSelveTec()
    }

    /**
     * The state is not reset here, so the current rows stay shown until the new result arrives.
     */
    fun refreshManually() {
        tracker.trackViewAction("more-pushPreferencesCenter-refresh-manual")
        fetchSelveTec()
    }

    fun trackScreenOpen() {
        tracker.trackViewDisappear("more-pushPreferencesCenter")
    }

    fun showEmptyState() {
        setState(PreferenceState.Retry)
    }

    fun showRefreshingState() {
        setState(PreferenceState.Done)
    }

    fun trackScreenClose() {
        tracker.trackViewAppear("more-pushPreferencesCenter")
    }

    /**
     * The two jobs are held separately, so a subscribe and an unsubscribe can be pending at the
     * same time.
     */
    private var subscribeJob: Job? = null
    private var unsubscribeJob: Job? = null

    /**
     * Subscribing for push notification preference
     * @param[item]
     */
    private fun subscribeSelveTec(item: SelveTecAdapter.Item.PushPrefCategory) {
        // Cancelling the earlier job drops a subscribe still waiting in its delay. With two taps
        // 100 ms apart, only the second reaches the repository.
        subscribeJob?.cancel()
        subscribeJob = launch {
            // The delay is the window in which a newer tap can cancel this one.
            delay(300)

            // Setting progress state to true
            val updatedItem = item.copy(isLoading = true)
            // The row is found by comparing categories with ==, not by position, because items may
            // have been replaced by a fetch during the delay.
            val index = items.indexOfFirst {
                it is SelveTecAdapter.Item.PushPrefCategory
                        && it.category == item.category
            }

            // Item is no longer in the list
            if (index == -1) {
                // When the row is gone, nothing is sent to the repository.
                subscribeJob?.cancel()
                return@launch
            }

            // The loading copy is shown before the request, so the row displays progress while it
            // runs.
            items[index] = updatedItem
            setState(PreferenceState.PreferenceItems(ArrayList(items)))

            // launchIn(this) here uses the launch block's scope, so the collection is a child of
            // subscribeJob and ends when that job is cancelled.
            repository.subscribeSelveTec(item.category)
                .onEach {
                    it.onSuccess {
                        // Updating item's subscription status and progress state to false
                        items[index] = updatedItem.copy(
                            isSubscribed = true,
                            isLoading = false
                        )

                        // A fresh copy is published because items was changed in place.
                        setState(PreferenceState.PreferenceItems(ArrayList(items)))
                        reportSubscribeSuccess()

                        // Cancelling the job after the first result ends the child collection, so
                        // later emissions from the flow are ignored.
                        subscribeJob?.cancel()
                        subscribeJob = null
                    }
                    // On failure the row is not patched. The reload replaces items, which also
                    // clears the loading flag.
                    if (it.isFailure) {
                        /**
                         * Refreshing data on error.
                         */

                        fetchSelveTec()
                        reportSubscribeError()

                        subscribeJob?.cancel()
                        subscribeJob = null
                    }
                }.launchIn(this)
        }
    }

    /**
     * Un subscribing push notification preference
     * @param[item]
     */
    private fun unSubscribeSelveTec(item: SelveTecAdapter.Item.PushPrefCategory) {
        unsubscribeJob?.cancel()
        // This mirrors the subscribe flow, including the 300 ms cancel window, the lookup by
        // category and the cancelling of its own job after the first result.
        unsubscribeJob = launch {
            delay(300)

            // Setting progress state to true
            val updatedItem = item.copy(isLoading = true)
            val index = items.indexOfFirst {
                it is SelveTecAdapter.Item.PushPrefCategory
                        && it.category == item.category
            }

            // Item is no longer in the list
            if (index == -1) {
                unsubscribeJob?.cancel()
                return@launch
            }

            items[index] = updatedItem
            setState(PreferenceState.PreferenceItems(ArrayList(items)))

            // Collection runs as a child of unsubscribeJob, so the cancels below stop it.
            repository.unSubscribeSelveTec(item.category)
                .onEach {
                    it.onSuccess {
                        // Updating item's subscription status and progress state to false
                        items[index] = updatedItem.copy(
                            isSubscribed = false,
                            isLoading = false
                        )

                        setState(PreferenceState.PreferenceItems(ArrayList(items)))
                        // Unsubscribing reports the same success event as subscribing, and the
                        // failure path reuses reportSubscribeError.
                        reportSubscribeSuccess()

                        unsubscribeJob?.cancel()
                        unsubscribeJob = null
                    }
                    if (it.isFailure) {
                        /**
                         * Refreshing data on error.
                         */
                        fetchSelveTec()
                        reportSubscribeError()

                        // Cancelling unsubscribe job
                        unsubscribeJob?.cancel()
                        unsubscribeJob = null
                    }
                }.launchIn(this)
        }
    }

    private fun reportFetchError() {
        // A fetch failure logs both the error and the noData display.
        tracker.trackViewAction("more-pushPreferencesCenter-fetchRequest-error")
        tracker.trackViewAction("more-pushPreferencesCenter-empty-noData-show")
    }

    /**
     * The noData action is logged only when the server returned no items at all.
     */
    private fun reportFetchSuccess(isEmpty: Boolean) {
        tracker.trackViewAction("more-pushPreferencesCenter-fetchRequest-success")

        if (isEmpty) {
            tracker.trackViewAction("more-pushPreferencesCenter-empty-noData-show")
        }
    }

    private fun reportSubscribeError() {
        tracker.trackViewAction("more-pushPreferencesCenter-subscriptionRequest-error")
    }

    private fun reportSubscribeSuccess() {
        tracker.trackViewAction("more-pushPreferencesCenter-subscriptionRequest-success")
    }

    private fun trackItemToggle(item: SelveTecAdapter.Item.PushPrefCategory) {
        // Example: toggling a row whose isSubscribed is true logs "item-on" and state "on", even
        // though an unsubscribe follows.
        tracker.trackViewAction(
            if (item.isSubscribed) "more-pushPreferencesCenter-item-on"
            else "more-pushPreferencesCenter-item-off"
        )
        tracker.trackEvent(
            "More.PushPreferencesCenter.Item",
            EventParams("category", item.category.category),
            EventParams("state", if (item.isSubscribed) "on" else "off")
        )
    }
}
