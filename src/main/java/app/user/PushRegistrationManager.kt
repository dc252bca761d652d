/*
 * Registers and unregisters this device's stored push token with a backend for every customer the
 * user companion lists, using a per-customer access token from the ALEX realm. The public entry
 * points check a feature flag, the selected customer card, the stored token and the days since the
 * last registration before calling the private list-level register or unregister. These fan out to
 * per-customer calls and reduce the results to the first failure. Push registration storage is the
 * shared state: it supplies the device id and last-registration time, and successful runs write or
 * clear it.
 */
package app.user

import android.app.Application
import app.companion.ExpiryDateCalculator.daysBetween
import app.filters.TokenException
import app.push.PushRegistrationApi
import app.storage.PushRegistrationStorage
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.services.pushregistration.PushRegistrationBody
import com.pelratro.app.companion.data.storages.UserCredentialNotValidException
import com.pelratro.app.companion.data.storages.UserCredentialsNullException
import com.pelratro.app.companion.data.storages.models.Feature
import com.pelratro.app.companion.domain.models.LogoutReason
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime

class PushRegistrationManager(
    private val application: Application,
    private val pushRegistrationService: PushRegistrationApi,
    private val userManagerCompanion: UserManagerCompanion,
    private val pushRegistrationStorage: PushRegistrationStorage,
    private val countryManager: CountryManager,
    private val featureAvailability: FeatureChecker
) {
    /**
     * Every listed customer is registered, not only the selected one, and all calls run even after
     * one fails because map is eager. The registered flag and timestamp are written only when no
     * call failed, so after a partial failure the old timestamp stays. An empty customer list
     * counts as success and sets the timestamp.
     */
    private suspend fun register(): Result<Unit> {
        if (!userManagerCompanion.isCustomerCardSelected()) {
            return Result.failure(Exception("User not logged in"))
        }
        val results = userManagerCompanion.getCustomerListFlow()
            .map { customer ->
                register(customer)
            }

        val firstError = results.firstOrNull { it.isFailure }
        return if (firstError == null) {
            pushRegistrationStorage.setRegistered(true)
            pushRegistrationStorage.setLastRegistration(DateTime.now().toDate().time)
            Result.success(Unit)
        } else {
            Result.failure(firstError.exceptionOrNull() ?: Exception("Error in: PushRegistrationManager.register()"))
        }
    }

    private suspend fun register(customer: CustomerUi): Result<Unit> {
        // The selected customer may use the cached token and has a new one stored. Other customers
        // bypass the cache and nothing is stored for them.
        val tokenResult = userManagerCompanion.retrieveIdamCustomerAccessToken(
            realmId = IdamRealm.ALEX,
            customer = customer,
            ignoreCache = !customer.isSelected,
            storeToken = customer.isSelected
        )
        if (!tokenResult.isSuccess) {
            val error = tokenResult.exceptionOrNull()
            // Only the two credential exceptions log this customer out and track the logout. Any
            // other error is returned unchanged.
            when (error) {
                is UserCredentialsNullException -> {
                    userManagerCompanion.logout(customer, LogoutReason.CREDENTIALS_BROKEN)
                    userManagerCompanion.trackCustomerLogOut(customer, true)
                }
                is UserCredentialNotValidException -> {
                    userManagerCompanion.logout(customer, LogoutReason.INVALID_CREDENTIALS)
                    userManagerCompanion.trackCustomerLogOut(customer, true)
                }
                else -> Unit
            }

            return Result.failure(error ?: TokenException.TokenResultException())
        }

        val appId = application.packageName
        val response = pushRegistrationService
            .registerPushSubscription(
                token = "Bearer ${tokenResult.getOrThrow()}",
                body = PushRegistrationBody(
                    appIdentifier = appId,
                    deviceUuid = pushRegistrationStorage.getFirebaseToken(),
                    locale = Locale.getDefault().toLanguageTag().lowercase().replace("_", "-"),
                    osName = "Android"
                )
            )

        return if (response.isSuccess) {
            Result.success(Unit)
        } else {
            Result.failure(
                response.getErrorOrNull() ?: Exception("Error in: PushRegistrationManager.register(customer: CustomerUi)")
            )
        }
    }

    /**
     * Unlike register, there is no selected-customer check. Storage is cleared only if every
     * customer's call succeeded.
     */
    private suspend fun unregister(): Result<Unit> {
        val results = userManagerCompanion.getCustomerListFlow()
            .map { customer -> unregister(customer) }

        val firstError = results.firstOrNull { it.isFailure }
        return if (firstError == null) {
            pushRegistrationStorage.clearRegistration()
            Result.success(Unit)
        } else {
            Result.failure(firstError.exceptionOrNull() ?: Exception("Error in: PushRegistrationManager.unregister()"))
        }
    }

    private suspend fun unregister(customer: CustomerUi): Result<Unit> {
        val deviceUUID = pushRegistrationStorage.getFirebaseToken()
        // Read before any token or network call, so it reflects the customer list as it was on
        // entry.
        val isLastCustomer = userManagerCompanion.getCustomerListFlow().size == 1

        val tokenResult = userManagerCompanion.retrieveIdamCustomerAccessToken(
            realmId = IdamRealm.ALEX,
            customer = customer,
            ignoreCache = !customer.isSelected,
            storeToken = customer.isSelected
        )
        if (!tokenResult.isSuccess) {
            return Result.failure(tokenResult.exceptionOrNull() ?: TokenException.TokenResultException())
        }

        // The stored device token is sent as the uuid together with this customer's bearer token.
        val response = pushRegistrationService
            .fetchPushSubscription(
                token = "Bearer ${tokenResult.getOrThrow()}",
                uuid = deviceUUID,
            )

        return if (response.isSuccess) {
            // The stored registration is only cleared once the last customer is unregistered
            if (isLastCustomer) {
                pushRegistrationStorage.clearRegistration()
            }
            Result.success(Unit)
        } else {
            Result.failure(
                response.getErrorOrNull() ?: Exception("Error in: PushRegistrationManager.unregister(customer: CustomerUi))}")
            )
        }
    }

    /**
     * Returns false when the country has no push notification settings. Otherwise it compares the
     * value daysBetween returns for the stored time with notification.update. For example, 8
     * against an update of 7 gives true.
     */
    fun isUpdateRequired(): Boolean {
        val notification = countryManager.getPushNotification2() ?: return false

        return daysBetween(
            after = Date(pushRegistrationStorage.getLastRegistration())
        ) >= notification.update
    }

    /**
     * All four conditions are evaluated before the when, including isUpdateRequired. Any skipped
     * case returns success, so callers cannot tell a skip from a completed registration.
     */
    suspend fun registerIfNecessary(): Result<Unit> {
        val featureEnabled = featureAvailability.isEnabled(Feature.PushNotifications)
        val customerSelected = userManagerCompanion.isCustomerCardSelected()
        val hasToken = pushRegistrationStorage.getFirebaseToken().isNotBlank()
        val updateRequired = isUpdateRequired()

        return when {
            !featureEnabled -> Result.success(Unit)
            !customerSelected -> Result.success(Unit)
            !hasToken -> Result.success(Unit)
            !updateRequired -> Result.success(Unit)
            else -> register()
        }
    }

    /**
     * With a blank stored token no network call is made and success is returned.
     */
    suspend fun unregisterIfNecessary(): Result<Unit> {
        return when {
            pushRegistrationStorage.getFirebaseToken().isBlank() -> Result.success(Unit)
            else -> unregister()
        }
    }

    /**
     * Unregisters one customer. Storage is cleared only if that customer was the only one listed.
     */
    suspend fun unregisterIfNecessary(customer: CustomerUi): Result<Unit> {
        return when {
            pushRegistrationStorage.getFirebaseToken().isBlank() -> Result.success(Unit)
            else -> unregister(customer)
        }
    }

    /**
     * A stored time of 0 makes isUpdateRequired measure days from the epoch. Where country
     * settings exist, the next registerIfNecessary then normally registers again.
     */
    fun resetRegistrationTime() {
        pushRegistrationStorage.setLastRegistration(0)
    }

    companion object
}
