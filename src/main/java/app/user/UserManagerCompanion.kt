package app.user

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.CustomerStore
import app.analytics.EventParams
import app.auth.api.AuthApi
import app.cache2.CacheStore
import app.cache2.InMemoryCache
import app.crypto.CryptoUtil
import app.photo.CompanionPhotoService
import app.repository.AllowListRepository
import app.repository.BusinessAddressRepository
import app.repository.CategoriesRepository
import app.repository.CustomerRepository
import app.repository.MetadataRepository
import app.repository.PendingBusinessRepository
import app.storage.DebugPreferences
import app.util.CardTypeProvider
import com.pelratro.app.companion.domain.models.LogoutReason
import com.pelratro.app.companion.domain.models.customer.CustomerCardUi
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserManagerCompanion(
    private val companionPhotoService: CompanionPhotoService,
    private val customerUtil: CardTypeProvider,
    private val idamService: AuthApi,
    private val debugPreferences: DebugPreferences,
    private val tokenManager: TokenStorage,
    private val customerRepository: CustomerRepository,
    private val pendingBusinessRepository: PendingBusinessRepository,
    private val allowListRepository: AllowListRepository,
    private val addressesRepository: BusinessAddressRepository,
    private val cryptoUtil: CryptoUtil,
    private val loyaltyPointsManager: LoyaltyPointsManager,
    private val metadataRepository: MetadataRepository,
    private val countryManager: CountryManager,
    private val broadCastManager: LocalBroadcastManager,
    private val categoriesRepository: CategoriesRepository,
    private val applicationCoroutineScope: CoroutineScope,
) : KoinComponent {

    /**
     * With no replay and no buffer, emit suspends until every current subscriber has taken the
     * value, and a value emitted while nobody collects is dropped.
     */
    private val customerMutableSharedFlow = MutableSharedFlow<CustomerUi>()
    val customerSharedFlow: SharedFlow<CustomerUi> = customerMutableSharedFlow

    /**
     * The one-slot buffer lets a single logout reason be taken without suspending the emitter
     * while a subscriber is still busy.
     */
    private val logoutMutableSharedFlow = MutableSharedFlow<LogoutReason>(extraBufferCapacity = 1)
    val logoutSharedFlow: SharedFlow<LogoutReason> = logoutMutableSharedFlow

    private val menuFileSaver: MenuFileSaver by inject()

    private val menuApi: MenuApi by inject()
    private val customerApi: CustomerApi by inject()

    private val cardApi: CardApi by inject()
    private val debtApi: DebtApi by inject()
    private val eventApi: EventApi by inject()
    private val customerResidenceRepository: CountryManager by inject()
    private val orderFileRepository: OrderFileRepository by inject()
    private val userViewChangeFlow: UserViewChangeFlow by inject()
    private val companionStore: CompanionStore by inject()
    private val customerStore: CustomerStore by inject()

    private val userProfileCache: CacheStore<CustomerUi> = InMemoryCache()

    private suspend fun selectStore(selectedCard: CustomerCardUi) {
        // The saved address choice is cleared only for a card that has a barcode.
        if (selectedCard.isBarcodeNotEmpty()) {
            val storageBarcode = CardTypeProvider.toCompactCode(selectedCard.barcodeNumber)
            addressesRepository.clearSelectionForCustomer(storageBarcode)
        }

        val compactBarcode = customerUtil.toCompactCode(selectedCard.barcodeNumber.ifEmpty { "" })

        // Set Store ID
        companionStore.setStoreId(
            storeId = null,
            compactBarcode = compactBarcode,
        )

        // Set Store ID from barcode
        companionStore.setStoreIdFromBarcode(
            storeId = customerUtil.parseStoreNumber(selectedCard.barcodeNumber),
            compactBarcode = compactBarcode,
        )
    }

    // Update Customer Segment in Analytics
    private suspend fun setCustomerSegmentUserProperty() {
        // Clearing the property stops a segment from an earlier card staying attached after the
        // card is deselected.
        if (!isCustomerCardSelected()) {
            customerStore.removeUserProperty("CustomerSegment")
            return
        }

        val customer = fetchSelectedCustomer()
        // A missing card or segment is reported as "unknown" rather than leaving the property
        // unset.
        val analyticsValue =
            customer.selectedCard?.customerSegment?.analyticsValue
                ?: "unknown"
        customerStore.setUserProperty("CustomerSegment", analyticsValue)
    }

    /**
     * Throws IllegalStateException when no customer or no card is selected, so callers must check
     * the selection first.
     */
    private suspend fun getSelectedCardBarcodeNumber(): String =
        getSelectedCustomerInternal()?.selectedCard?.barcodeNumber
            ?: error("Customer or card not selected")

    // Analytics event

    private fun trackBusinessUpdate() {
        customerStore.trackEvent(
            "General.Business.Update",
            EventParams("startIndex", "anonymous"),
        )
    }

    // Fetch customer, preferring the in-memory cache

    private suspend fun getSelectedCustomerInternal(): CustomerUi? {
        // Only a non-null customer is cached, so while none is selected every call goes back to
        // the repository.
        val cached = userProfileCache.get()
        if (cached is CacheStore.Result.Present) return cached.value
        val customer = customerRepository.getSelectedCustomer()
        if (customer != null) userProfileCache.put(customer)
        return customer
    }

    private suspend fun selectCardForCustomer(
        token: String,
        customer: CustomerUi,
    ) {
        val widerThanFsd = customer.isThereAnyFsdCard()
        // A customer with any FSD card goes through the business address request, and the store is
        // not selected here.
        if (widerThanFsd) {
            requestBusinessAddresses(customer, this, token)
        } else {
            customer.selectedCard?.let { card -> selectStore(card) }
        }
    }

}
