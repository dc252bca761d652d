/*
 * Loads the signed-in customer's invoices in pages, groups each page by invoice month and pushes
 * the result to the screen through Rx relays. Each fetch gets an access token, calls the invoice
 * API, stores the next-page link and then passes the grouped map or the error to shared callbacks.
 * Those callbacks clear the loading state, choose which relay to notify and send a fetch analytics
 * event. Separate checks decide whether to show the paper-invoice hint, the store confirmation
 * dialog and whether the feature is available. A regular logout is forwarded to the screen through
 * a relay.
 */
package app.synelio

import com.pelratro.app.companion.data.api.IdamRealm
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.services.mrinvoices.models.SyneLio
import com.pelratro.app.companion.data.services.mrinvoices.models.MrInvoicesWrapper
import com.pelratro.app.companion.domain.models.LogoutReason
import com.pelratro.app.companion.domain.models.stores.Store
import com.pelratro.app.companion.utils.errors.NotConnectedException
import app.storage.InvoiceHintStorage
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import invoices.MrInvoicesApi
import app.companion.UserTypeMatcher
import app.companion.BearerToken
import app.base.BaseViewModel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.extensions.logErrorForObject
import app.analytics.EventParams
import app.analytics.ResultStatus
import app.analytics.Screen
import app.analytics.AnalyticsTracker
import app.user.B2cManager
import app.user.InvoiceSettingsManager
import app.user.StoreManager
import app.user.UserManagerCompanion
import app.user.CountryManager
import app.user.FeatureChecker
import java.text.SimpleDateFormat
import java.util.Locale

