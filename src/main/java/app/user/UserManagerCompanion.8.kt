package app.user

import app.cache2.CacheStore
import app.connection.CustomerUserResolver
import app.crypto.CredentialsCipher
import app.preferences.BackOfficePreferences
import app.repository.CustomerRepository
import app.storage.BusinessesRepository
import app.storage.TokenStorage
import com.pelratro.app.companion.domain.models.LogoutReason
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class UserManagerCompanion: KoinComponent {

    
    /**
     * get() resolves these dependencies when the instance is constructed.
     */
    private val preferences: BackOfficePreferences = get()

    
    private val customerUserResolver: CustomerUserResolver = get()

    
    private val tokenStorage: TokenStorage = get()

    
    private val businessesRepository: BusinessesRepository = get()

    
    private val consentRepository: ConsentRepository = get()

    
    private val customerRepository: CustomerRepository = get()

    
    private val credentialsCipher: CredentialsCipher = get()

    
    /**
     * by inject() resolves lazily, on first access rather than at construction.
     */
    private val ioDispatcher: DispatcherProvider by inject()

    
    private val customerCardRepository: CustomerCardRepository by inject()

    private val customerCache: CacheStore<CustomerUi> = get()

    /**
     * Searches for a customer by username and password combination.
     *
     * @param username The username being searched for
     * @param password The password for this username
     * @return CustomerUi if username+password exactly match, null otherwise
     */
    suspend fun getCustomer(
        username: String,
        password: String
    ): CustomerUi? {
        val customers = customerRepository.getAll()

        // find returns the first match in repository order, so a duplicated username and password
        // pair resolves to the earlier customer. With no customers the result is null.
        return customers.find { customer ->
            val (storedUsername, storedPassword) =
                getAddressStore().getCredentialsPair(customer.id)
            // Both values are compared exactly and case-sensitively with String equality.
            storedUsername == username &&
                storedPassword == password
        }
    }

    /**
     * Searches for a customer by username only.
     *
     * @param username The username being searched for
     * @return CustomerUi if username exists, null otherwise
     */
    suspend fun getCustomer(username: String): CustomerUi? {
        val customers = customerRepository.getAll()

        // Credentials are read once per customer until a match is found, so the cost grows with
        // the number of stored customers.
        return customers.find { customer ->
            val (storedUsername, _) =
                getAddressStore().getCredentialsPair(customer.id)
            storedUsername == username
        }
    }

    /**
     * Gets businesses state for a given customer.
     * - NO_BUSINESS: No cards exist
     * - PENDING_BUSINESS: Has pending cards only
     * - APPROVED_BUSINESS: Has at least one approved card
     */
    fun businessesStateOf(customer: CustomerUi): BusinessesState {
        val cards = customer.cards
        return when {
            cards.isEmpty() -> BusinessesState.NO_BUSINESS
            // Approved is checked before pending, so one approved card among any number of pending
            // ones yields APPROVED_BUSINESS. Swapping the two checks would change that result.
            cards.any { !it.isPendingBusiness } -> BusinessesState.APPROVED_BUSINESS
            cards.any { it.isPendingBusiness } -> BusinessesState.PENDING_BUSINESS
            else -> BusinessesState.NO_BUSINESS
        }
    }

    /**
     * Migrates credentials for customers that don't have them in secure storage yet.
     */
    suspend fun migrateCredentialsToSecureStorage() {
        getCustomerList().forEach { customer ->
            try {
                // Customers that already have credentials are skipped, so running this migration
                // again leaves them untouched.
                if (!getAddressStore().hasCredentials(customer.id)) {
                    // Try to decrypt current credentials and save to secure storage
                    val username = credentialsCipher.decryptUsername(customer.usernameEncrypted)
                    val password = credentialsCipher.decryptPassword(customer.passwordEncrypted)
                    // If either decrypted value is empty, nothing is saved and the customer is not
                    // logged out.
                    if (username.isNotEmpty() && password.isNotEmpty()) {
                        getAddressStore().saveCredentials(
                            customerId = customer.id,
                            username = username,
                            password = password
                        )
                    }
                }
            } catch (e: Exception) {
                // Credentials can't be read: log this customer out and continue with the next one
                logout(customer, LogoutReason.CREDENTIALS_BROKEN)
            }
        }
    }

    /**
     * Businesses state of the currently selected customer.
     */
    suspend fun getCustomerBusinessesState(): BusinessesState {
        val customer = fetchSelectedCustomer()
        return businessesStateOf(customer)
    }

    /**
     * Home store of the current customer, resolved from its username.
     */
    suspend fun getCustomerHomeStore(): Int =
        customerUserResolver.getCustomerStore(fetchUsername())

    /**
     * Member (customer) number of the current customer, resolved from its username.
     */
    suspend fun getCustomerId(): String? =
        customerUserResolver.getCustomerMemberNumber(fetchUsername())

    /**
     * Migrates the Realm data to Room, one step after the other.
     */
    suspend fun migrateRealmDataToRoom() {
        // Each step finishes before the next one starts. If a step throws, the later steps and
        // completeRealmMigration do not run.
        migrateRealmSecurityKey()
        migrateRealmLastRefreshDate()
        migrateRealmCardData()
        migrateRealmCardList()
        migrateRealmAuthState()
        migrateRealmConsent()
        completeRealmMigration()
    }
}
