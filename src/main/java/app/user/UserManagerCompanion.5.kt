package app.user

import app.auth.api.AuthApi
import app.repository.CustomerRepository
import app.repository.LoyaltyPointsRepository
import app.repository.MetadataRepository
import app.repository.PendingBusinessRepository
import app.storage.TokenStorage
import com.pelratro.app.companion.domain.errors.customer.CustomerDataError
import com.pelratro.app.companion.domain.models.LogoutReason
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import consent.ConsentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import network.ApiService
import org.koin.core.component.KoinComponent
import security.CredentialsEncryptor

// Part of the user manager: reading the selected customer, checking whether its data has expired,
// and updating and emitting customer state.
// Members used here and declared in other parts:
//   private suspend fun fetchCustomer(): CustomerUi?
//   private fun getAddressStore(): SecureCustomerCredentialsStorage
//   private suspend fun observeCustomerState(customer: CustomerUi, ignoreTokenCache: Boolean, refresh: Boolean): Flow<Result<CustomerUi>>
//     (refresh has a default value)
class UserManagerCompanion(
    private val apiService: ApiService,
    private val authApi: AuthApi,
    private val consentRepository: ConsentRepository,
    private val tokenStorage: TokenStorage,
    private val tokenManager: TokenManager,
    private val customerRepository: CustomerRepository,
    private val pendingBusinessRepository: PendingBusinessRepository,
    private val credentialsEncryptor: CredentialsEncryptor,
    private val loyaltyPointsRepository: LoyaltyPointsRepository,
    private val metadataRepository: MetadataRepository,
    private val customerFlow: MutableStateFlow<CustomerUi?>,
    private val logoutEvents: MutableStateFlow<LogoutReason?>,
) : KoinComponent {

    /**
     * Throws when nothing is selected; getSelectedCustomerAsResult reports the same case as
     * NoSelectedCustomer instead.
     */
    suspend fun getSelectedCustomer(): CustomerUi {
        return fetchCustomer()
            ?: throw IllegalStateException("Customer not selected")
    }

    suspend fun getSelectedCustomerAsResult(): Result<CustomerUi> {
        return fetchCustomer()?.let { Result.success(it) }
            ?: Result.failure(CustomerDataError.NoSelectedCustomer)
    }

    /**
     * Every non-selected customer is refreshed, but the selected one only while its loyalty points
     * have not expired. Each uses ignoreTokenCache = true and refresh = false, and the
     * per-customer flows are merged, so results arrive interleaved.
     */
    suspend fun updateAllCustomers(): Flow<Result<CustomerUi>> {
        return customerRepository.getAll()
            .filter { customer ->
                customer.isSelected.not() ||
                        loyaltyPointsRepository.isLoyaltyPointsExpired(customer).not()
            }
            .map { observeCustomerState(it, true, false) }
            .merge()
    }

    /**
     * Throws IllegalStateException when no customer is selected. Only expired loyalty points
     * trigger a refresh; otherwise this emits the stored customer once.
     */
    suspend fun checkForSelectedCustomerUpdate(): Flow<Result<CustomerUi>> {
        val selectedCustomer = getSelectedCustomer()
        return if (loyaltyPointsRepository.isLoyaltyPointsExpired(selectedCustomer)) {
            updateSelectedCustomer(false)
        } else {
            flowOf(Result.success(selectedCustomer))
        }
    }

    /**
     * False when no customer or no selected card exists.
     */
    suspend fun isCreditCustomer(): Boolean {
        return fetchCustomer()?.selectedCard?.isCreditCustomer ?: false
    }

    suspend fun updateExistingUserCredentials(
        customer: CustomerUi,
        username: String,
        password: String
    ) {
        val usernameEncrypted = credentialsEncryptor.encryptUsername(username)
        val passwordEncrypted = credentialsEncryptor.encryptPassword(password)
        // The passed customer is changed in place. If updateCustomer throws, the credential store
        // is left unchanged.
        customer.usernameEncrypted = usernameEncrypted
        customer.passwordEncrypted = passwordEncrypted
        customerRepository.updateCustomer(customer)
        // The store receives the plaintext credentials, not the encrypted copies.
        getAddressStore().updateCredentials(customer.id, username, password)
    }

    /**
     * Throws and emits nothing when no customer is selected.
     */
    suspend fun emitSelectedCustomer() {
        customerFlow.emit(getSelectedCustomer())
    }

    suspend fun isCustomerLoggedIn(): Boolean {
        return fetchCustomer() != null
    }

    suspend fun isFsdCustomer(): Boolean {
        return (fetchCustomer()?.selectedCard?.isFSD ?: false)
    }

    suspend fun updateSelectedCustomer(ignoreTokenCache: Boolean): Flow<Result<CustomerUi>> {
        // Relies on the default value of refresh.
        return observeCustomerState(getSelectedCustomer(), ignoreTokenCache)
    }
}
