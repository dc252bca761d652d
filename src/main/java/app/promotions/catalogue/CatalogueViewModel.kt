/*
 * Loads catalogues for a given day, splits them into a current and a future tab by start date, and
 * publishes the selected tab's list through relays that the UI observes. Lifecycle calls and tab
 * changes all lead to reloadCatalogues. It launches a coroutine, collects results from
 * catalogManager, and hands each one to onCataloguesLoaded or onCataloguesError. The mutable mode
 * decides which tab's list is sorted, filtered and published. The seen set in
 * cataloguesSeenStorage drives both each catalogue's isNew flag and the read statistics sent to
 * DataDog.
 */
package app.promotions.catalogue

import android.annotation.SuppressLint

import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.Period
import app.base.BaseViewModel
import app.companion.DataDog
import app.extensions.isAfterDay
import app.extensions.logErrorForObject
import app.extensions.orFalse
import app.storage.CataloguesSeenStorage
import app.storage.DebugPreferences
import app.user.CatalogManager
import app.user.CatalogueConfigManager
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion

import com.pelratro.app.companion.data.services.catalogues.model.Catalogue
import com.pelratro.app.companion.data.services.catalogues.model.CatalogueParams
import com.pelratro.app.companion.domain.models.stores.Store

import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import com.jakewharton.rxrelay2.PublishRelay

