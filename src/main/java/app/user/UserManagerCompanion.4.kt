package app.user

import android.annotation.SuppressLint
import app.auth.api.AuthApi
import app.companion.BarcodeParser
import app.cache2.CacheStore
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.storages.UserCredentialsNullException
import com.pelratro.app.companion.domain.errors.IDAMApiErrors
import com.pelratro.app.companion.domain.models.LogoutReason
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import connection.ConnectionRepository
import errors.ErrorMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import network.ApiService
import org.koin.core.component.KoinComponent
import app.repository.AllowListRepository
import app.repository.CustomerRepository
import app.repository.MetadataRepository
import app.repository.PendingBusinessRepository
import app.storage.DebugPreferences

class UserManagerCompanion(
    private val apiService: ApiService,
    private val barcodeParser: BarcodeParser,
    private val authApi: AuthApi,
    private val debugPreferences: DebugPreferences,
    private val tokenStorage: TokenStorage,
    private val customerRepository: CustomerRepository,
    private val allowListRepository: AllowListRepository,
    private val pendingBusinessRepository: PendingBusinessRepository,
    private val eventBus: ConnectionRepository,
    private val barcodeStore: MetadataRepository,
    private val coroutineScope: CoroutineScope,
    private val customerCache: CacheStore<CustomerUi>
) : KoinComponent {

    /**
     * No replay and no buffer, so a logout reason emitted while nothing is collecting is not kept
     * for later subscribers.
     */
    private val logoutEvents = MutableSharedFlow<LogoutReason>()
    val logoutReasons: SharedFlow<LogoutReason> = logoutEvents.asSharedFlow()

    @SuppressLint("CheckResult")
    @Throws(UserCredentialsNullException::class)
    private suspend fun requestNewIdamToken(
        realmId: String,
        customerToken: Boolean,
        username: String?,
        password: String?,
        storeToken: Boolean
    ): Result<String> {
        // A customer token uses the password grant with the user's credentials; otherwise
        // client_credentials is used and no user is involved.
        val grantType = if (customerToken) "password" else "client_credentials"

        // For a customer token, a null username or password throws UserCredentialsNullException
        // before any request is sent. For a client token, username, password and type are all sent
        // as null.
        val result = authApi.fetchAccessToken(
            grantType = grantType,
            clientId = "M_APP",
            scope = getTokenKey(),
            realm = realmId,
            username = (if (customerToken) username else null) ?: if (customerToken) throw UserCredentialsNullException(
                "User name is null for customer token request"
            ) else null,
            password = (if (customerToken) password else null) ?: if (customerToken) throw UserCredentialsNullException(
                "User password is null for customer token request"
            ) else null,
            type = if (customerToken) "CUST" else null
        )

        if (!result.isSuccess) {
            val error = result.getErrorOrNull()
            org.slf4j.LoggerFactory.getLogger(this::class.java).info("Error in token storage ${error?.message}")
            val errors = ErrorMapper.create(error!!, true)
            // Every error kind emits INVALID_CREDENTIALS, but only the first five also delete all
            // saved tokens. The remaining kinds leave stored tokens in place.
            when (errors) {
                is IDAMApiErrors.InvalidCredentials -> {
                    tokenStorage.deleteAllSavedTokens(coroutineScope)
                    logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                }
                is IDAMApiErrors.UnknownAccount -> {
                    tokenStorage.deleteAllSavedTokens(coroutineScope)
                    logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                }
                is IDAMApiErrors.LockedAccount -> {
                    tokenStorage.deleteAllSavedTokens(coroutineScope)
                    logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                }
                is IDAMApiErrors.BlockedAccount -> {
                    tokenStorage.deleteAllSavedTokens(coroutineScope)
                    logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                }
                is IDAMApiErrors.InactiveState -> {
                    tokenStorage.deleteAllSavedTokens(coroutineScope)
                    logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                }
                is IDAMApiErrors.InvalidUserType -> logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                is IDAMApiErrors.PasswordExpired -> logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                is IDAMApiErrors.UserAccountIssue -> logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                is IDAMApiErrors.General -> logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
            }
            // Callers receive the mapped IDAMApiErrors instance as the failure, not the raw
            // response error.
            return Result.failure(errors)
        }

        val authToken = result.getBodyOrThrow()
        // Only the ALEX and BETTY realms store anything. Other realms skip storage even when
        // storeToken is true.
        if (storeToken) {
            when (realmId) {
                IdamRealm.ALEX.id -> {
                    //ALEX Flow
                    tokenStorage.storeIdamToken(
                        socialId = when (customerToken) {
                            // Client tokens are stored under the fixed socialId "client"; customer
                            // tokens are stored under the username.
                            true -> username ?: throw UserCredentialsNullException(
                                "User name is null for customer token request"
                            )
                            false -> "client"
                        },
                        accountType = when (customerToken) {
                            true -> TokenAccountType.IDAM_ALEX_CUSTOMER.value
                            false -> TokenAccountType.IDAM_ALEX_CLIENT.value
                        },
                        accessToken = authToken.accessToken ?: "",
                        expiresIn = authToken.expiresIn
                    )
                }
                IdamRealm.BETTY.id -> {
                    //BETTY Flow
                    tokenStorage.storeIdamToken(
                        socialId = when (customerToken) {
                            true -> username ?: throw UserCredentialsNullException(
                                "User name is null for customer token request"
                            )
                            false -> "client"
                        },
                        accountType = when (customerToken) {
                            true -> TokenAccountType.IDAM_BETTY_CUSTOMER.value
                            false -> TokenAccountType.IDAM_BETTY_CLIENT.value
                        },
                        accessToken = authToken.accessToken ?: "",
                        expiresIn = authToken.expiresIn
                    )
                }
            }
        }

        // ALEX and BETTY return the access token, and every other realm returns nativeSsoToken. A
        // null value in either case throws NullPointerException.
        val accessToken = when (realmId) {
            IdamRealm.ALEX.id,
            IdamRealm.BETTY.id -> {
                authToken.accessToken!!
            }
            else -> authToken.nativeSsoToken!!
        }
        return Result.success(accessToken)
    }

    suspend fun saveNewCustomer(
        username: String,
        password: String
    ) {
        // The encoded credentials are used only for the lookup. The plain username and password
        // are what get saved against customer.id.
        val encodedName = eventBus.encodeUsername(username)
        val encodedPassword = eventBus.encodePassword(password)
        val customer = customerRepository.getByCredentials(encodedName, encodedPassword)

        customerRepository.saveCustomer(customer)
        getAddressStore().saveCredentials(
            customerId = customer.id,
            username = username,
            password = password
        )
    }

    suspend fun selectCustomer(customer: CustomerUi) {
        customerRepository.saveCustomer(customer)
        // Stored metadata for this customer is deleted before it is cached and the "switch"
        // selection is emitted.
        barcodeStore.deleteCustomerMetadata(customer)
        customerCache.put(customer)

        emitSelectedCustomer("switch")
    }

    suspend fun selectNextCustomer() {
        val customers = customerRepository.getAll()
        // The first customer returned by getAll becomes the selected one.
        val selectedCustomer = customers.firstOrNull()

        // With no customers left, only trackBusinessUpdate runs. The cache and the tracking
        // property are left untouched.
        if (selectedCustomer == null) {
            trackBusinessUpdate()
            return
        }

        customerRepository.saveCustomer(selectedCustomer)
        customerCache.put(selectedCustomer)

        setTrackingUserProperty()
    }

    suspend fun setTrackingUserProperty() {
        // The first matching check decides the value, so "anonymous" wins over every other state
        // whenever no customer card is selected.
        getCustomerStore().setUserProperty(
            key = "CustomerType",
            value = when {
                !isCustomerCardSelected() -> "anonymous"
                isUserWithoutBusiness() -> "empty"
                isUserWithPendingBusiness() -> "pendingBusiness"
                isFsdUser() -> "fsd"
                else -> "cc"
            }
        )
        setCustomerSegmentUserProperty()
    }
}
