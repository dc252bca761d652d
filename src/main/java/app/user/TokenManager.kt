/*
 * Caches and fetches identity-service access tokens for the app client and for individual
 * customers. Retrieval first looks up a stored token entity in AuthRepository, checks its expiry
 * and decrypts it through the injected ConnectionRepository. Only on a miss does it request a new
 * token with a client-credentials or password grant, then encrypts the token and saves it with a
 * computed expiry. Expired or undecryptable entries are deleted in the background on the injected
 * coroutine scope, and failures come back as Result values instead of being thrown.
 */
package app.user

import android.annotation.SuppressLint
import app.companion.ExpiryDateCalculator
import app.connection.ConnectionRepository
import app.filters.TokenException
import app.logging.Logger
import app.repository.AuthRepository
import app.storage.DebugPreferences
import app.storage.SecureCustomerCredentialsStorage
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.database.room.model.token.RoomTokenEntity
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import com.pelratro.app.companion.utils.data.AuthToken
import errors.ErrorMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import java.util.Date

/**
 * The injected coroutineScope is used only for background deletes; cryptoUtil is used only for
 * encrypt and decrypt.
 */
class TokenManager(
    private val cryptoUtil: ConnectionRepository,
    private val securedStore: SecureCustomerCredentialsStorage,
    private val tokenRepository: AuthRepository,
    private val debugPreferences: DebugPreferences,
    private val coroutineScope: CoroutineScope
):KoinComponent {
    companion object

    private suspend fun getCachedTokenByName(tokenName: String, userName: String): Result<String> {
        return when (val cachedToken = getTokenByName(tokenName, userName)) {
            null -> Result.failure(TokenException.TokenNotFoundException())
            else -> Result.success(cachedToken)
        }
    }


    /**
     * Every miss, expiry or decryption error becomes a TokenNotFoundException, so callers treat
     * each of these as a cache miss and fall through to a network request.
     */
    suspend fun getCachedTokenByName(tokenName: IdamAccountType, userName: String): Result<String> {

        return when (val tokenFromStorage = loadTokenEntity(tokenName.value, userName)) {
            null -> Result.failure(TokenException.TokenNotFoundException())
            else -> {
                try {
                    // A null expiry or one equal to the current instant counts as expired, because
                    // isNotExpired requires now to be strictly before it.
                    if (isNotExpired(tokenFromStorage.expiresAt)) {
                        Result.success(cryptoUtil.decrypt(tokenFromStorage.value))
                    } else {
                        // The delete is launched rather than awaited, so this failure is returned
                        // before the row is actually removed.
                        deleteToken(tokenName.value, userName)
                        Result.failure(TokenException.TokenNotFoundException())
                    }
                } catch (e: Exception) {
                    // A token that cannot be decrypted is discarded so the next lookup requests a
                    // fresh one instead of failing on the same row again.
                    deleteToken(tokenName.value, userName)
                    Logger.withTag("TokenManager")
                        .d("Error while decrypting token $tokenName error->${e.localizedMessage}")
                    Result.failure(TokenException.TokenNotFoundException())
                }

            }
        }

    }

    private suspend fun getTokenByName(name: String, userName: String): String? {
        return tokenRepository.getToken(name, userName)?.let { tokenFromStorage ->
            if (isNotExpired(tokenFromStorage.expiresAt)) {
                try {
                    cryptoUtil.decrypt(tokenFromStorage.value)
                } catch (e: Exception) {
                    Logger.withTag("TokenManager").d("Error while decrypting token $name error->${e.localizedMessage}")
                    null
                }

            } else {
                tokenRepository.deleteToken(name, userName)
                null
            }
        }
    }

    /**
     * The client-credentials grant sends no username, password or login type. Unlike the customer
     * path, an error from the repository is returned unchanged, with a generic exception only when
     * none is present.
     */
    private suspend fun requestClientAccessToken(realmId: String): Result<AuthToken> {
        val result = tokenRepository.requestToken(
            grantType = "client_credentials",
            type = "M_APP",
            clientSecret = getClientSecret(),
            realmId = realmId,
            username = null,
            password = null,
            loginType = null
        )

        return if (result.isSuccess) {
            Result.success(result.getBodyOrThrow())
        } else {
            val error = result.getErrorOrNull()
            Logger.withTag(this::class.java).d("Error in token storage ${error?.message}")
            Result.failure(error ?: Exception("Error in token storage"))
        }
    }

    private suspend fun requestCustomerAccessToken(
        realmId: String,
        username: String,
        password: String
    ): Result<AuthToken> {
        // The password grant adds the customer's credentials and the "CUST" login type to the same
        // request shape used for client tokens.
        val result = tokenRepository.requestToken(
            grantType = "password",
            type = "M_APP",
            clientSecret = getClientSecret(),
            realmId = realmId,
            username = username,
            password = password,
            loginType = "CUST"
        )

        return if (result.isSuccess) {
            Result.success(result.getBodyOrThrow())
        } else {
            val error = result.getErrorOrNull()
            Logger.withTag(this::class.java).d("Error in token request ${error?.message}")
            // Customer request errors go through ErrorMapper.create. Client request errors are
            // returned as received.
            Result.failure(ErrorMapper.create(error ?: Exception("Error in token request"), true))
        }
    }

    /**
     * No cache is consulted here, so each call issues a network request with the stored
     * credentials.
     */
    suspend fun requestIdamNativeSsoToken(
        realmId: String,
        customer: CustomerUi
    ): Result<String> {
        return try {

            // The elvis returns inside the argument list exit before any request is made; the
            // username is checked before the password.
            val credentialsPair = securedStore.getCredentialsPair(customer.id)
            val result = requestCustomerAccessToken(
                realmId = realmId,
                username = credentialsPair.first ?: return Result.failure(TokenException.CredentialsUnavailableException()),
                password = credentialsPair.second ?: return Result.failure(TokenException.CredentialsUnavailableException())
            )

            if (result.isSuccess) {
                val token = result.getOrThrow()
                // If the response carries no native SSO token, the !! throws and the catch below
                // turns it into a failure.
                Result.success(token.nativeSsoToken!!)
            } else {
                Result.failure(result.exceptionOrNull() ?: TokenException.CredentialsUnavailableException())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun retrieveIdamClientAccessToken(realm: IdamRealm): Result<String> {
        // Client tokens are cached under the fixed user name "client", so one client token is
        // shared per realm token name.
        val clientTokenName = realm.clientTokenName
        val cachedToken = getCachedTokenByName(clientTokenName, "client")
        if (cachedToken.isSuccess) return cachedToken

        return try {
            val result = requestClientAccessToken(realm.id)

            if (result.isSuccess) {
                val token = result.getOrThrow()
                // A null access token is passed as an empty string, which storeToken skips; the
                // following !! then throws and the catch returns a failure.
                storeToken("client", clientTokenName, token.accessToken ?: "", expiresInSeconds = token.expiresIn)
                Result.success(token.accessToken!!)
            } else {
                Result.failure(result.exceptionOrNull() ?: TokenException.TokenRequestFailedException())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun retrieveIdamCustomerAccessToken(
        realmId: IdamRealm, customer: CustomerUi, ignoreCache: Boolean, storeToken: Boolean
    ): Result<String> {

        // A credential-loading failure is returned as is, before any cache lookup or request.
        val credentialsPair = securedStore.loadCredentials(customer.id).getOrElse {
            return Result.failure(it)
        }

        return retrieveIdamCustomerAccessToken(
            realmId = realmId,
            username = credentialsPair.first,
            password = credentialsPair.second,
            ignoreCache = ignoreCache,
            storeToken = storeToken
        )
    }

    suspend fun retrieveIdamCustomerAccessToken(
        realmId: IdamRealm,
        username: String,
        password: String,
        ignoreCache: Boolean,
        storeToken: Boolean
    ): Result<String> {
        return try {
            // With ignoreCache set, a valid cached token is bypassed, but a stored entry is still
            // not deleted.
            if (!ignoreCache) {
                val cached = getCachedTokenByName(realmId.customerTokenName, username)
                if (cached.isSuccess) return cached
            }
            val result = requestCustomerAccessToken(
                realmId = realmId.id,
                username = username,
                password = password
            )

            if (result.isSuccess) {
                val token = result.getOrThrow()
                // When storeToken is false the fresh token is returned without being saved, so a
                // later cached lookup will miss and request again.
                if (storeToken) {
                    // The call is qualified with this to reach the member function beside the
                    // Boolean parameter of the same name.
                    this.storeToken(username, realmId.customerTokenName, token.accessToken ?: "", expiresInSeconds = token.expiresIn)
                }
                Result.success(token.accessToken!!)
            } else {
                Result.failure(result.exceptionOrNull() ?: TokenException.TokenRequestFailedException())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    @SuppressLint("CheckResult") suspend fun storeToken(
        userName: String,
        name: String,
        value: String,
        expiresAt: Date? = null,
        expiresInSeconds: Int? = null
    ) {
        Logger.withTag("TokenManager").d("Storing token for name $name")

        // An empty value is never encrypted or saved, so no row is written for it.
        if (value.isEmpty()) {
            Logger.withTag("TokenManager").d("Token value is empty for $name")
            return
        }

        // The entity is keyed by the user name's hash code and the token name.
        val hashCode = userName.hashCode()
        val encryptedToken = cryptoUtil.encrypt(value)

        // falls back to 50 minutes when no lifetime is given
        val expiresAtTime =
            ExpiryDateCalculator.expiryDate(
                expiresAt, expiresInSeconds?.div(60) ?: 50
            )
        // The integer division truncates, so expiresInSeconds 3600 gives 60 minutes and 119 gives
        // 1 minute; an explicit expiresAt is passed alongside.
        val entity = RoomTokenEntity(
            hashCode,
            name,
            expiresAtTime,
            encryptedToken
        )
        tokenRepository.saveToken(entity)
    }

    /**
     * Launches on the caller's scope, not the injected one, and returns immediately without
     * waiting for the clear.
     */
    fun deleteAllSavedToken(coroutineScope: CoroutineScope) {
        coroutineScope.launch { clearAllTokens() }
    }

    /**
     * Suspends until the repository has cleared every stored token, for callers that need the
     * clear to finish first.
     */
    suspend fun clearAllTokens() {
        tokenRepository.clearTokens()
    }

    /**
     * Fire-and-forget deletion on the injected scope, so it can be called from the non-suspending
     * error branches above.
     */
    private fun deleteToken(name: String, userName: String) {
        coroutineScope.launch {
            tokenRepository.deleteToken(
                name = name, userName = userName
            )
        }
    }

    /**
     * The secret sent with both grant types is chosen by the debug preference for the production
     * environment.
     */
    fun getClientSecret(): String {
        return if (debugPreferences.isUseProduction) {
            "<PRODUCTION_CLIENT_SECRET>"
        } else {
            "<TEST_CLIENT_SECRET>"
        }
    }

    private suspend fun loadTokenEntity(name: String, userName: String): RoomTokenEntity? {
        return tokenRepository.getToken(name, userName)
    }

    /**
     * A missing expiry is treated as expired, so entries saved without a computable date are never
     * returned from the cache.
     */
    private fun isNotExpired(validity: Date?): Boolean {
        return if (validity != null) {
            Date().before(validity)
        } else false
    }




}