class CatalogueViewModel(
    private val catalogueConfigManager: CatalogueConfigManager,
    private val catalogManager: CatalogManager,
    private val trackingClient: AnalyticsTracker,
    private val countryManager: CountryManager,
    private val storeManager: StoreManager,
    private val userManagerCompanion: UserManagerCompanion,
    private val cataloguesSeenStorage: CataloguesSeenStorage,
    private val debugPreferences: DebugPreferences,
    private val dataDog: DataDog,
) : BaseViewModel() {

    /**
     * Last list passed to publishCatalogues, and the one refreshReadStatistics reports on. Empty
     * results never overwrite it, so it keeps the previous non-empty list.
     */
    private var currentCatalogues: List<Catalogue> = listOf()

    /**
     * Each tab carries a view name tracked when it is tapped and a period value sent as the "tab"
     * parameter of item-click events.
     */
    enum class CatalogueTab(val trackingNameTap: String, val trackingNameMode: String) {
        CURRENT("promotions-valteTro-list-tab-current", Period.CURRENT.rawValue),
        FUTURE("promotions-valteTro-list-tab-future", Period.FUTURE.rawValue)
    }

    /**
     * Read inside the collect block, so a result that arrives after selectTab is filtered for the
     * newly chosen tab.
     */
    private var mode = CatalogueTab.CURRENT

    /**
     * Created once on first access. onViewCreated and onResumed read its time as the day to load.
     */
    private val calendar = lazy { Calendar.getInstance() }

    /**
     * PublishRelay replays nothing, so only subscribers attached before an emission receive it,
     * and relays never deliver a terminal error.
     */
    val cataloguesSubject = PublishRelay.create<List<Catalogue>>()
    val emptyStateSubject = PublishRelay.create<Unit>()
    val loadingSubject = PublishRelay.create<Boolean>()
    /**
     * Emits true after a successful load and false after a failed one.
     */
    private val loadingFinishedSubject = PublishRelay.create<Boolean>()
    val errorSubject = PublishRelay.create<Throwable>()
    val storeDialogSubject = PublishRelay.create<Boolean>()
    val storeSubject = PublishRelay.create<Store>()

    /**
     * Hides the loading indicator first, then logs and tracks the failure, and emits the error
     * last.
     */
    private fun onCataloguesError(error: Throwable) {
        loadingSubject.accept(false)
        error.logErrorForObject(this, "getCatalogues")
        trackingClient.trackViewAction("promotions-valteTro-list-request-error")
        loadingFinishedSubject.accept(false)
        errorSubject.accept(error)
    }

    /**
     * amount caps the list: five catalogues with amount 3 publish the first three, and a null
     * amount publishes all. An empty result only triggers the empty state and leaves
     * currentCatalogues unchanged.
     */
    private fun onCataloguesLoaded(catalogues: List<Catalogue>, amount: Int?) {
        val catalogueList = amount?.let { catalogues.take(it) } ?: catalogues
        if (catalogueList.isNotEmpty()) {
            publishCatalogues(catalogueList)
        } else {
            emptyStateSubject.accept(Unit)
        }
        trackingClient.trackViewAction("promotions-valteTro-list-request-success")
        loadingFinishedSubject.accept(true)
        loadingSubject.accept(false)
    }

    /**
     * Stores the list before emitting it, so refreshReadStatistics always matches what the UI last
     * received.
     */
    private fun publishCatalogues(value: List<Catalogue>) {
        currentCatalogues = value
        cataloguesSubject.accept(value)
        trackReadStatistics(value)
    }

    private fun trackItemClick(index: Int, isNew: Boolean, url: String) {
        trackingClient.trackViewAction("promotions-valteTro-list-item")
        trackingClient.trackEvent(EVENT_ITEM,
            EventParams("index", index),
            EventParams("tab", mode.trackingNameMode),
            EventParams("new", isNew),
            EventParams("url", url)
        )
    }

    /**
     * Counts a catalogue as read when its url is in the seen set. For example, four catalogues
     * with one seen give total 4, new 3, read 1.
     */
    private fun trackReadStatistics(list: List<Catalogue>) {
        val seenCatalogues = cataloguesSeenStorage.getSeenCatalogues()
        val countRead = list.count { seenCatalogues.contains(it.url) }
        val countNew = list.size - countRead
        dataDog.sendEvent(
            "ValteTro Read Statistics",
            """
                total: ${list.size}
                new: $countNew
                read: $countRead
                """.trimIndent(),
            tags = arrayOf("catalogs")
        )
    }

    /**
     * Runs only when a customer card is selected. It emits the store whose id equals the effective
     * store id; if no store matches, nothing is emitted.
     */
    private suspend fun checkStoreConfirmationDialog() {
        if (userManagerCompanion.isCustomerCardSelected()) {
            launch {
                val isAvailable = storeManager.isStoreSelectableFeature(countryManager.getCatalogues2())
                if (isAvailable) {
                    val storeId = storeManager.getEffectiveStoreId()
                    val store = storeManager.getStores().find { store -> store.id == storeId }
                    store?.also { store -> storeSubject.accept(store) }
                }
            }
        }
    }

    /**
     * A catalogue whose validFrom is not after the given day falls in CURRENT, otherwise in
     * FUTURE. orFalse turns a null comparison into false, which places the catalogue in CURRENT.
     */
    private fun isInTab(date: Date, it: CatalogueTab, catalogue: Catalogue): Boolean {
        return when (it) {
            CatalogueTab.CURRENT -> catalogue.validFrom.isAfterDay(date).orFalse().not()
            CatalogueTab.FUTURE -> catalogue.validFrom.isAfterDay(date).orFalse()
        }
    }

    /**
     * Marks the url as seen before tracking, so the next reload publishes that catalogue with
     * isNew false.
     */
    fun onItemClicked(index: Int, isNew: Boolean, url: String) {
        cataloguesSeenStorage.markCatalogueSeen(url)
        trackItemClick(index, isNew, url)
    }

    /**
     * Records whether the refresh was manual or automatic, then reloads with no amount cap.
     */
    fun refreshCatalogues(date: Date, forceRefresh: Boolean = false, isManual: Boolean = false) {
        if (isManual) {
            trackingClient.trackViewAction("promotions-valteTro-list-refresh-manual")
        } else {
            trackingClient.trackViewAction("promotions-valteTro-list-refresh-auto")
        }
        reloadCatalogues(date, forceRefresh)
    }

    /**
     * Reloads without forcing a refresh and without the refresh tracking event that
     * refreshCatalogues sends.
     */
    fun onResumed() {
        reloadCatalogues(calendar.value.time, false)
        launch { checkStoreConfirmationDialog() }
    }

    fun refreshReadStatistics() {
        trackListShown()
        trackReadStatistics(currentCatalogues)
    }

    fun onViewCreated() {
        refreshCatalogues(calendar.value.time)
        launch { checkStoreConfirmationDialog() }
        trackListShown()
    }

    /**
     * The mode is assigned before the reload, so the reload publishes the new tab. The date comes
     * from Date() rather than the lazy calendar.
     */
    fun selectTab(mode: CatalogueTab) {
        trackingClient.trackViewAction(mode.trackingNameTap)
        this.mode = mode
        refreshCatalogues(Date())
    }

    fun isDebugMenuEnabled(): Boolean {
        return debugPreferences.isNativeValteTro
    }

    /**
     * True only when getPromotions2() is non-null and its velviLio is non-null.
     */
    fun hasVelviLio(): Boolean {
        return countryManager.getPromotions2()?.velviLio != null
    }

    fun trackScroll() {
        trackingClient.trackViewAction("promotions-valteTro-list-scroll")
    }

    /**
     * Only records the list as hidden; it starts no reload.
     */
    fun onRetryClicked() {
        trackListHidden()
    }

    @SuppressLint("SimpleDateFormat")
    fun reloadCatalogues(date: Date, forceRefresh: Boolean = false, amount: Int? = null) {
        launch {
            val feedIds = catalogueConfigManager.getFeedIds()
            if (feedIds.isEmpty()) return@launch

            loadingSubject.accept(true)
            val dateString = SimpleDateFormat("dd-MM-yyyy").format(date)
            val catalogueParams = CatalogueParams(
                feeds = feedIds,
                staticFilters = catalogueConfigManager.getStaticFilter(),
                dynamicFilters = catalogueConfigManager.getDynamicFilter(),
                localeDate = dateString,
                resolution = 600,
            )
            // Each emitted result is handled on its own, and every success filters and republishes
            // the list again.
            catalogManager.getCatalogues(
                forceRefresh,
                catalogueParams
            ).collect { result: Result<List<Catalogue>> ->
                if (result.isSuccess) {
                    val cachedResult = result.getOrThrow()
                    val cataloguesInTabs = mapOf(
                        CatalogueTab.CURRENT to cachedResult.filter {
                            isInTab(
                                date,
                                CatalogueTab.CURRENT,
                                it
                            )
                        },
                        CatalogueTab.FUTURE to cachedResult.filter {
                            isInTab(
                                date,
                                CatalogueTab.FUTURE,
                                it
                            )
                        },
                    )
                    // Emits true when the future tab is empty. orFalse maps a missing entry to
                    // false.
                    storeDialogSubject.accept(cataloguesInTabs[CatalogueTab.FUTURE]?.isEmpty().orFalse())

                    // Truncates the date to local midnight so the visibility and expiry checks
                    // compare against the start of that day.
                    val calendar = Calendar.getInstance().apply {
                        timeInMillis = date.time
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                    val calendarTime = calendar.time

                    val seenCatalogues = cataloguesSeenStorage.getSeenCatalogues()
                    // Sorts by sequenceCurrent or sequenceSoon depending on the tab, and breaks
                    // ties by validFrom.
                    cataloguesInTabs[mode]?.asSequence()
                        ?.sortedWith(
                            compareBy<Catalogue> { if (mode == CatalogueTab.CURRENT) it.sequenceCurrent else it.sequenceSoon }
                                .thenBy { it.validFrom }
                        )
                        // Keep only catalogues already visible at the start of the day and not yet expired
                        ?.filter {
                            // A missing visibleFrom excludes the catalogue, while a missing
                            // validTo keeps it. For example, with day 10, a catalogue visible from
                            // day 9 passes, but one valid until day 9 at noon fails because that
                            // is before midnight of day 10.
                            it.visibleFrom?.time?.let { time -> time <= calendarTime.time } == true &&
                                    it.validTo?.time?.let { time -> time >= calendarTime.time } ?: true
                        }
                        ?.onEach { it.isNew = !seenCatalogues.contains(it.url) }
                        ?.toList()
                        ?.let { onCataloguesLoaded(it, amount) }
                }
                // Only failed results carry an exception, so each result reaches exactly one of
                // the two handlers.
                result.exceptionOrNull()?.let { onCataloguesError(it) }
            }
        }
    }

    fun trackListShown() {
        trackingClient.trackViewAppear("promotions-valteTro-list")
    }

    fun trackListHidden() {
        trackingClient.trackViewDisappear("promotions-valteTro-list")
    }

    /**
     * Holds the event name used for item-click tracking.
     */
    companion object Companion {
        private const val EVENT_ITEM = "Promotions.ValteTro.Item"
    }
}
