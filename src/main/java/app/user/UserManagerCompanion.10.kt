package app.user

import android.annotation.SuppressLint
import app.auth.api.AuthApi
import app.companion.BarcodeParser
import app.network.ApiService
import app.repository.AllowListRepository
import app.repository.BusinessAddressRepository
import app.repository.CardPhotoStore
import app.repository.PendingBusinessRepository
import app.storage.DebugPreferences
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.storages.UserCredentialNotValidException
import com.pelratro.app.companion.data.storages.UserCredentialsNullException
import com.pelratro.app.companion.domain.models.LogoutReason
import com.pelratro.app.companion.domain.models.customer.CustomerUi

class UserManagerCompanion(
    private val preferences: ApiService,
    private val barcodeParser: BarcodeParser,
    private val tokenStorage: AuthApi,
    private val debugPreferences: DebugPreferences,
    private val consentRepository: TokenManager,
    private val cardPhotoStore: CardPhotoStore,
    private val cardTypeProvider: PendingBusinessRepository,
    private val allowListRepository: AllowListRepository,
    private val addressService: BusinessAddressRepository
) : hh.c_2 {

    // Token retrieval for the Idam customer: the ALEX and BETTY realms try the cached token
    // first and fall back to a credentials request when that fails.
    @SuppressLint("CheckResult")
    suspend fun retrieveIdamCustomerAccessTokenResult(realmId: String): Result<String> {
        return try {
            val customer = fetchSelectedCustomer()
            val (username, password) = getAddressStore().getCredentialsPair(customer.id)

            // Empty or whitespace-only values count as missing. The customer is logged out before
            // the failure is returned, so callers get no retry with these credentials.
            if (username.isBlank() || password.isBlank()) {
                trackCredentialNull(customer = customer, notify = false)
                logout(customer, LogoutReason.CREDENTIALS_BROKEN)
                // The fallback text is used only in the log and exception messages.
                val selectedCard = customer.selectedCard?.barcodeNumber ?: "no selected card"
                val message = "Username or password is null for customer: $selectedCard"

                Result.failure(UserCredentialsNullException(message))
            } else {
                // Any other realm id skips the cache and always asks for a new token.
                if (realmId == IdamRealm.ALEX.id) {
                    consentRepository
                        .getCachedToken(
                            accountType = IdamAccountType.IDAM_ALEX_CUSTOMER,
                            accountName = username
                        )
                        .fold(
                            onSuccess = { token ->
                                Result.success(token)
                            },
                            onFailure = {
                                retrieveIdamCustomerAccessTokenByCredentials(
                                    realmId = realmId,
                                    username = username,
                                    password = password,
                                    storeToken = true
                                )
                            }
                        )
                } else if (realmId == IdamRealm.BETTY.id) {
                    consentRepository
                        .getCachedToken(
                            accountType = IdamAccountType.IDAM_BETTY_CUSTOMER,
                            accountName = username
                        )
                        .fold(
                            onSuccess = { token ->
                                Result.success(token)
                            },
                            onFailure = {
                                retrieveIdamCustomerAccessTokenByCredentials(
                                    realmId = realmId,
                                    username = username,
                                    password = password,
                                    storeToken = true
                                )
                            }
                        )
                } else {
                    retrieveIdamCustomerAccessTokenByCredentials(
                        realmId = realmId,
                        username = username,
                        password = password,
                        storeToken = true
                    )
                }
            }
        } catch (e: Exception) {
            // Every exception becomes a failed Result. Only invalid credentials lead to tracking
            // and logout. Other errors, such as network ones, keep the customer logged in.
            if (e is UserCredentialNotValidException) {
                // The customer is fetched again because the one from the try block is out of scope
                // here. If this fetch throws, that exception leaves the function instead of being
                // returned as a Result.
                val customer = fetchSelectedCustomer()
                trackInvalidCredentials(customer = customer, notify = false)
                val selectedCard = customer.selectedCard?.barcodeNumber ?: "no selected card"
                org.slf4j.LoggerFactory
                    .getLogger(this::class.java)
                    .info("UserCredential Not Valid Exception for customer: $selectedCard")
                logout(customer, LogoutReason.CREDENTIALS_BROKEN)
                Result.failure(e)
            } else {
                Result.failure(e)
            }
        }
    }

    /**
     * Same flow for a customer the caller supplies. ignoreCache forces a credentials request, and
     * storeToken decides whether the new token is kept.
     */
    @SuppressLint("CheckResult")
    suspend fun retrieveIdamCustomerAccessTokenResult(
        realmId: String,
        customer: CustomerUi,
        ignoreCache: Boolean,
        storeToken: Boolean
    ): Result<String> {
        return try {
            val (username, password) = getAddressStore().getCredentialsPair(customer.id)

            if (username.isBlank() || password.isBlank()) {
                trackCredentialNull(customer = customer, notify = false)
                logout(customer, LogoutReason.CREDENTIALS_BROKEN)
                val selectedCard = customer.selectedCard?.barcodeNumber ?: "no selected card"
                val message = "Username or password is null for customer: $selectedCard"

                Result.failure(UserCredentialsNullException(message))
            } else {
                // onSuccess is inline, so this return leaves the whole function with the cached
                // token. On a cache miss, execution falls through to the credentials request
                // below.
                if (!ignoreCache && realmId == IdamRealm.ALEX.id) {
                    consentRepository
                        .getCachedToken(
                            accountType = IdamAccountType.IDAM_ALEX_CUSTOMER,
                            accountName = username
                        )
                        .onSuccess { token ->
                            return Result.success(token)
                        }
                        .onFailure {
                            // Token not found. Try to retrieve using credentials.
                        }
                }

                // The realm ids are compared one at a time, so at most one of the two cache
                // lookups runs for a call.
                if (!ignoreCache && realmId == IdamRealm.BETTY.id) {
                    consentRepository
                        .getCachedToken(
                            accountType = IdamAccountType.IDAM_BETTY_CUSTOMER,
                            accountName = username
                        )
                        .onSuccess { token ->
                            return Result.success(token)
                        }
                        .onFailure {
                            // Was not found in cache. Try to retrieve using credentials.
                        }
                }

                // This is reached when ignoreCache is set, when the realm is neither ALEX nor
                // BETTY, or when the cached token is missing. Unlike the other overload, storing
                // the token here is up to the caller.
                retrieveIdamCustomerAccessTokenByCredentials(
                    realmId = realmId,
                    username = username,
                    password = password,
                    storeToken = storeToken
                )
            }
        } catch (e: Exception) {
            if (e is UserCredentialNotValidException) {
                trackInvalidCredentials(customer = customer, notify = false)
                val selectedCard = customer.selectedCard?.barcodeNumber ?: "no selected card"
                org.slf4j.LoggerFactory
                    .getLogger(this::class.java)
                    .info("UserCredential Not Valid Exception for customer: $selectedCard")
                logout(customer, LogoutReason.CREDENTIALS_BROKEN)
            }
            // The logout above does not change the result. The original exception is still
            // returned to the caller.
            Result.failure(e)
        }
    }
}