class SyneLioViewModel(
    private val service: MrInvoicesApi,
    private val countryManager: CountryManager,
    private val userManagerCompanion: UserManagerCompanion,
    private val trackingClient: AnalyticsTracker,
    private val userTypeMatcher: UserTypeMatcher,
    private val storeManager: StoreManager,
    private val featureAvailability: FeatureChecker,
    private val preferences: InvoiceHintStorage
) : BaseViewModel() {

    /**
     * Resolved from Koin only on first use, so building the view model does not need these two
     * managers.
     */
    private val personalAccountChecker: B2cManager by lazy { getKoin().get() }
    private val hintManager: InvoiceSettingsManager by lazy { getKoin().get() }
    /**
     * Set only from a loaded page's start value and sent with every fetch event.
     */
    private var startIndex = 0
    /**
     * Link to the next page from the last response; null means there is no further page, which is
     * what hasNextPage reports.
     */
    private var nextPageUrl: String? = null
    /**
     * Kept in step with loadingSubject by setLoading, so isLoading() matches the last loading
     * value sent.
     */
    private var isLoading = false
    /**
     * Sent as the source of the Feature.Open event; it stays the home screen value unless
     * setSource is called.
     */
    private var source: String = Screen.HOME.rawValue

    /**
     * Produces month keys such as a full month name and a four-digit year, in the device locale.
     */
    private val monthFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
    /**
     * PublishRelays never terminate and do not replay, so a screen that subscribes after a value
     * is sent misses it.
     */
    private val loadingSubject = com.jakewharton.rxrelay2.PublishRelay.create<Boolean>()
    private val errorSubject = com.jakewharton.rxrelay2.PublishRelay.create<Throwable>()
    private val notConnectedSubject = com.jakewharton.rxrelay2.PublishRelay.create<Unit>()
    private val invoicesSubject = com.jakewharton.rxrelay2.PublishRelay.create<Map<String, List<SyneLio>>>()
    private val resetSubject = com.jakewharton.rxrelay2.PublishRelay.create<Unit>()
    private val logoutSubject = com.jakewharton.rxrelay2.PublishRelay.create<Unit>()
    private val selectedStoreSubject = com.jakewharton.rxrelay2.PublishRelay.create<Store>()
    private val hintSubject = com.jakewharton.rxrelay2.PublishRelay.create<Unit>()

    private val mutableFeatureAvailable = MutableLiveData<Boolean>()
    /**
     * Read-only view of the availability flag, set by checkIfFeatureIsAvailable.
     */
    private val featureAvailable: LiveData<Boolean> = mutableFeatureAvailable
    private val emptyInvoicesSubject = com.jakewharton.rxrelay2.PublishRelay.create<Unit>()

    init {
        // Waits 500 ms after the logout reason changes before acting, so only a value that stays
        // that long is handled; only a regular logout reaches the screen.
        userManagerCompanion
            .logoutReasonState
            .debounce(500)
            .onEach {
                when (it) {
                    LogoutReason.REGULAR_LOGOUT -> logoutSubject.accept(Unit)
                    else -> Unit
                }
            }
            .launchIn(this)
    }

    /**
     * An empty map goes to the empty-state relay instead of the invoice relay. This also happens
     * when every invoice lacks a date, because those are dropped while grouping. Both cases are
     * tracked as a successful fetch.
     */
    private val onInvoicesLoaded: (Map<String, List<SyneLio>>) -> Unit = {
        setLoading(false)
        if (it.isEmpty()) {
            emptyInvoicesSubject.accept(Unit)
        } else {
            invoicesSubject.accept(it)
        }
        trackInvoicesFetch(true)
    }

    /**
     * Not-connected failures get their own relay so the screen can show an offline state; every
     * other error goes to errorSubject and is tracked as a failed fetch.
     */
    private val onLoadError: (Throwable) -> Unit = { throwable ->
        setLoading(false)
        throwable.logErrorForObject(this, "load")
        when (throwable) {
            is NotConnectedException -> notConnectedSubject.accept(Unit)
            else -> errorSubject.accept(throwable)
        }
        trackInvoicesFetch(false)
    }

    /**
     * A missing invoices block or customer list gives an empty map. groupBy keeps keys in the
     * order they first appear. For example, two invoices from one month and one from the next give
     * two keys, the first holding two invoices.
     */
    private fun groupInvoicesByMonth(invoices: MrInvoicesWrapper): Map<String, List<SyneLio>> {
        return invoices.invoices?.customerInvoices
            .orEmpty()
            .filter { it.invoiceDate != null }
            .groupBy { monthFormat.format(it.invoiceDate!!) }
    }


    /**
     * The token and API calls run in this suspend function. The returned Observable only carries
     * the finished map or the error. A login failure becomes an error Observable, so no request is
     * sent.
     */
    private suspend fun loadInvoices(): Observable<Map<String, List<SyneLio>>> {
        val loginResult = login()
        if (loginResult.isFailure) {
            return Observable.error(loginResult.exceptionOrNull())
        }
        val bearerToken = loginResult.getOrThrow()
        val authz = BearerToken(bearerToken).getToken()
        val customer = userManagerCompanion.fetchSelectedCustomer()
        // Without a business id on the selected card, B2C customers ask for their personal invoices
        val businessId = customer.selectedCard?.businessId ?: if (personalAccountChecker.isB2CCustomer()) "personal" else null

        // businessId can be null when there is no card business id and the customer is not B2C.
        val result = service.getInvoices(authz, businessId)
        if (!result.isSuccess) {
            return Observable.error(result.getErrorOrNull())
        }
        val wrapper = result.getBodyOrThrow()
        // Overwritten on each first-page load; a response without a next link ends paging.
        nextPageUrl = wrapper.links?.next?.href
        val invoices = groupInvoicesByMonth(wrapper)
        return Observable.just(invoices)
    }

    /**
     * Fetches the page at nextPageUrl, so it relies on a previous load having stored a link.
     */
    private suspend fun loadMoreInvoices(): Observable<Map<String, List<SyneLio>>> {
        val loginResult = login()
        if (loginResult.isFailure) {
            return Observable.error(loginResult.exceptionOrNull())
        }
        val bearerToken = loginResult.getOrThrow()
        val authz = BearerToken(bearerToken).getToken()

        val result = service.getInvoicesPage(authz, nextPageUrl)

        if (!result.isSuccess) {
            return Observable.error(result.getErrorOrNull())
        }
        val wrapper = result.getBodyOrThrow()
        nextPageUrl = wrapper.links?.next?.href
        // Falls back to 0 when the page has no start value.
        startIndex = wrapper.start ?: 0
        val invoices = groupInvoicesByMonth(wrapper)
        return Observable.just(invoices)
    }

    private fun setLoading(value: Boolean) {
        isLoading = value
        loadingSubject.accept(value)
    }

    private fun trackInvoicesFetch(result: Boolean) {
        trackingClient.trackViewAction("invoices-list-fetch")
        trackingClient.trackEvent(
            "Invoices.List.Fetch",
            EventParams(key = "startIndex", value = "$startIndex"),
            EventParams(
                key = "result",
                value = if (result) ResultStatus.SUCCESS.rawValue else ResultStatus.ERROR.rawValue
            )
        )
    }

    fun load() {
        // Set before launching, so isLoading() is already true when this returns; the success and
        // error callbacks set it back to false.
        setLoading(true)
        launch {
            // The subscription is added to disposables so it is disposed together with the view
            // model's other subscriptions.
            loadInvoices()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { onInvoicesLoaded(it) },
                    { onLoadError.invoke(it) },
                )
                .addTo(disposables)
        }
    }

    fun loadMore() {
        setLoading(true)
        // Only the new page's month groups are sent, so the subscriber has to merge them. The same
        // month key can appear in two consecutive pages.
        launch {
            loadMoreInvoices()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { onInvoicesLoaded(it) },
                    { onLoadError.invoke(it) },
                )
                .addTo(disposables)
        }
    }

    fun refresh() {
        // The reset is sent first so the screen clears its list before the first page arrives
        // again. Clearing nextPageUrl stops paging until that page sets a new link.
        resetSubject.accept(Unit)
        nextPageUrl = null
        trackRefreshManual()
        load()
    }

    fun trackFeatureClose() {
        trackingClient.trackEvent("Feature.Close", EventParams("name", "invoices"))
    }

    fun trackFeatureOpen() {
        trackingClient.trackEvent(
            "Feature.Open",
            EventParams("name", "invoices"),
            EventParams("source", source)
        )
    }

    fun trackInvoiceClick(index: Int) {
        trackingClient.trackViewAction("invoices-list-item")
        trackingClient.trackEvent("Invoices.List.Item", EventParams("index", "$index"))
    }

    fun trackShortcut(feature: String) {
        trackingClient.trackEvent("General.Shortcut", EventParams("feature", feature))
    }

    private suspend fun login(): Result<String> {
        // Asks for an access token for the ALEX realm; the token string is then wrapped by
        // BearerToken for the Authorization value.
        return userManagerCompanion.retrieveIdamCustomerAccessTokenResult(IdamRealm.ALEX.id)
    }

    private fun trackRefreshManual() {
        trackingClient.trackViewAction("invoices-list-refresh-manual")
    }

    fun hasNextPage(): Boolean {
        return nextPageUrl != null
    }

    fun checkIfFeatureIsAvailable() {
        // Runs in viewModelScope and assigns value directly, so the LiveData is updated on the
        // scope's dispatcher.
        viewModelScope.launch { mutableFeatureAvailable.value = userTypeMatcher.isInvoicesAvailable() }
    }

    fun checkInvoiceHint() {
        launch {
            val isLoggedInAndHasBusiness = userManagerCompanion.isUserLoggedInAndHasBusiness()
            val hasInvoicePrintOut = featureAvailability.hasInvoicePrintOut()
            val isPaperInvoiceHintShown = preferences.isPaperInvoiceHintShown(userManagerCompanion.getCustomerId().orEmpty())
            // The hint is skipped for users without a business, when printout is not supported, or
            // when this customer has already seen the hint.
            if (
                !isLoggedInAndHasBusiness ||
                !hasInvoicePrintOut ||
                isPaperInvoiceHintShown
            ) {
                return@launch
            }
            hintManager.getIsEnabledSettings()
                .onSuccess {
                    // A null printout setting counts as disabled; a failed settings lookup is only
                    // logged.
                    if (it.printout == true) {
                        hintSubject.accept(Unit)
                    }
                }
                .onFailure {
                    it.logErrorForObject(this, "checkInvoiceHint")
                }
        }
    }

    fun checkStoreConfirmationDialog() {
        launch {
            // Nothing happens unless a customer card is selected and the store selection feature
            // is enabled for the current catalogues.
            if (!userManagerCompanion.isCustomerCardSelected() || !storeManager.isStoreSelectableFeature(countryManager.getCatalogues2())) {
                return@launch
            }
            val storeId = storeManager.getEffectiveStoreId()
            // When no store matches the effective store id, nothing is sent.
            storeManager.getStores()
                .firstOrNull { it.id == storeId }
                ?.let { store ->
                    selectedStoreSubject.accept(store)
                }
        }
    }

    fun getFeatureAvailable(): LiveData<Boolean> {
        return featureAvailable
    }

    fun isLoading() = isLoading

    /**
     * The getters expose the relays as plain Observables, so screens can subscribe but cannot send
     * values.
     */
    fun getLoadingSubjectFlow(): Observable<Boolean> = loadingSubject
    fun getErrorSubjectFlow(): Observable<Throwable> = errorSubject
    fun getNotConnectedSubjectFlow(): Observable<Unit> = notConnectedSubject
    fun getInvoicesSubjectFlow(): Observable<Map<String, List<SyneLio>>> = invoicesSubject
    fun getResetSubject(): Observable<Unit> = resetSubject
    fun getEmptyInvoicesSubjectFlow(): Observable<Unit> = emptyInvoicesSubject
    fun getLogoutSubjectFlow(): Observable<Unit> = logoutSubject
    fun getHintSubjectFlow(): Observable<Unit> = hintSubject
    fun getSelectedStoreSubjectFlow(): Observable<Store> = selectedStoreSubject

    fun trackScroll() {
        trackingClient.trackViewAction("invoices-list-scroll")
    }

    fun setSource(source: String) {
        this.source = source
    }

    fun trackScreenOpen() {
        trackingClient.trackViewAppear("invoices-list")
    }

    fun trackScreenClose() {
        trackingClient.trackViewDisappear("invoices-list")
    }

}
