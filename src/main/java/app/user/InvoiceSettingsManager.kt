/*
 * Reads and updates a customer's printout and mail-notification invoice settings through
 * CustomerSettingsApi, authenticating each request with an IDAM access token for the ALEX realm.
 * Reads go through getSettings and writes through setEnableSettings and putSettings. Both paths
 * pass a successful response to mapCustomerSettings, so callers get a SettingStates built from
 * what the server returned. A setting is reported as null when the country configuration from
 * CountryManager has no entry for it.
 */
package app.user

import app.companion.BearerToken
import app.extensions.orFalse
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.services.invoicesSettings.models.CustomerSettingsBody
import com.pelratro.app.companion.data.services.invoicesSettings.models.CustomerSettingsResponse
import com.pelratro.app.companion.data.services.invoicesSettings.models.CustomerSettingsResponse.CustomerSettingsResponseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import settings.api.CustomerSettingsApi

/**
 * Dependencies are resolved lazily through Koin on first use, so a Koin context that provides all
 * three must be running before any method is called.
 */
class InvoiceSettingsManager() : KoinComponent {

    private val apiService by inject<CustomerSettingsApi>()
    private val repository by inject<UserManagerCompanion>()
    private val configStorage by inject<CountryManager>()

    /**
     * Each field is null when that feature has no entry in the country configuration; otherwise it
     * holds the server value for that setting.
     */
    data class SettingStates(val printout: Boolean?, val mailNotification: Boolean?)

    /**
     * Fetches the settings for the current cardholder id. If the token lookup fails, its exception
     * is returned, or a generic exception when it carries none.
     */
    private suspend fun getSettings(): Result<CustomerSettingsResponse> {
        val tokenResult = repository.retrieveIdamCustomerAccessTokenResult(IdamRealm.ALEX.id)

        return if (tokenResult.isSuccess) {
            val response = apiService.fetchSettings(
                idamBearerToken = BearerToken(tokenResult.getOrThrow()).token,
                cardholderIds = repository.getCardholderId()
            )
            if (response.isSuccess) {
                Result.success(response.getBodyOrThrow())
            } else {
                Result.failure(
                    tokenResult.exceptionOrNull()
                        ?: Exception("Error while retrieving IDAM token")
                )
            }

        } else {
            Result.failure(
                tokenResult.exceptionOrNull() ?: Exception("Error while retrieving IDAM token")
            )
        }
    }

    private fun mapCustomerSettings(customerSettingsResponse: CustomerSettingsResponse): SettingStates {
        // Entry whose customer key matches the current cardholder, otherwise the first entry
        val customerSettings =
            customerSettingsResponse.firstOrNull { customerSetting ->
                val customer = customerSetting.customer
                if (customer != null) {
                    // Builds a key such as "DE_10_5_1" from country, storeId, customerId and
                    // cardholderId. It compares this key with the repository's cardholder id, so a
                    // match needs getCardholderId to return that same composite form.
                    val settingKey =
                        "${customer.country}_${customer.storeId}_${customer.customerId}_${customer.cardholderId}"
                    val cardholderIdOnline = runBlocking(Dispatchers.IO) {
                        repository.getCardholderId()
                    }
                    cardholderIdOnline == settingKey
                } else {
                    false
                }
            }
                ?: customerSettingsResponse.firstOrNull()

        val printoutValue =
            customerSettings?.settings?.firstOrNull { setting -> setting?.setting?.name == CustomerSettingsResponseItem.Setting.Name.PRINTOUT.name }?.value
        // Printout is null when the country config lacks a printOut entry, even if the server sent
        // a value; otherwise the server value passes through orFalse.
        val printout = if (isPrintOutEnabled()) printoutValue.orFalse() else null
        val mailNotificationValue =
            customerSettings?.settings?.firstOrNull { setting -> setting?.setting?.name == CustomerSettingsResponseItem.Setting.Name.MAIL_NOTIFICATION.name }?.value
        // Same rule for mail notification, gated by the emailNotification config entry.
        val mailNotification =
            if (isEmailNotificationEnabled()) mailNotificationValue.orFalse() else null

        return SettingStates(printout, mailNotification)
    }

    /**
     * Mirrors getSettings, but sends body to updateSettings instead of fetching.
     */
    private suspend fun putSettings(body: CustomerSettingsBody): Result<CustomerSettingsResponse> {
        val tokenResult = repository.retrieveIdamCustomerAccessTokenResult(IdamRealm.ALEX.id)

        return if (tokenResult.isSuccess) {
            val response = apiService.updateSettings(
                idamBearerToken = BearerToken(tokenResult.getOrThrow()).token,
                body = body
            )
            if (response.isSuccess) {
                Result.success(response.getBodyOrThrow())
            } else {
                Result.failure(
                    tokenResult.exceptionOrNull()
                        ?: Exception("Error while retrieving IDAM token")
                )
            }

        } else {
            Result.failure(
                tokenResult.exceptionOrNull() ?: Exception("Error while retrieving IDAM token")
            )
        }
    }

    /**
     * Builds a one-item body keyed by the cardholder id that carries only the named setting, so
     * the other setting is not sent. The response is mapped into SettingStates, so callers see the
     * state the server now reports.
     */
    private suspend fun setEnableSettings(enable: Boolean, name: CustomerSettingsResponseItem.Setting.Name): Result<SettingStates> {
        return putSettings(
            CustomerSettingsBody().apply {
                add(
                    CustomerSettingsBody.CustomerSettingsBodyItem(
                        customer = repository.getCardholderId(),
                        settings = listOf(
                            CustomerSettingsBody.CustomerSettingsBodyItem.Setting(
                                setting = name.name,
                                value = enable
                            )
                        )
                    )
                )
            }
        ).map { mapCustomerSettings(it) }
    }

    suspend fun getIsEnabledSettings(): Result<SettingStates> {
        return getSettings().map { mapCustomerSettings(it) }
    }

    suspend fun setMailNotificationEnableSettings(enable: Boolean): Result<SettingStates> {
        return setEnableSettings(enable, CustomerSettingsResponseItem.Setting.Name.MAIL_NOTIFICATION)
    }

    suspend fun setPrintOutEnableSettings(enable: Boolean): Result<SettingStates> {
        return setEnableSettings(enable, CustomerSettingsResponseItem.Setting.Name.PRINTOUT)
    }

    /**
     * True whenever the country config defines emailNotification at all, regardless of its value;
     * a missing config or settings block gives false.
     */
    fun isEmailNotificationEnabled(): Boolean =
        configStorage.getInvoices2()?.settings?.emailNotification != null

    fun isPrintOutEnabled(): Boolean = configStorage.getInvoices2()?.settings?.printOut != null
}
