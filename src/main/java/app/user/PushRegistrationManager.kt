package app.user

import android.app.Application
import app.extensions.daysBetween
import app.filters.TokenException
import app.push.PushRegistrationApi
import app.storage.PushRegistrationStorage
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.services.pushregistration.PushRegistrationBody
import com.pelratro.app.companion.data.storages.UserCredentialNotValidException
import com.pelratro.app.companion.data.storages.UserCredentialsNullException
import com.pelratro.app.companion.data.storages.models.Feature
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
    private suspend fun register(): Result<Unit> {
        if (!userManagerCompanion.isCustomerCardSelected()) {
            return Result.failure(Exception("User not logged in"))
        }
        // Every customer is registered even after one fails, so one bad account does not block
        // push for the others.
        val results = userManagerCompanion.getCustomerListFlow()
            .map { customer ->
                register(customer)
            }

        // Only the first failure is returned; later failures are dropped.
        val firstError = results.firstOrNull { it.isFailure }
        return if (firstError == null) {
            // The flag and timestamp are saved only when every customer succeeded, so a partial
            // failure is retried on the next check.
            pushRegistrationStorage.setRegistered(true)
            pushRegistrationStorage.lastRegistration = DateTime.now().toDate().time
            Result.success(Unit)
        } else {
            Result.failure(firstError.exceptionOrNull() ?: Exception("Error in: PushRegistrationManager.register()"))
        }
    }

    private suspend fun register(customer: CustomerUi): Result<Unit> {
        val tokenResult = userManagerCompanion.updateCustomerSelection(
            customer = customer,
            forceRefresh = !customer.isSelected,
            isSelected = customer.isSelected
        )
        if (!tokenResult.isSuccess) {
            val error = tokenResult.exceptionOrNull()
            // Missing or invalid credentials log this customer out and record the logout; other
            // errors leave the session in place.
            when (error) {
                is UserCredentialsNullException -> {
                    userManagerCompanion.logout(customer)
                    userManagerCompanion.trackCustomerLogOut(customer, true)
                }
                is UserCredentialNotValidException -> {
                    userManagerCompanion.logout(customer)
                    userManagerCompanion.trackCustomerLogOut(customer, true)
                }
                else -> Unit
            }

            return Result.failure(error ?: TokenException.TokenResultException())
        }

        val appId = application.packageName
        val response = pushRegistrationService
            .registerPushSubscription(
                accessToken = "Bearer ${tokenResult.getOrThrow()}",
                body = PushRegistrationBody(
                    bundleId = appId,
                    deviceUuid = pushRegistrationStorage.firebaseToken,
                    languageCode = Locale.getDefault().toLanguageTag().lowercase().replace("_", "-"),
                    pushPlatform = "Android"
                )
            )

        return if (response.isSuccessful()) {
            Result.success(Unit)
        } else {
            Result.failure(
                response.getErrorOrNull() ?: Exception("Error in: PushRegistrationManager.register(customer: CustomerUi)")
            )
        }
    }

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
        val deviceUUID = pushRegistrationStorage.firebaseToken
        // Checked before the token update, so the count is the number of customers at the start of
        // this call.
        val isLastCustomer = userManagerCompanion.getCustomerListFlow().size == 1

        val tokenResult = userManagerCompanion.updateCustomerSelection(
            customer = customer,
            forceRefresh = !customer.isSelected,
            isSelected = customer.isSelected
        )
        if (!tokenResult.isSuccess) {
            return Result.failure(tokenResult.exceptionOrNull() ?: TokenException.TokenResultException())
        }

        val response = pushRegistrationService
            .fetchPushSubscription(
                accessToken = "Bearer ${tokenResult.getOrThrow()}",
                deviceUuid = deviceUUID,
            )

        return if (response.isSuccessful()) {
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

    fun isUpdateRequired(): Boolean {
        // Without push notification settings a re-registration is never due.
        val notification = countryManager.pushNotification2 ?: return false

        // True once the days since the last registration reach the configured interval, e.g. last
        // registered 7 days ago with update = 7.
        return daysBetween(
            Date(pushRegistrationStorage.lastRegistration)
        ) >= notification.update
    }

    suspend fun registerIfNecessary(): Result<Unit> {
        val featureEnabled = featureAvailability.isEnabled(Feature.PushNotifications)
        val customerSelected = userManagerCompanion.isCustomerCardSelected()
        val hasToken = pushRegistrationStorage.firebaseToken.isNotBlank()
        // All conditions are read before the when, so isUpdateRequired runs even when an earlier
        // check skips registration.
        val updateRequired = isUpdateRequired()

        return when {
            // A skipped registration counts as success, not as an error.
            !featureEnabled -> Result.success(Unit)
            !customerSelected -> Result.success(Unit)
            !hasToken -> Result.success(Unit)
            !updateRequired -> Result.success(Unit)
            else -> register()
        }
    }

    suspend fun unregisterIfNecessary(): Result<Unit> {
        return when {
            // With no Firebase token there is nothing to unregister, so this succeeds without a
            // request.
            pushRegistrationStorage.firebaseToken.isBlank() -> Result.success(Unit)
            else -> unregister()
        }
    }

    suspend fun unregisterIfNecessary(customer: CustomerUi): Result<Unit> {
        return when {
            pushRegistrationStorage.firebaseToken.isBlank() -> Result.success(Unit)
            else -> unregister(customer)
        }
    }

    fun resetRegistrationTime() {
        // Setting the timestamp to 0 dates the last registration at the epoch, so the next
        // interval check treats it as long overdue.
        pushRegistrationStorage.lastRegistration = 0
    }

    companion object
}
