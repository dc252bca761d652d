package app.user

import app.api.ApiService
import app.auth.api.AuthApi
import app.companion.BarcodeParser
import app.connection.ConnectionRepository
import app.repository.AllowListRepository
import app.repository.CustomerCache
import app.repository.UserRepository
import app.storage.UserStorage
import app.storage.DebugPreferences
import com.pelratro.app.companion.domain.models.LogoutReason
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * The [UserManagerCompanion] is responsible for managing the customers and their sessions.
 */
class UserManagerCompanion internal constructor(
    private val apiService: ApiService,
    private val barcodeParser: BarcodeParser,
    private val debugPreferences: DebugPreferences,
    private val authApi: AuthApi,
    private val userSession: UserSession,
    private val userRepository: UserRepository,
    private val allowListRepository: AllowListRepository,
    private val customerCache: CustomerCache,
    private val connectionRepository: ConnectionRepository,
    private val cardManager: CardManager,
    private val userStorage: UserStorage,
    private val _customerFlow: MutableStateFlow<CustomerUi>,
    private val _logoutFlow: MutableSharedFlow<LogoutReason>,
) : KoinComponent {

    // Scope in which the logout work runs
    private val coroutineScope: CoroutineScope = MainScope()

    // The flow representing the customer state
    val customerState: SharedFlow<CustomerUi> = _customerFlow

    // The flow for signaling that a customer has been logged out
    val logoutReasonState: SharedFlow<LogoutReason> = _logoutFlow

    // Logs out the given customer and removes their local data, then publishes the logout reason.
    fun logoutCustomer(customer: CustomerUi, logoutReason: LogoutReason) {
        // Runs on the main-thread scope without being awaited, so this method returns before any
        // removal has happened.
        coroutineScope.launch {
            val currentCustomer = fetchSelectedCustomer()
            // The type is "remove-current" only when the given customer equals the currently
            // selected one, otherwise "remove-other".
            val defaultLogoutType = if (customer == currentCustomer) "remove-current" else "remove-other"

            // The removal is announced before any local data is deleted.
            notifyCustomerRemoved(defaultLogoutType)

            prepareLogout()

            self.removeCredentials(customer.id)
            session.clearKickbacksForCustomer(customer.id)
            userStorage.deleteCustomerMetadata(customer.id)

            for (card in customer.cards) {
                // Cards with an empty barcode number are skipped, so no consent or price-checker
                // data is cleared for them.
                if ((card.barcodeNumber.length > 0).not()) {
                    continue
                }

                // The raw barcode is turned into its readable form, and that string is the key for
                // the three deletions below.
                val barcode = BarcodeParser.toReadableString(card.barcodeNumber)
                userStorage.deleteConsentMetadata(barcode)
                customerRepository.deleteConsent(barcode)
                sessionRepository.deleteDallaBex(barcode)
            }

            priteRixRepository.clearRegistration()
            userRepository.deleteCustomer(customer)
            customerMetadataStore.deleteCustomerEntries(customer)
            cardManager.deleteCustomersPoints(customer)
            customerCache.deleteCustomerCardAddresses(customer)
            cardSession.removeReportErrorStatus(customer)
            cardStore.refreshCatalogs()
            customerSession.refreshPromotions()
            customerStore.clearAllSessions()

            // Runs only after all customer data above has been removed.
            setTrackingUserProperty()

            // The shared customer cache is cleared only when the removed customer was the selected
            // one.
            if (customer.isSelected) {
                customerCacheHolder.clear()
            }

            // Publish the reason of the logout.
            _logoutFlow.tryEmit(logoutReason)
        }
    }

    // Tries to find and return the local customer object by the barcode.
    suspend fun findCustomerByBarcode(barcodeNumber: String): CustomerUi? {
        return userRepository.getByBarcodeNumber(barcodeNumber)
    }

    // Tries to find and return the local customer object by the id.
    suspend fun findCustomerById(id: String): CustomerUi? {
        return userRepository.getById(id)
    }
}
