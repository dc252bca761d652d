package app.user

import app.auth.api.AuthApi
import app.companion.BarcodeParser
import app.cache2.CacheStore
import app.companion.DataDog
import app.extensions.orFalse
import app.repository.CategoriesRepository
import app.repository.CustomerRepository
import app.repository.PendingBusinessRepository
import app.storage.DebugPreferences
import com.pelratro.app.companion.domain.models.LogoutReason
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

internal class UserManagerCompanion(
    private val apiClient: CategoriesRepository,
    private val cacheStore: CacheStore,
    private val tokenStorage: BarcodeParser,
    private val authApi: AuthApi,
    private val consentRepository: ApiService,
    private val preferences: DebugPreferences,
    private val customerRepository: CustomerRepository,
    private val cardTypeProvider: PendingBusinessRepository,
) : KoinComponent {
    /**
     * Reporting runs on IO threads, so callers neither wait for DataDog nor need to be suspending.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and
     * later collectors never see it.
     */
    private val customerFlow = MutableSharedFlow<CustomerUi>()
    val customer: SharedFlow<CustomerUi> = customerFlow.asSharedFlow()
    /**
     * Same delivery rules as customerFlow: reasons sent before a collector subscribes are lost.
     */
    private val logoutReasonFlow = MutableSharedFlow<LogoutReason>()
    val logoutReason: SharedFlow<LogoutReason> = logoutReasonFlow.asSharedFlow()

    companion object {
        private const val CUSTOMER_INFO_DATADOG_LABEL = "Customer info"

        // The ONLY_ONE messages are used when isOtherCustomer is true, the ALL_BUT_ONE messages
        // otherwise.
        private const val CUSTOMER_STATE_ONLY_ONE = "Invalid customer info for one of the customer"
        private const val CUSTOMER_STATE_ALL_BUT_ONE = "Invalid customer info for current customer"
        private const val CUSTOMER_STATE_ONLY_ONE_NULL = "Null customer info for one of the customer"
        private const val CUSTOMER_STATE_ALL_BUT_ONE_NULL = "Null customer info for current customer"

        // Each prefix ends in ':' and the value is appended directly, giving tags such as
        // "has_cards:yes". CUSTOMER_INFO_TAG goes in as it stands.
        private const val CUSTOMER_INFO_TAG = "customer_info"
        private const val CUSTOMER_INFO_IS_CARD_SELECTED_ID = "is_customer_card_selected:"
        private const val CUSTOMER_INFO_SELECTED_CUSTOMER_ID = "selected_customer_id:"
        private const val CUSTOMER_INFO_CUSTOMER_NOT_NULL = "customer_not_null:"
        private const val CUSTOMER_INFO_CUSTOMER_ID = "customer_id:"
        private const val CUSTOMER_INFO_CUSTOMER_NULL = "customer_null"
        private const val CUSTOMER_INFO_IS_CUSTOMER_CARDS_EMPTY = "has_cards:"
        private const val YES = "yes"
        private const val NO = "no"
    }

    // Reports an inconsistent customer state to DataDog as a warning.
    private fun trackCredentialInvalid(
        customer: CustomerUi?,
        isOtherCustomer: Boolean,
    ) {
        // The selected-customer lookup runs inside the coroutine, so the tags show the state when
        // the event is sent, not when this was called. fetchSelectedCustomer() is reached only
        // when a card is selected; otherwise the tag value is "no".
        coroutineScope.launch {
            dataDog.sendEvent(
                result = CUSTOMER_INFO_DATADOG_LABEL,
                content = if (isOtherCustomer) CUSTOMER_STATE_ONLY_ONE else CUSTOMER_STATE_ALL_BUT_ONE,
                tags =
                    arrayOf(
                        CUSTOMER_INFO_TAG,
                        "$CUSTOMER_INFO_CUSTOMER_NOT_NULL${if (customer != null) YES else NO}",
                        "$CUSTOMER_INFO_IS_CARD_SELECTED_ID${if (customer?.isCardSelected().orFalse()) YES else NO}",
                        "$CUSTOMER_INFO_SELECTED_CUSTOMER_ID${if (!isCustomerCardSelected()) NO else fetchSelectedCustomer().id}",
                        "$CUSTOMER_INFO_CUSTOMER_ID${customer?.id ?: CUSTOMER_INFO_CUSTOMER_NULL}",
                        "$CUSTOMER_INFO_IS_CUSTOMER_CARDS_EMPTY${if (customer?.cards.isNullOrEmpty().not().orFalse()) YES else NO}",
                    ),
                alertType = DataDog.AlertType.WARNING,
            )
        }
    }

    /**
     * Sends the same tags as trackCredentialInvalid; only the message differs. For a null customer
     * the tags read "customer_not_null:no", "customer_id:customer_null", "has_cards:no".
     */
    private fun trackCredentialNull(customer: CustomerUi?, isOtherCustomer: Boolean) {
        coroutineScope.launch {
            dataDog.sendEvent(
                result = CUSTOMER_INFO_DATADOG_LABEL,
                content = if (isOtherCustomer) CUSTOMER_STATE_ONLY_ONE_NULL else CUSTOMER_STATE_ALL_BUT_ONE_NULL,
                tags = arrayOf(
                    CUSTOMER_INFO_TAG,
                    "$CUSTOMER_INFO_CUSTOMER_NOT_NULL${if (customer != null) YES else NO}",
                    "$CUSTOMER_INFO_IS_CARD_SELECTED_ID${if (customer?.isCardSelected().orFalse()) YES else NO}",
                    "$CUSTOMER_INFO_SELECTED_CUSTOMER_ID${if (!isCustomerCardSelected()) NO else fetchSelectedCustomer().id}",
                    "$CUSTOMER_INFO_CUSTOMER_ID${customer?.id ?: CUSTOMER_INFO_CUSTOMER_NULL}",
                    "$CUSTOMER_INFO_IS_CUSTOMER_CARDS_EMPTY${if (customer?.cards.isNullOrEmpty().not().orFalse()) YES else NO}",
                ),
                DataDog.AlertType.WARNING
            )
        }
    }
}
