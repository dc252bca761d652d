/*
 * Reports events to a remote event service and mirrors each one into the local log. sendEvent
 * launches a coroutine on an injected scope and builds a body from a truncated title and text, the
 * app package name, caller tags and default tags. The default tags are computed at send time from
 * the card and user state, country, build info, store id and environment preference. The post's
 * failure is logged and its success ignored, then the event is logged locally at a level matching
 * its alert type.
 */
package app.companion

import android.annotation.SuppressLint
import android.content.Context
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.services.datadog.DataDogBody
import datadog.ConfigSource
import app.extensions.logErrorForObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.storage.DebugPreferences
import app.user.CountryManager
import app.user.StoreManager
import app.user.UserManagerCompanion

class DataDog(
    private val context: Context,
    private val dataDogService: ConfigSource,
    private val versionProvider: AppBuildConfig,
    private val countryManager: CountryManager,
    private val debugPreferences: DebugPreferences
) : KoinComponent {

    /**
     * These three fields are resolved lazily through Koin on first access, so Koin must be started
     * before the first event is sent.
     */
    private val sessionManager: StoreManager by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val cardStore: UserManagerCompanion by inject()

    /**
     * The branches are checked in order and the first match wins. For example, a user with a card
     * selected but no business gets "auth:empty" even if they are also an FSD customer.
     */
    private suspend fun getAuthTag(): String {
        val t = when {
            !cardStore.isCustomerCardSelected() -> "none"
            cardStore.isUserWithoutBusiness() -> "empty"
            cardStore.isUserWithPendingBusiness() -> "pendingBusiness"
            cardStore.isFsdCustomer() -> "fsd"
            cardStore.isFsdCustomer() -> "n/a"
            cardStore.isUserWithoutBusiness() -> "n/a"
            cardStore.isUserWithPendingBusiness() -> "n/a"
            else -> "cc"
        }
        return "auth:$t"
    }

    /**
     * Returns null when the user is not logged in with a business, or when the selected card or
     * its barcode is missing.
     */
    private suspend fun getCustomerNumberTag(): String? {
        return if (!cardStore.isUserLoggedInAndHasBusiness()) {
            null
        } else {
            cardStore.fetchSelectedCustomer().selectedCard?.barcodeNumber?.let { "customer_number:$it" }
        }
    }

    /**
     * Tags are rebuilt on every send, so they reflect the current store and user state. Null
     * entries, such as a missing customer number tag, are dropped by listOfNotNull.
     */
    private suspend fun getDefaultTags() = listOfNotNull(
        "companion",
        "android",
        "marc_id:a1325",
        "solution:mcompanion",
        "solution_id:s00036",
        "vertical:metroapp",
        countryManager.getCountryCode(),
        versionProvider.buildTypeName,
        versionProvider.flavorName,
        "s${sessionManager.getEffectiveStoreId()}",
        "v3.44.1",
        "b31444",
        if (debugPreferences.isUseProduction) "prod" else "pp",
        getAuthTag(),
        getCustomerNumberTag()
    )

    @SuppressLint("CheckResult")
    fun sendEvent(title: String, text: String, tags: Array<String>, alertType: AlertType = AlertType.INFO) {
        // The call returns right away and the caller never learns whether the post succeeded.
        coroutineScope.launch {
            when (
                val result =
                    dataDogService.postEvent(
                        ApiKeyKey.DATA_DOG,
                        DataDogBody(
                            title.take(100), // The title is truncated to 100 characters.
                            text.take(4000), // The text is truncated to 4000 characters.
                            context.packageName,
                            getDefaultTags() + tags.asList(),
                            alertType.name
                        )
                    )
            ) {
                is ApiResult.Failure -> logErrorForObject(result.apiError, this, "sendEvent")
                is ApiResult.Success -> Unit
            }
            // Local logging runs after the post returns, whether it failed or succeeded.
            val tagString = "$title: $text"
            val logger = org.slf4j.LoggerFactory.getLogger(javaClass)
            when (alertType) {
                AlertType.INFO -> logger.info(tagString)
                AlertType.WARNING -> logger.warn(tagString)
                AlertType.ERROR -> logger.error(tagString)
            }
        }
    }

    /**
     * The constant's name is sent as the alert type, and the constant also picks the local log
     * level.
     */
    enum class AlertType {
        INFO, WARNING, ERROR
    }

    companion object {
        object ApiKeyKey {
            const val DATA_DOG: String = "YOUR_DATADOG_API_KEY"
        }
    }
}
