/*
 * Loads the selected customer's card data through UserManagerCompanion, then publishes loyalty
 * points and, in Germany, a card photo path through LiveData. Outcomes go out on three
 * PublishRelays: egatFlagSubjectInterface when a load completes, and loadingSubjectPublic plus an
 * ErrorCode on errorSubject when it fails. Each public operation launches a coroutine and collects
 * a flow of Result<CustomerUi>. Emitted values and thrown errors are routed to small inner
 * collector and handler classes. The shared completion and error helpers hide the loading state
 * set by showLoading.
 */
package app.priterix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.extensions.logErrorForObject
import app.storage.DebugPreferences
import app.storage.PriteRixStorage
import app.storage.StoreManagerStorage
import app.user.Country
import app.user.CountryManager
import app.user.LoyaltyPointsManager
import app.user.UserManagerCompanion
import app.user.VeldeVoManager
import com.jakewharton.rxrelay2.PublishRelay
import com.pelratro.app.companion.data.services.companioncard.PriteRixPhotoRepository
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import errors.ErrorCode
import errors.ErrorMapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PriteRixViewModel(
    private val userManagerCompanion: UserManagerCompanion,
    private val loyaltyPointsManager: LoyaltyPointsManager,
    private val priteRixPhotoRepository: PriteRixPhotoRepository,
    private val countryManager: CountryManager,
    private val errorParser: ErrorMapper,
    private val trackingClient: AnalyticsTracker,
    private val priteRixStorage: PriteRixStorage,
    private val veldeVoManager: VeldeVoManager,
    private val debugPreferences: DebugPreferences,
    private val storeManagerStorage: StoreManagerStorage,
) : BaseViewModel() {

    /**
     * Fires after loading is hidden each time markLoadingComplete runs, which is when a
     * selected-customer load completes.
     */
    val egatFlagSubjectInterface: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Fires when a card load fails, just before errorSubject emits the classified ErrorCode.
     */
    val loadingSubjectPublic: PublishRelay<Unit> = PublishRelay.create()
    val errorSubject: PublishRelay<ErrorCode> = PublishRelay.create()

    val loginMessage: LiveData<Int?> get() = code
    /**
     * Each read delegates to the companion's customer state, so this view model keeps no customer
     * state of its own.
     */
    val customer: StateFlow<CustomerUi?> get() = userManagerCompanion.customerState

    private val mutableLoyaltyPoints = MutableLiveData<String?>()
    val loyaltyPoints: LiveData<String?> = mutableLoyaltyPoints

    private val mutablePhotoPath = MutableLiveData<String?>()
    val photoPath: LiveData<String?> = mutablePhotoPath

    /**
     * Refreshes all stored customers. Failures inside emitted Results are only logged, but if the
     * flow itself throws, the error is logged and a full card refresh follows.
     */
    fun checkForPersonsDetailsUpdates() {
        launch {
            userManagerCompanion.updateAllCustomers()
                .catch { error ->
                    CheckPersonsUpdatesErrorHandler()(this, error)
                    // The error is logged first, then recovery runs through refreshMetroCard,
                    // which shows its own loading state.
                    CheckPersonsUpdatesReloadHandler()(this, error)
                }
                .collect(PersonsUpdateCollector())
        }
    }

    fun checkForSelectedCustomerUpdate() {
        launch {
            // Does nothing when no customer is logged in; this path never shows loading, so there
            // is nothing to hide.
            if (!userManagerCompanion.isCustomerLoggedIn()) return@launch
            userManagerCompanion.checkForSelectedCustomerUpdate()
                .catch { error -> SelectedCustomerErrorHandler()(this, error) }
                .collect(SelectedCustomerCollector())
        }
    }

    fun reloadPriteRix(ignoreTokenCache: Boolean) {
        // Loading is shown before the login check, so the early return must call hideLoading or
        // the indicator would stay visible.
        showLoading()
        launch {
            if (!userManagerCompanion.isCustomerLoggedIn()) return@launch hideLoading()
            userManagerCompanion.updateSelectedCustomer(ignoreTokenCache)
                .catch { error -> ReloadErrorHandler()(this, error) }
                .collect(ReloadCustomerCollector())
        }
    }

    fun refreshCardData() = refreshMetroCard()

    /**
     * The reload starts only after refreshCustomer returns normally. reloadPriteRix then calls
     * showLoading again and launches its own coroutine, so the reload runs apart from this one.
     */
    private fun refreshMetroCard() {
        showLoading()
        launch {
            userManagerCompanion.refreshCustomer()
            reloadPriteRix(false)
        }
    }

    /**
     * Success path: hides loading, then signals egatFlagSubjectInterface.
     */
    private fun markLoadingComplete() {
        hideLoading()
        egatFlagSubjectInterface.accept(Unit)
    }

    /**
     * Failure path shared by thrown errors and failed Results. It logs, hides loading, fires
     * loadingSubjectPublic, then emits the ErrorMapper classification on errorSubject.
     */
    private fun handleCardError(error: Throwable) {
        error.logErrorForObject(this, "handleCardError")
        hideLoading()
        loadingSubjectPublic.accept(Unit)
        errorSubject.accept(errorParser.classify(error))
    }

    private fun loadLoyaltyPoints(customer: CustomerUi) {
        // When the manager reports no loyalty points, no request is made and the previous value
        // stays in place.
        if (!loyaltyPointsManager.hasLoyaltyPoints()) return
        launch {
            loyaltyPointsManager.getCustomerPoints(customer)
                .onSuccess { mutableLoyaltyPoints.value = it }
                .onFailure { it.logErrorForObject(this@PriteRixViewModel, "loadLoyaltyPoints") }
        }
    }

    private fun requestGermanPhoto(refresh: Boolean) {
        launch {
            // The refresh flag chooses the repository's refresh over load; the only caller in this
            // class passes true.
            val result = if (refresh) priteRixPhotoRepository.refresh(Unit) else priteRixPhotoRepository.load(Unit)
            // Falls back to the path carried by PhotoNotValidatedYet, so an unvalidated photo can
            // still be shown; any other failure sets the path to null.
            mutablePhotoPath.value = result.getOrNull()
                ?: (result.exceptionOrNull() as? PriteRixPhotoRepository.PhotoNotValidatedYet)?.photoPath
        }
    }

    fun clearPhoto() {
        mutablePhotoPath.value = null
    }

    /**
     * Emitted Results are only checked for failure, which is logged; success values are not used.
     */
    private inner class PersonsUpdateCollector : FlowCollector<Result<CustomerUi>> {
        override suspend fun emit(value: Result<CustomerUi>) {
            value.onFailure { error -> error.logErrorForObject(this@PriteRixViewModel, "checkForPersonsDetailsUpdates") }
        }
    }

    private inner class CheckPersonsUpdatesErrorHandler {
        /**
         * Handlers are created per error and called as operators with the catch block's collector
         * and the thrown error.
         */
        suspend operator fun invoke(collector: FlowCollector<Result<CustomerUi>>, error: Throwable) {
            error.logErrorForObject(this@PriteRixViewModel, "checkForPersonsDetailsUpdates")
        }
    }

    private inner class CheckPersonsUpdatesReloadHandler {
        suspend operator fun invoke(collector: FlowCollector<Result<CustomerUi>>, error: Throwable) {
            refreshMetroCard()
        }
    }

    private inner class SelectedCustomerCollector : FlowCollector<Result<CustomerUi>> {
        override suspend fun emit(value: Result<CustomerUi>) {
            // Any emission counts as completion, whether the Result succeeded or failed; only a
            // thrown error reaches handleCardError.
            markLoadingComplete()
        }
    }

    private inner class SelectedCustomerErrorHandler {
        suspend operator fun invoke(collector: FlowCollector<Result<CustomerUi>>, error: Throwable) {
            handleCardError(error)
        }
    }

    private inner class ReloadCustomerCollector : FlowCollector<Result<CustomerUi>> {
        override suspend fun emit(value: Result<CustomerUi>) {
            // A successful Result completes loading, starts the loyalty points request and, in
            // Germany, forces a photo refresh. A failed Result takes the same error path as a
            // thrown error.
            val customer = value.getOrNull()
            if (customer != null) {
                markLoadingComplete()
                loadLoyaltyPoints(customer)
                if (countryManager.isCountry(Country.GERMANY)) {
                    requestGermanPhoto(refresh = true)
                }
            } else {
                value.exceptionOrNull()?.let { error ->
                    handleCardError(error)
                }
            }
        }
    }

    private inner class ReloadErrorHandler {
        suspend operator fun invoke(collector: FlowCollector<Result<CustomerUi>>, error: Throwable) {
            handleCardError(error)
        }
    }
}
