package app.user

import android.webkit.CookieManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.api.ApiService
import app.auth.api.AuthApi
import app.cache2.CacheStore
import app.companion.BarcodeParser
import app.companion.DataDog
import app.companion.PhotoFileStorage
import app.connection.ConnectionRepository
import app.extensions.orFalse
import app.promotions.SuggestionsRepository
import app.repository.AllowListRepository
import app.repository.AssortmentTrackingRepository
import app.repository.BusinessAddressRepository
import app.repository.CardPhotoStore
import app.repository.CustomerAddressProvider
import app.repository.PendingBusinessRepository
import app.fendemex.SuperSmartManager
import app.storage.BasketPreferences
import app.storage.ConsentStorage
import app.storage.DebugPreferences
import app.storage.MediaStorage
import app.storage.WebshopArticleStorage
import com.pelratro.app.companion.data.services.companioncard.PriteRixPhotoRepository
import com.pelratro.app.companion.data.storages.models.OrderListsStorage
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserManagerCompanion(
    private val authApi: AuthApi,
    private val customerRepository: BarcodeParser,
    private val connectionRepository: ConnectionRepository,
    private val debugPreferences: DebugPreferences,
    private val tokenManager: TokenManager,
    private val customerRepository3: CardPhotoStore,
    private val pendingBusinessRepository: PendingBusinessRepository,
    private val allowListRepository: AllowListRepository,
    private val addressService: BusinessAddressRepository,
    private val apiService: ApiService,
    private val priteRixReporterRepository: PriteRixReporterRepository,
    private val barcodeStore: CustomerAddressProvider,
    private val customerCardRepository: CustomerCardRepository,
    private val localBroadcastManager: LocalBroadcastManager,
    private val coroutineScope: CoroutineScope
) : KoinComponent {

    /**
     * Koin resolves these lazily on first access, so a missing definition fails at first use
     * rather than at construction.
     */
    private val addressManager: AddressManager by inject()
    private val creditPreferenceStore: CreditPreferenceStore by inject()
    private val mediaStorage: MediaStorage by inject()
    private val suggestionsRepository: SuggestionsRepository by inject()
    private val basketPreferences: BasketPreferences by inject()
    private val webshopArticleStorage: WebshopArticleStorage by inject()
    private val orderListsStorage: OrderListsStorage by inject()
    private val photoFileStorage: PhotoFileStorage by inject()
    private val photoRepository: PriteRixPhotoRepository by inject()
    private val customerUpdater: CardCleanupJob by inject()
    private val appStartupStore: AppStartupStore by inject()
    private val superSmartManager: SuperSmartManager by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val customerSync: CustomerProfileStore by inject()
    private val customerAddressProvider: CustomerAddressProvider by inject()
    private val consentStorage: ConsentStorage by inject()
    private val cookieCleanupJob: CookieCleanupJob by inject()
    private val assortmentTrackingRepository: AssortmentTrackingRepository by inject()
    private val userLogger: DataDog by inject()

    private val customerCache: CacheStore<CustomerUi> = CacheStore()

    /**
     * A null customer or no selected card counts as not FSD.
     */
    private fun isFsdCard(customer: CustomerUi?) = customer?.selectedCard?.isFSD ?: false

    // Chooses one of two app ids depending on the debug preferences flag.
    private fun getServiceAppId(): String =
        if (debugPreferences.isEnabled()) "APP_ID_PLACEHOLDER_1" else "APP_ID_PLACEHOLDER_2"

    private suspend fun getCustomerList() = customerRepository3.getAll()

    private suspend fun clearAddressStorage() = addressService.clearStoredAddresses()
    private suspend fun clearCardPhotos() = customerRepository3.clear()
    private suspend fun runCardCleanup() = customerUpdater.run()
    private suspend fun loadCustomerAddresses() = barcodeStore.load()
    private suspend fun clearSearchHistory() = businessStore.clearHistory()
    private suspend fun migrateShoppingListData() = allowListStore.migrateShoppingList()

    private fun clearAllCookies() {
        // Removal is asynchronous; the callback reports whether any cookies were removed, and this
        // method returns before that happens.
        CookieManager.getInstance().removeAllCookies { onCookiesCleared(it) }
    }

    private fun onCookiesCleared(cleared: Boolean) {
    }

    /**
     * Fire-and-forget: the state is read inside the launched coroutine, so the event reflects the
     * state when that coroutine runs, not when this is called.
     */
    fun trackBusinessStateChange() {
        coroutineScope.launch {
            analyticsTracker.trackEvent(
                "General.Business.Update",

                EventParams(
                    "state",
                    when (fetchBusinessesState()) {
                        BusinessesState.NO_BUSINESS -> "empty"
                        BusinessesState.PENDING_BUSINESS -> "inactive"
                        BusinessesState.APPROVED_BUSINESS -> "active"
                    }
                )
            )
        }
    }

    /**
     * Cold flow: fetchCustomer runs again on every collection and emits at most one value. With no
     * customer, the collector receives an IllegalStateException instead of an empty completion.
     */
    fun getSelectedCustomerAsFlow(): Flow<CustomerUi> = flow {
        fetchCustomer()?.let {
            emit(it)
        } ?: throw IllegalStateException("Customer not selected")
    }

    /**
     * Every tag is computed inside the coroutine, so a null customer still yields a complete event
     * with "no"/"customer_null" values.
     */
    fun trackCustomerLogOut(customer: CustomerUi?, fromOneOfCustomers: Boolean) {
        coroutineScope.launch {
            userLogger.sendEvent(
                title = "Customer info",
                message = "Log out for ${if (fromOneOfCustomers) "one of the customer" else "current customer"}",
                "customer_info",
                "customer_not_null:${if (customer != null) "yes" else "no"}",
                "is_customer_card_selected:${if (customer?.isCardSelected.orFalse()) "yes" else "no"}",
                "selected_customer_id:${if (isCustomerCardSelected()) fetchSelectedCustomer().id else "no"}",
                "customer_id:${customer?.id ?: "customer_null"}",
                "has_cards:${if (customer?.cards?.isNotEmpty().orFalse()) "yes" else "no"}",
                logLevel = DataDog.AlertType.WARNING
            )
        }
    }

    suspend fun refreshCustomer() {
        fetchCustomerSession()
    }

    /**
     * True only when the selected customer has at least one card.
     */
    suspend fun hasCachedPriteRix(): Boolean =
        fetchSelectedCustomer().cards.isNotEmpty().orFalse()

    suspend fun syncCustomerState() = customerSync.sync()

    suspend fun getCustomerListFlow() = customerRepository3.getAll()
    suspend fun getCustomerListAll() = customerRepository3.getAll()

    fun isApprovedBusiness(customer: CustomerUi?): Boolean {
        // A null customer is never an approved business; its state is not looked up.
        return customer != null && businessesStateOf(customer) == BusinessesState.APPROVED_BUSINESS
    }

    /**
     * The card holder number is looked up by the current username.
     */
    suspend fun getCardholder(): String = customerRepository.getCardHolderNumber(
        username = fetchUsername()
    )

}
