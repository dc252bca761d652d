package app.user

import android.annotation.SuppressLint
import app.analytics.EventParams
import app.companion.BarcodeParser
import com.pelratro.app.companion.data.api.IdamRealm
import app.extensions.logErrorForObject
import app.filters.TokenException
import app.repository.AllowListRepository
import app.repository.BusinessAddressRepository
import app.repository.PendingBusinessRepository
import com.pelratro.app.companion.domain.errors.IDAMApiErrors
import com.pelratro.app.companion.domain.models.LogoutReason
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

const val PERSISTED_JWT = "PERSISTED_JWT"
const val PERSISTED_JWT_EXPIRY = "PERSISTED_JWT_EXPIRY"
const val PERSISTED_JWT_CUSTOMER_ID = "PERSISTED_JWT_CUSTOMER_ID"
const val PERSISTED_JWT_USER_UUID = "PERSISTED_JWT_USER_UUID"
const val PERSISTED_MOBILE_APP_TOKEN = "PERSISTED_MOBILE_APP_TOKEN"
const val PERSISTED_MOBILE_APP_TOKEN_EXPIRY = "PERSISTED_MOBILE_APP_TOKEN_EXPIRY"

const val PERSISTED_BELLA_INTERNAL_JWT = "PERSISTED_BELLA_INTERNAL_JWT"
const val PERSISTED_BELLA_INTERNAL_JWT_EXPIRY = "PERSISTED_BELLA_INTERNAL_JWT_EXPIRY"

const val PERSISTED_REFRESH_TOKEN = "PERSISTED_REFRESH_TOKEN"
const val PROFILE_COLOR = "PROFILE_COLOR"
const val PROFILE_EMOJI = "PROFILE_EMOJI"
const val PROFILE_NAME = "PROFILE_NAME"
const val TOKEN_STORAGE_MANUFACTURER = "TOKEN_STORAGE_MANUFACTURER"
const val KOTLIN_ENCRYPTION_FIX = "KOTLIN_ENCRYPTION_FIX"
const val WRAPPED_SECRET_KEY_LEGACY = "WRAPPED_SECRET_KEY"
const val MIGRATION_REQUEST_CODE = "MIGRATION_REQUEST_CODE"

class UserManagerCompanion : KoinComponent {


    private val preferences: ApiService by inject(named(QUALIFIER_PREFERENCES))

    /**
     * Shared by the customer cache, the token deletion and the parser below. It runs its work on
     * the IO dispatcher.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private val customerRepository: AuthApiClientRepository
        get() = AuthApiClientRepository()
    /**
     * Built once on first access, so every caller shares one StateFlow even though the repository
     * getter makes a new instance on each read.
     */
    private val customerCache: Lazy<StateFlow<List<CustomerUi>>> = lazy {
        customerRepository.customersAsFlow.stateIn(
            coroutineScope,
            SharingStarted.Lazily,
            emptyList()
        )
    }

    private val tokenStorage: TokenStorageRepository
        get() = TokenStorageRepository()
    private val customerRepository2: TokenRetriever
        get() = TokenRetriever()
    private val consentRepository: TokenManager = TokenManager()
    private val customerRepository3: GlassActivityObserver
        get() = GlassActivityObserver()
    private val addressService: BusinessAddressRepository
        get() = BusinessAddressRepository()
    private val eventBus: ConnectionRepository
        get() = ConnectionRepository()
    private val barcodeStore: CustomerAddressProvider
        get() = CustomerAddressProvider()
    private val allowListRepository: AllowListRepository
        get() = AllowListRepository()
    /**
     * With replay of 1, a collector that subscribes later still receives the most recent logout
     * reason. The very large extra buffer means tryEmit does not drop the reason while any
     * subscriber is slow.
     */
    private val logoutEvents: MutableSharedFlow<LogoutReason> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    /**
     * Receives the same logoutEvents flow and scope, so its emissions reach the collectors of this
     * manager.
     */
    private val barcodeParser: BarcodeParser
        get() = BarcodeParser("session_deactivation", logoutEvents, coroutineScope)
    private val cardTypeProvider: PendingBusinessRepository
        get() = PendingBusinessRepository(preferences)


    suspend fun fetchSelectedCustomer(): CustomerUi = cardTypeProvider.fetchSelectedCustomer()

    suspend fun getSelectedCustomerGmpDataOrNull(): GmpDataForApi? =
        cardTypeProvider.getSelectedCustomerGmpDataOrNull()

    suspend fun getSelectedCustomerBellaSdkData(): BellaSdkCustomerData? =
        cardTypeProvider.getSelectedCustomerBellaSdkData()

    /**
     * Returns the current snapshot, not a flow. The cache starts collecting on first access and
     * holds an empty list until the repository emits.
     */
    suspend fun getCustomerListFlow(): List<CustomerUi> =
        customerCache.value.value



    /**
     * Both counts are 0 when no customer card is selected. Otherwise they split the selected
     * customer's cards into non-pending and pending businesses.
     */
    suspend fun onAccountChange(action: String) {
        val activeBusinesses = if (isCustomerCardSelected()) {
            fetchSelectedCustomer().cards.count { !it.isPendingBusiness() }
        } else 0
        val inactiveBusiness = if (isCustomerCardSelected()) {
            fetchSelectedCustomer().cards.count {  it.isPendingBusiness() }
        } else 0

        getCustomerStore().trackEvent("General.Account.Update",
            EventParams("accounts", getCustomerListFlow().size),
            EventParams("activeBusinesses", activeBusinesses),
            EventParams("inactiveBusinesses", inactiveBusiness),
            EventParams("action", action),
        )


    }


    suspend fun requestIdamNativeSsoToken(realmId: String, customer: CustomerUi): Result<String> {
        return consentRepository.requestIdamNativeSsoToken(realmId, customer)
    }

    @SuppressLint("CheckResult")
    suspend fun retrieveIdamClientAccessToken(realm :IdamRealm):Result<String>{
        val result = consentRepository.retrieveIdamClientAccessToken(realm)
        // On failure, this returns the original exception. TokenResultException is the fallback
        // only when no exception is attached.
        return if (result.isSuccess) {
                    Result.success(result.getOrThrow())
                } else {
                    if(result.exceptionOrNull() != null) {
                        Result.failure(result.exceptionOrNull()!!)
                    } else Result.failure(
                        TokenException.TokenResultException())
                }
    }


    suspend fun retrieveIdamCustomerAccessToken(
        realmId: IdamRealm,
        customer: CustomerUi,
        ignoreCache: Boolean,
        storeToken: Boolean
    ): Result<String> {
        val result = consentRepository.retrieveIdamCustomerAccessToken(realmId, customer, ignoreCache, storeToken)
        // Only a failure can trigger a logout. Exceptions outside the listed IDAM types are logged
        // and returned unchanged, without a logout.
        return if (result.isSuccess)
                Result.success(result.getOrThrow())
            else {
                result.exceptionOrNull()?.let { exception ->
                    logErrorForObject(exception, this, "Error during token request for customer")
                    // Account-level failures also drop all stored tokens before logging out
                    if (exception is IDAMApiErrors.InvalidCredentials) {
                        // The deletion is handed to coroutineScope, so tryEmit on the next line
                        // may run before the deletion finishes.
                        consentRepository.deleteAllSavedTokens(coroutineScope)
                        logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    } else if (exception is IDAMApiErrors.UnknownAccount) {
                        consentRepository.deleteAllSavedTokens(coroutineScope)
                        logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    } else if (exception is IDAMApiErrors.LockedAccount) {
                        consentRepository.deleteAllSavedTokens(coroutineScope)
                        logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    } else if (exception is IDAMApiErrors.BlockedAccount) {
                        consentRepository.deleteAllSavedTokens(coroutineScope)
                        logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    } else if (exception is IDAMApiErrors.InactiveState) {
                        consentRepository.deleteAllSavedTokens(coroutineScope)
                        logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    }else if (exception is IDAMApiErrors.InvalidUserType) {
                        logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    } else if (exception is IDAMApiErrors.PasswordExpired) {
                        logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    } else if (exception is IDAMApiErrors.UserAccountIssue) {
                        logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    } else if (exception is IDAMApiErrors.General) {
                        logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    }

                    Result.failure<String>(exception)
                } ?: Result.failure(TokenException.TokenResultException())
            }
    }
}
