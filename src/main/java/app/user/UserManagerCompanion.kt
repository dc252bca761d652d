/*
 * Keeps the app's stored customers, the one that is selected and its cards, and removes customers
 * together with the data stored for them. Reads of the selected customer go through
 * getSelectedCustomerInternal, which serves customerCache first and fills it from
 * customerRepository. Selecting, refreshing and logging out write that cache back or clear it, and
 * their repository writes take the customerWrite mutex so that a refresh cannot interleave its
 * final write with them. A refresh (updateCustomer) fetches an IDAM token, loads person details,
 * pending businesses and allow lists, rebuilds the cards, stores the result and publishes it on
 * customerState. Each logout path and each listed identity error publishes a LogoutReason on
 * logoutReasonState, and analytics properties and warning events to dataDog follow account
 * changes.
 */
package app.user

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.AnalyticsTracker
import app.analytics.EventParams
import app.auth.api.AuthApi
import app.storage.WebshopArticleStorage
import app.cache2.CacheStore
import app.cache2.InMemoryCache
import app.fendemex.SuperSmartManager
import app.promotions.SuggestionsRepository
import app.companion.BarcodeParser
import app.companion.BearerToken
import app.companion.DataDog
import app.companion.PhotoFileStorage
import app.companion.UserTypeMatcher
import app.connection.ConnectionRepository
import app.extensions.logErrorForClass
import app.extensions.logErrorForName
import app.extensions.logErrorForObject
import app.extensions.orFalse
import app.filters.TokenException
import app.network.ApiService
import app.repository.AllowListRepository
import app.repository.BusinessAddressRepository
import app.repository.CategoriesRepository
import app.repository.CustomerRepository
import app.repository.MetadataRepository
import app.repository.PendingBusinessRepository
import app.repository.AssortmentTrackingRepository
import app.search2.SearchHintManager
import app.shoppinglist.ShoppingListManager
import app.storage.BasketPreferences
import app.storage.ConsentStorage
import app.storage.PushRegistrationStorage
import app.storage.CustomerStorage
import app.storage.DebugPreferences
import app.storage.MediaStorage
import app.storage.SecureCustomerCredentialsStorage
import app.storage.ShoppingAllowanceStorage
import app.storage.TokenStorage
import app.storage.UserStorage
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.database.room.model.businessAddress.RoomBusinessAddressEntity
import com.pelratro.app.companion.data.services.allowlist.models.AllowListResponse
import com.pelratro.app.companion.data.services.companioncard.PriteRixPhotoRepository
import com.pelratro.app.companion.data.services.companioncard.model.PendingBusinessesResponse
import com.pelratro.app.companion.data.services.companioncard.model.PersonDetailsResponse
import com.pelratro.app.companion.data.services.webshop.models.Address
import com.pelratro.app.companion.data.storages.UserCredentialNotValidException
import com.pelratro.app.companion.data.storages.UserCredentialsNullException
import com.pelratro.app.companion.data.storages.models.OrderListsStorage
import com.pelratro.app.companion.domain.errors.IDAMApiErrors
import com.pelratro.app.companion.domain.errors.customer.CustomerDataError
import com.pelratro.app.companion.domain.models.LogoutReason
import com.pelratro.app.companion.domain.models.customer.AllowListUi
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import com.pelratro.app.companion.domain.models.customer.CustomerCardUi
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import errors.ErrorMapper
import java.io.File
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Each key's string is the same as its constant's name, so changing a string changes the key that
 * is looked up wherever the constant is used, even if the name stays.
 */
const val PERSISTED_JWT = "PERSISTED_JWT"
const val PERSISTED_JWT_EXPIRY = "PERSISTED_JWT_EXPIRY"
const val PERSISTED_JWT_CUSTOMER_ID = "PERSISTED_JWT_CUSTOMER_ID"
const val PERSISTED_JWT_USER_UUID = "PERSISTED_JWT_USER_UUID"
const val PERSISTED_MOBILE_APP_TOKEN = "PERSISTED_MOBILE_APP_TOKEN"
const val PERSISTED_MOBILE_APP_TOKEN_EXPIRY = "PERSISTED_MOBILE_APP_TOKEN_EXPIRY"

const val PERSISTED_BELLA_INTERNAL_JWT = "PERSISTED_BELLA_INTERNAL_JWT"
const val PERSISTED_BELLA_INTERNAL_JWT_EXPIRY = "PERSISTED_BELLA_INTERNAL_JWT_EXPIRY"

/**
 * These keys carry on the same pattern: the string equals the identifier, and the constants are
 * top-level, so any file in the package can use them without qualification.
 */
const val PERSISTED_REFRESH_TOKEN = "PERSISTED_REFRESH_TOKEN"
const val PROFILE_COLOR = "PROFILE_COLOR"
const val PROFILE_EMOJI = "PROFILE_EMOJI"
const val PROFILE_NAME = "PROFILE_NAME"
const val TOKEN_STORAGE_MANUFACTURER = "TOKEN_STORAGE_MANUFACTURER"
const val KOTLIN_ENCRYPTION_FIX = "KOTLIN_ENCRYPTION_FIX"
const val WRAPPED_SECRET_KEY_LEGACY = "WRAPPED_SECRET_KEY"
const val MIGRATION_REQUEST_CODE = "MIGRATION_REQUEST_CODE"

/**
 * Manages the customers and their sessions: the selected customer and card, their tokens, and
 * logout. Built by Koin with no arguments; every collaborator comes from Koin.
 */
class UserManagerCompanion : KoinComponent {

    /**
     * Every collaborator is resolved lazily by Koin on first access through `by inject()`, so a
     * missing definition fails at the first call that uses it, not when this manager is created.
     */
    private val authApi: AuthApi by inject()
    private val apiService: ApiService by inject()
    private val debugPreferences: DebugPreferences by inject()
    private val tokenStorage: TokenStorage by inject()
    private val tokenManager: TokenManager by inject()
    private val customerRepository: CustomerRepository by inject()
    private val customerStorage: CustomerStorage by inject()
    private val pendingBusinessRepository: PendingBusinessRepository by inject()
    private val allowListRepository: AllowListRepository by inject()
    private val addressService: BusinessAddressRepository by inject()
    private val metadataRepository: MetadataRepository by inject()
    private val countryManager: CountryManager by inject()
    private val storeManager: StoreManager by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val dataDog: DataDog by inject()
    private val barcodeParser: BarcodeParser by inject()
    private val broadcastManager: LocalBroadcastManager by inject()
    private val categoriesRepository: CategoriesRepository by inject()
    /**
     * The injected scope runs the fire-and-forget work here (logoutCustomer, the dataDog and
     * analytics events, customerListCache), so that work goes on after the calling coroutine has
     * finished or been cancelled.
     */
    private val coroutineScope: CoroutineScope by inject()
    private val connectionRepository: ConnectionRepository by inject()
    private val customerCardManager: LoyaltyPointsManager by inject()
    private val mediaStorage: MediaStorage by inject()
    private val creditPreferenceStore: CreditPreferenceStore by inject()
    private val suggestionsRepository: SuggestionsRepository by inject()
    private val mshopBlockStatusManager: MshopBlockStatusManager by inject()
    private val basketPreferences: BasketPreferences by inject()
    private val priteRixStore: WebshopArticleStorage by inject()
    private val orderListsStorage: OrderListsStorage by inject()
    private val customerLogger: PhotoFileStorage by inject()
    private val photoRepository: PriteRixPhotoRepository by inject()
    private val catalogManager: CatalogManager by inject()
    private val superSmartManager: SuperSmartManager by inject()
    /**
     * Despite the field name, this is an AddressManager; it is used to clear addresses on logout,
     * for hasAddresses and for getBusinessAddresses.
     */
    private val cardsRepository: AddressManager by inject()
    private val kickbackManager: KickbackManager by inject()
    private val consentStorage: ConsentStorage by inject()
    private val shoppingListManager: ShoppingListManager by inject()
    private val searchHintManager: SearchHintManager by inject()
    private val dallaBexStore: DallaBexStore by inject()
    private val pushRegistrationStorage: PushRegistrationStorage by inject()
    private val scanErrorReportManager: ScanErrorReportManager by inject()
    private val assortmentTrackingRepository: AssortmentTrackingRepository by inject()
    private val rankedPromotionsManager: RankedPromotionsManager by inject()
    private val invoicePdfManager: InvoicePdfManager by inject()
    private val shoppingAllowanceStorage: ShoppingAllowanceStorage by inject()
    private val userStorage: UserStorage by inject()
    private val credentialsStorage: SecureCustomerCredentialsStorage by inject()

    /** The selected customer, once it has been read. */
    private val customerCache: CacheStore<CustomerUi> = InMemoryCache()

    /**
     * Starts as null. updateCustomer and emitSelectedCustomer push customers into it, and
     * logoutAllCustomers sets it back to null.
     */
    private val customerFlow = MutableStateFlow<CustomerUi?>(null)
    /**
     * Read-only view of customerFlow. As a StateFlow it drops an emission that equals the current
     * value, and a new collector gets the latest customer at once.
     */
    val customerState: StateFlow<CustomerUi?> = customerFlow

    /**
     * With no replay and one extra slot that drops the oldest entry, tryEmit never fails: if
     * collectors lag, only the newest reason is kept, and a reason emitted with no subscriber is
     * lost.
     */
    private val logoutEvents =
        MutableSharedFlow<LogoutReason>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    /**
     * Read-only view of logoutEvents. Every logout path and every identity error that ends a
     * session emits here.
     */
    val logoutReasonState: SharedFlow<LogoutReason> = logoutEvents

    /** A refresh writes the customer back one at a time with a switch's or log-out's write. */
    private val customerWrite = Mutex()

    // ---- used by the pieces below

    private suspend fun fetchCustomer(): CustomerUi? = getSelectedCustomerInternal()

    /**
     * Every credential read and write in this class goes through this accessor, so swapping the
     * credentials store only needs this line.
     */
    private fun getAddressStore(): SecureCustomerCredentialsStorage = credentialsStorage

    /**
     * With no stored customer the chain yields null, and orFalse turns that into false. The result
     * is therefore false both when no one is logged in and when no card is selected.
     */
    suspend fun isCustomerCardSelected(): Boolean = fetchCustomer()?.isCardSelected().orFalse()

    /**
     * Returns the selected card's barcode number. It throws IllegalStateException through
     * getSelectedCardBarcodeNumber when no customer or no card is selected.
     */
    private suspend fun fetchUsername(): String = getSelectedCardBarcodeNumber()

    /**
     * Suspends until every logout step of logoutCustomerAsync has finished. logoutCustomer, by
     * contrast, launches its steps and returns at once.
     */
    suspend fun logout(customer: CustomerUi, logoutReason: LogoutReason) =
        logoutCustomerAsync(customer, logoutReason)

    /**
     * Same answer as isFsdCustomer: false when there is no customer or no selected card, otherwise
     * the selected card's isFSD.
     */
    suspend fun isFsdUser(): Boolean = isFsdCustomer()

    private fun getCustomerSync() = kickbackManager

    // ---- from UserManagerCompanion.kt




    private suspend fun selectStore(selectedCard: CustomerCardUi) {
        // Only a card with a barcode has an address selection stored under its compact code (see
        // requestBusinessAddresses), so only such a card's selection is cleared.
        if (selectedCard.isBarcodeNotEmpty) {
            val storageBarcode = BarcodeParser.toCompactCode(selectedCard.barcodeNumber)
            addressService.clearSelectionForCustomer(storageBarcode)
        }

        // The compact barcode is the customer key for both store settings below. Writing both with
        // the same key keeps the delivery depot and the contracted store attached to one card.
        val compactBarcode = barcodeParser.toCompactCode(selectedCard.barcodeNumber.ifEmpty { "" })

        // Set Store ID
        storeManager.setDeliveryDepot(
            address = null,
            customerId = compactBarcode,
        )

        // Set Store ID from barcode
        storeManager.setContractedStore(
            storeID = barcodeParser.parseStoreNumber(selectedCard.barcodeNumber),
            customerId = compactBarcode,
        )
    }

    // Update Customer Segment in Analytics
    private suspend fun setCustomerSegmentUserProperty() {
        // Without a customer or a selected card, the property is removed rather than set to a
        // default, so the segment of a card no longer selected does not stay on the analytics
        // user.
        if (!isCustomerCardSelected()) {
            analyticsTracker.removeUserProperty("CustomerSegment")
            return
        }

        // fetchSelectedCustomer throws when no customer is selected. The guard above has just
        // checked that one is.
        val customer = fetchSelectedCustomer()
        // "unknown" is sent both when the selected card has no segment and when the segment has no
        // analytics value.
        val analyticsValue =
            customer.selectedCard?.customerSegment?.analyticsValue
                ?: "unknown"
        analyticsTracker.setUserProperty("CustomerSegment", analyticsValue)
    }

    /**
     * error() throws IllegalStateException. Callers such as getCardholderId and
     * getCustomerHomeStore therefore fail rather than receive an empty barcode.
     */
    private suspend fun getSelectedCardBarcodeNumber(): String =
        getSelectedCustomerInternal()?.selectedCard?.barcodeNumber
            ?: error("Customer or card not selected")

    // Analytics event

    private fun trackBusinessUpdate() {
        // Sends the same two fixed parameters every time. selectNextCustomer calls it when no
        // stored customer is left to select.
        analyticsTracker.trackEvent(
            "General.Business.Update",
            EventParams("startIndex", "anonymous"),
        )
    }

    // Fetch customer, preferring the in-memory cache

    private suspend fun getSelectedCustomerInternal(): CustomerUi? {
        // A Present result is returned without touching customerRepository. Only a miss reads the
        // repository.
        val cached = customerCache.get()
        if (cached is CacheStore.Result.Present) return cached.item
        val customer = customerRepository.getSelectedCustomer()
        // A null result is not cached, so while no customer is selected every call asks the
        // repository again. The first non-null answer is then served from memory until the cache
        // is cleared or replaced.
        if (customer != null) customerCache.put(customer)
        return customer
    }

    private suspend fun selectCardForCustomer(
        token: String,
        customer: CustomerUi,
    ) {
        // When isThereAnyFsdCard is true, requestBusinessAddresses handles the FSD cards and
        // touches the store only in the cases it checks. Otherwise the selected card, if there is
        // one, sets the store straight away through selectStore.
        val widerThanFsd = customer.isThereAnyFsdCard()
        if (widerThanFsd) {
            // this is passed as the manager, so every manager.x access inside
            // requestBusinessAddresses reaches this instance's own fields.
            requestBusinessAddresses(customer, this, token)
        } else {
            customer.selectedCard?.let { card -> selectStore(card) }
        }
    }

    // ---- from UserManagerCompanion.2.kt
    private suspend fun clearCustomerConnectedData() {
        // None of these clears takes a customer, so a single-customer logout runs them exactly as
        // logoutAllCustomers does.
        storeManager.clearStorePreferences()
        mediaStorage.clear()
        creditPreferenceStore.clear()
        suggestionsRepository.clear()
        cardsRepository.clearAddresses()
        basketPreferences.clear()
        priteRixStore.clearArticles()
        orderListsStorage.clearLists()
        customerLogger.deleteStoredFiles()
        photoRepository.clear()
        mshopBlockStatusManager.clearAll()
        superSmartManager.syncRepository()
        rankedPromotionsManager.refreshPromotions()
        invoicePdfManager.resetCache()


        // The stored categories are deleted here too. updateCustomer also deletes them whenever a
        // customer's card list changes.
        categoriesRepository.deleteAllCategories()
        // remove cookies from browser
        try {
            // Posting to the main looper runs the cookie removal on the main thread, and this
            // function returns before it has run. The catch only covers creating the Handler and
            // posting, not the removal itself.
            val handler = Handler(Looper.getMainLooper())
            handler.post { clearAllCookies() }
        } catch (e: java.lang.Exception) {
            // A failure to post is logged and not rethrown, so the logout that called this goes on
            // with its remaining steps.
            logErrorForClass(
                e,
                UserManagerCompanion::class.java,
                "Error when trying to clear cookies."
            )
        }
    }


    /**
     * Loops over the customer's FSD cards that have a barcode and requests each card's addresses
     * in turn. Because requestBusinessAddress turns exceptions into a failed Result, one card's
     * failure does not stop the loop for the next card.
     */
    private suspend fun requestBusinessAddresses(
        customer: CustomerUi,
        manager: UserManagerCompanion,
        token: String
    ) {
        // Cards without a barcode have no card number to request addresses for. The placeholder
        // cards that buildCustomerCards makes for pending businesses have an empty barcode and are
        // skipped here.
        customer.cards.filter { it.isBarcodeNotEmpty && it.isFSD }.forEach {
            // The compact code without padding zeros is the key under which addresses are saved,
            // looked up and selected. selectStore clears the selection under the same key.
            val cardNumberWithoutPaddedZeros = BarcodeParser.toCompactCode(it.barcodeNumber)
            val businessAddressResult =
                requestBusinessAddress(manager, token, cardNumberWithoutPaddedZeros)
            // An empty list still counts as success, so the merge runs with nothing to add and the
            // depot may stay as it was.
            businessAddressResult.onSuccess { businessAddress ->
                manager.addressService.saveCustomerCardAddressesWithMerge(
                    cardNumberWithoutPaddedZeros,
                    businessAddress
                )
                // A first address is picked automatically only for the selected customer, only
                // when this card has no selected address yet and only when storeManager.isDepot()
                // is true. An existing choice is never replaced.
                if (customer.isSelected && !manager.addressService.isAddressSelected(
                        cardNumberWithoutPaddedZeros
                    ) && manager.storeManager.isDepot()
                ) {
                    // takeIf turns an empty list into null. For a card with no addresses, nothing
                    // below runs and the depot is not changed.
                    val selectedBusinessAddress =
                        manager.addressService.getAddresses(cardNumberWithoutPaddedZeros)
                            .takeIf { it.isNotEmpty() }
                    selectedBusinessAddress?.first()?.let {
                        manager.addressService.setSelected(
                            cardNumberWithoutPaddedZeros, it.id
                        )
                        // The chosen address becomes the delivery depot under the same compact
                        // key, so addressService and storeManager agree on the card.
                        manager.storeManager.setDeliveryDepot(
                            Address(it), cardNumberWithoutPaddedZeros
                        )
                    }
                }
            }.onFailure {
                // When the address request failed, the store of the selected card is selected
                customer.selectedCard?.let { customerCardUi ->
                    if (customer.isSelected)
                        // Runs once for each failed FSD card. With two failing cards, the selected
                        // card's store is set twice to the same values.
                        manager.selectStore(customerCardUi)
                }
            }
        }

    }
    /**
     * Any exception is logged and returned as Result.failure, so the caller decides between
     * onSuccess and onFailure without a try block.
     */
    private suspend fun requestBusinessAddress(
        manager: UserManagerCompanion, token: String, cardIdentifier: String
    ): Result<List<RoomBusinessAddressEntity>> {
        return try {
            val addressDto = manager.addressService.fetchAddress(token, cardIdentifier)
            // A null address list becomes an empty success. Each address is wrapped in an entity
            // whose customerId is the compact card number passed in.
            Result.success(addressDto.addresses?.map {
                RoomBusinessAddressEntity(
                    customerId = cardIdentifier, address =  it)
            } ?: emptyList())
        } catch (e: Exception) {
            logErrorForObject(e, manager, "Error during address request")
            Result.failure(e)
        }
    }

    // ---- from UserManagerCompanion.3.kt
    // Merges the customer's known cards with the person details, pending businesses and allow lists.
    private fun buildCustomerCards(
        customer: CustomerUi,
        personDetailsResponse: PersonDetailsResponse,
        pendingBusinessResponse: PendingBusinessesResponse,
        allowListResponse: AllowListResponse
    ): List<CustomerCardUi> {
        // existingCards is the result list. unresponsiveCards holds the known cards that can still
        // be matched to a card from the response.
        val existingCards = mutableListOf<CustomerCardUi>()
        val unresponsiveCards = mutableListOf<CustomerCardUi>()

        // Only known cards with a barcode can be matched. Known cards without one, such as
        // pending-business placeholders, are left out and made again below from
        // pendingBusinessResponse if still pending.
        customer.cards.forEach { customerCardUi ->
            if (customerCardUi.barcodeNumber.isNotEmpty()) {
                unresponsiveCards.add(customerCardUi)
            }
        }

        // The result follows the order of personDetailsResponse.cards, then the pending
        // businesses. Known cards that are missing from the response are dropped.
        personDetailsResponse.cards.forEach { cardFromResponse ->
            val foundCardUi =
                unresponsiveCards.firstOrNull { cardUi ->
                    cardUi.isEqualToCardFromResponse(cardFromResponse)
                }
            // A matched card is updated in place and kept. It is the same object as in
            // customer.cards, so the customer's own list shows the new values even before it is
            // reassigned.
            if (foundCardUi != null) {
                foundCardUi.barcodeNumber = cardFromResponse.customerNumber
                foundCardUi.isCreditCustomer = cardFromResponse.isCreditCustomer
                foundCardUi.isHorecaCustomer = cardFromResponse.business?.isHoReCa.orFalse()
                foundCardUi.isFSD = cardFromResponse.business?.isFSD.orFalse()
                foundCardUi.isFoodCustomer = cardFromResponse.isFoodCustomer.orFalse()
                foundCardUi.email = cardFromResponse.email
                foundCardUi.businessName = cardFromResponse.business?.name
                foundCardUi.businessBranch = cardFromResponse.business?.branch
                foundCardUi.businessId = cardFromResponse.business?.businessId
                foundCardUi.cardType = cardFromResponse.cardType
                foundCardUi.egatBarcodeNumber = cardFromResponse.attributes?.egatCustomerNumber
                foundCardUi.customerSegmentRealm = cardFromResponse.business?.customerSegment?.name
                foundCardUi.isLegalRepresentative = cardFromResponse.isLegalRepresentative
                // A card returned in the person details is an approved card, even if it was stored
                // as pending before.
                foundCardUi.isPendingBusiness = false
                existingCards.add(foundCardUi)
            } else {
                // A new card gets the id customerNumber-businessId. For example, "12345" with
                // business "B7" gives "12345-B7", and with no business it gives "12345-null",
                // because Kotlin writes a null into a template as "null".
                existingCards.add(
                    CustomerCardUi(
                        cardId = "${cardFromResponse.customerNumber}-${cardFromResponse.business?.businessId}",
                        barcodeNumber = cardFromResponse.customerNumber,
                        isCreditCustomer = cardFromResponse.isCreditCustomer,
                        isHorecaCustomer = cardFromResponse.business?.isHoReCa.orFalse(),
                        isFSD = cardFromResponse.business?.isFSD.orFalse(),
                        businessName = cardFromResponse.business?.name,
                        businessBranch = cardFromResponse.business?.branch,
                        businessId = cardFromResponse.business?.businessId,
                        email = cardFromResponse.email,
                        egatBarcodeNumber = cardFromResponse.attributes?.egatCustomerNumber,
                        cardType = cardFromResponse.cardType,
                        isFoodCustomer = cardFromResponse.isFoodCustomer.orFalse(),
                        customerSegmentRealm = cardFromResponse.business?.customerSegment?.name,
                        isLegalRepresentative = cardFromResponse.isLegalRepresentative.orFalse(),
                        loyaltyPoints = null,
                        loyaltyQualificationPoints = null,
                        allowLists = emptyList()
                    ),
                )
            }
        }

        if (pendingBusinessResponse.pendingBusinesses.isNotEmpty()) {
            // A pending business that already has a card in the person details is not added a
            // second time. Each other one gets a placeholder with an empty barcode and the id "-"
            // followed by the business id, such as "-B9".
            pendingBusinessResponse.pendingBusinesses.forEach { pendingBusiness ->
                val cardFromResponse =
                    personDetailsResponse.cards.firstOrNull { card ->
                        card.business?.businessId == pendingBusiness.businessId
                    }
                if (cardFromResponse == null) {
                    existingCards.add(
                        element =
                        CustomerCardUi(
                            cardId = "-${pendingBusiness.businessId}",
                            barcodeNumber = "",
                            businessName = pendingBusiness.name,
                            businessBranch = null,
                            businessId = pendingBusiness.businessId,
                            email = null,
                            egatBarcodeNumber = null,
                            cardType = null,
                            customerSegmentRealm = null,
                            isPendingBusiness = true,
                            loyaltyPoints = null,
                        loyaltyQualificationPoints = null,
                        allowLists = emptyList()
                        )
                    )
                }
            }
        }

        // Allow lists are set only on the first card with that businessId, replacing what the card
        // had. A business that has no card is ignored, and a later entry for the same business
        // overwrites an earlier one.
        if (allowListResponse.businessData.isNotEmpty()) {
            allowListResponse.businessData.forEach { allowListBusiness ->
                val customerCard =
                    existingCards.firstOrNull { it.businessId == allowListBusiness.businessId }
                if (customerCard != null && allowListBusiness.businessId == customerCard.businessId) {
                    customerCard.allowLists =
                        allowListBusiness.allowlist.map { allowList -> AllowListUi(allowList) }
                }
            }
        }

        // The list can hold the same objects as customer.cards, already changed in place above.
        return existingCards
    }

    /**
     * Kickbacks are refreshed only for the selected customer, and only when UserTypeMatcher allows
     * it. That matcher is taken from Koin on each call, not injected as a field.
     */
    private suspend fun updateKickback(customer: CustomerUi) {
        if (!customer.isSelected) return
        val userTypeMatcher: UserTypeMatcher = getKoin().get()
        if (!userTypeMatcher.isKickbackAvailable()) return

        // collect() with no action drains the flow, so this suspends until the refresh flow
        // completes. An exception from it reaches the caller.
        kickbackManager
            .refresh()
            .collect()
    }

    /**
     * Points are updated only when the customer has at least one approved card and the card
     * manager reports that loyalty points are in use.
     */
    private suspend fun updateLoyaltyPoints(customer: CustomerUi) {
        if (
            businessesStateOf(customer) != BusinessesState.APPROVED_BUSINESS ||
            !customerCardManager.hasLoyaltyPoints()
        ) {
            return
        }

        // A failure is logged and not thrown, so a refresh that calls this goes on to save the
        // customer.
        customerCardManager.updateCustomerPoints(customer)
            .onFailure { throwable -> throwable.logErrorForObject(this, "updateLoyaltyPoints") }
    }

    /**
     * The consent data is migrated before the consent metadata is cleared.
     */
    private suspend fun migrateConsent() {
        consentStorage.migrateConsent()
        metadataRepository.clearAllConsentMetadata()
    }

    // ---- from UserManagerCompanion.4.kt
    @SuppressLint("CheckResult")
    @Throws(UserCredentialsNullException::class)
    private suspend fun requestNewIdamToken(
        realmId: String,
        customerToken: Boolean,
        username: String?,
        password: String?,
        storeToken: Boolean
    ): Result<String> {
        // A customer token uses the password grant with the user's credentials. Any other token
        // uses client credentials, with no user and no user type.
        val grantType = if (customerToken) "password" else "client_credentials"

        // For a customer token, a null username or password throws UserCredentialsNullException
        // before any request is made. For a client token, both are sent as null.
        val result = authApi.fetchAccessToken(
            grantType = grantType,
            clientId = "M_APP",
            clientSecret = tokenManager.getClientSecret(),
            realmId = realmId,
            username = (if (customerToken) username else null) ?: if (customerToken) throw UserCredentialsNullException(
                "User name is null for customer token request"
            ) else null,
            pw = (if (customerToken) password else null) ?: if (customerToken) throw UserCredentialsNullException(
                "User password is null for customer token request"
            ) else null,
            userType = if (customerToken) "CUST" else null
        )

        // Every failure emits INVALID_CREDENTIALS. The first five error kinds also delete all
        // saved tokens before emitting, and the other kinds keep them.
        if (!result.isSuccess) {
            val error = result.getErrorOrNull()
            org.slf4j.LoggerFactory.getLogger(this::class.java).info("Error in token storage ${error?.message}")
            val errors = ErrorMapper.create(error!!, true)
            when (errors) {
                is IDAMApiErrors.InvalidCredentials -> {
                    tokenManager.deleteAllSavedToken(coroutineScope)
                    logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                }
                is IDAMApiErrors.UnknownAccount -> {
                    tokenManager.deleteAllSavedToken(coroutineScope)
                    logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                }
                is IDAMApiErrors.LockedAccount -> {
                    tokenManager.deleteAllSavedToken(coroutineScope)
                    logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                }
                is IDAMApiErrors.BlockedAccount -> {
                    tokenManager.deleteAllSavedToken(coroutineScope)
                    logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                }
                is IDAMApiErrors.InactiveState -> {
                    tokenManager.deleteAllSavedToken(coroutineScope)
                    logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                }
                is IDAMApiErrors.InvalidUserType -> logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                is IDAMApiErrors.PasswordExpired -> logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                is IDAMApiErrors.UserAccountIssue -> logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                is IDAMApiErrors.General -> logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                else -> logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
            }
            // The mapped error is returned, not the raw one, so callers can match it against the
            // IDAMApiErrors types.
            return Result.failure(errors)
        }

        val authToken = result.getBodyOrThrow()
        // Only the ALEX and BETTY realms store the token. For any other realm storeToken has no
        // effect.
        if (storeToken) {
            when (realmId) {
                IdamRealm.ALEX.id -> {
                    //ALEX Flow
                    tokenManager.storeToken(
                        userName = when (customerToken) {
                            // A customer token is stored under the username, and a client token
                            // under the fixed name "client".
                            true -> username ?: throw UserCredentialsNullException(
                                "User name is null for customer token request"
                            )
                            false -> "client"
                        },
                        name = when (customerToken) {
                            true -> IdamAccountType.IDAM_ALEX_CUSTOMER.value
                            false -> IdamAccountType.IDAM_ALEX_CLIENT.value
                        },
                        value = authToken.accessToken ?: "",
                        expiresInSeconds = authToken.expiresIn
                    )
                }
                IdamRealm.BETTY.id -> {
                    //BETTY Flow
                    tokenManager.storeToken(
                        userName = when (customerToken) {
                            true -> username ?: throw UserCredentialsNullException(
                                "User name is null for customer token request"
                            )
                            false -> "client"
                        },
                        name = when (customerToken) {
                            true -> IdamAccountType.IDAM_BETTY_CUSTOMER.value
                            false -> IdamAccountType.IDAM_BETTY_CLIENT.value
                        },
                        value = authToken.accessToken ?: "",
                        expiresInSeconds = authToken.expiresIn
                    )
                }
            }
        }

        // ALEX and BETTY return the access token. Any other realm returns the native SSO token
        // instead.
        val accessToken = when (realmId) {
            IdamRealm.ALEX.id,
            IdamRealm.BETTY.id -> {
                authToken.accessToken!!
            }
            else -> authToken.nativeSsoToken!!
        }
        return Result.success(accessToken)
    }

    /**
     * The encrypted username and password identify the customer in the repository. The unencrypted
     * values go to the credentials storage under the customer's id.
     */
    suspend fun saveNewCustomer(
        username: String,
        password: String
    ) {
        val encodedName = connectionRepository.encrypt(username)
        val encodedPassword = connectionRepository.encrypt(password)
        // The customer is looked up by the encrypted pair, so the encryption must give the same
        // output each time for this lookup to find a stored customer.
        val customer = customerRepository.getByCredentials(encodedName, encodedPassword)

        customerRepository.saveCustomer(customer)
        // The new customer is the selected one now: the cache must not go on holding the last.
        customerCache.clear()
        getAddressStore().saveCredentials(
            customerId = customer.id,
            userName = username,
            password = password
        )
    }

    /**
     * The repository write takes customerWrite, so the final write of a refresh that is running
     * cannot land between it and the cache update.
     */
    suspend fun selectCustomer(customer: CustomerUi) {
        customerWrite.withLock { customerRepository.saveCustomer(customer) }
        metadataRepository.deleteCustomerMetadata(customer)
        // The cache is set before onAccountChange and emitSelectedCustomer, because both read the
        // selected customer through it.
        customerCache.put(customer)

        // Runs after the switch, so the business counts describe the newly selected customer.
        onAccountChange("switch")
        emitSelectedCustomer()
    }

    /**
     * Takes the first customer in the order customerRepository.getAll returns. This method neither
     * emits on customerState nor takes customerWrite.
     */
    suspend fun selectNextCustomer() {
        val customers = customerRepository.getAll()
        val selectedCustomer = customers.firstOrNull()

        // When no customer is left, only the analytics event is sent, and the cache is left as it
        // is.
        if (selectedCustomer == null) {
            trackBusinessUpdate()
            return
        }

        customerRepository.saveCustomer(selectedCustomer)
        customerCache.put(selectedCustomer)

        setTrackingUserProperty()
    }

    /**
     * The first matching branch wins. For example, a selected card whose customer has only pending
     * businesses gives "pendingBusiness", even when the card is FSD.
     */
    suspend fun setTrackingUserProperty() {
        analyticsTracker.setUserProperty(
            key = "CustomerType",
            value = when {
                !isCustomerCardSelected() -> "anonymous"
                isUserWithoutBusiness() -> "empty"
                isUserWithPendingBusiness() -> "pendingBusiness"
                isFsdUser() -> "fsd"
                else -> "cc"
            }
        )
        // The segment is set after the type, and it is removed again when no card is selected.
        setCustomerSegmentUserProperty()
    }

    // ---- from UserManagerCompanion.5.kt
    suspend fun getSelectedCustomer(): CustomerUi {
        // Throws IllegalStateException when no customer is stored as selected.
        // getSelectedCustomerAsResult is the non-throwing form.
        return fetchCustomer()
            ?: throw IllegalStateException("Customer not selected")
    }

    suspend fun getSelectedCustomerAsResult(): Result<CustomerUi> {
        // The failure carries CustomerDataError.NoSelectedCustomer, so callers can match on it.
        return fetchCustomer()?.let { Result.success(it) }
            ?: Result.failure(CustomerDataError.NoSelectedCustomer)
    }

    /**
     * Non-selected customers are always refreshed. The selected one is refreshed only while its
     * loyalty points are not expired. checkForSelectedCustomerUpdate covers the expired case.
     */
    suspend fun updateAllCustomers(): Flow<Result<CustomerUi>> {
        // Each refresh asks tokenManager with ignoreTokenCache true and refresh false. merge emits
        // results as each refresh finishes, in no fixed order, and completes at once with no
        // customers.
        return customerRepository.getAll()
            .filter { customer ->
                customer.isSelected.not() ||
                        metadataRepository.isLoyaltyPointsExpired(customer).not()
            }
            .map { observeCustomerState(it, true, false) }
            .merge()
    }

    /**
     * Throws when no customer is selected. When the points are not expired, the current customer
     * is emitted as one success and nothing is fetched.
     */
    suspend fun checkForSelectedCustomerUpdate(): Flow<Result<CustomerUi>> {
        val selectedCustomer = getSelectedCustomer()
        return if (metadataRepository.isLoyaltyPointsExpired(selectedCustomer)) {
            // false lets tokenManager use a cached token, and the refresh parameter keeps its
            // default true.
            updateSelectedCustomer(false)
        } else {
            flowOf(Result.success(selectedCustomer))
        }
    }

    /**
     * False when no customer is stored, no card is selected, or the card is not a credit customer.
     */
    suspend fun isCreditCustomer(): Boolean {
        return fetchCustomer()?.selectedCard?.isCreditCustomer ?: false
    }

    /**
     * Both copies are updated: the encrypted pair on the customer record, and the unencrypted pair
     * in the credentials storage under the customer's id.
     */
    suspend fun updateExistingUserCredentials(
        customer: CustomerUi,
        username: String,
        password: String
    ) {
        val usernameEncrypted = connectionRepository.encrypt(username)
        val passwordEncrypted = connectionRepository.encrypt(password)
        customer.usernameEncrypted = usernameEncrypted
        customer.passwordEncrypted = passwordEncrypted
        customerRepository.updateCustomer(customer)
        getAddressStore().updateCredentials(customer.id, username, password)
    }

    /**
     * Throws IllegalStateException when no customer is selected, so callers must be sure one is.
     */
    suspend fun emitSelectedCustomer() {
        customerFlow.emit(getSelectedCustomer())
    }

    suspend fun isCustomerLoggedIn(): Boolean {
        return fetchCustomer() != null
    }

    suspend fun isFsdCustomer(): Boolean {
        return (fetchCustomer()?.selectedCard?.isFSD ?: false)
    }

    /**
     * ignoreTokenCache and refresh are handed on as updateServer and updateToken. Those end up as
     * the third and fourth arguments of tokenManager.retrieveIdamCustomerAccessToken.
     */
    private suspend fun observeCustomerState(
        customer: CustomerUi,
        ignoreTokenCache: Boolean,
        refresh: Boolean = true
    ): Flow<Result<CustomerUi>> = updateCustomer(customer, ignoreTokenCache, refresh)

    /**
     * refresh keeps its default true here, unlike in updateAllCustomers.
     */
    suspend fun updateSelectedCustomer(ignoreTokenCache: Boolean): Flow<Result<CustomerUi>> {
        return observeCustomerState(getSelectedCustomer(), ignoreTokenCache)
    }

    // ---- from UserManagerCompanion.6.kt

    suspend fun updateSelectedCustomerDetailsFetchData() {
        // Stamps the current time on the selected customer. It throws when none is selected.
        val customer = fetchSelectedCustomer()
        metadataRepository.updateCustomerDetailsFetchDate(customer, Date())
    }

    /**
     * Needs an approved business and an FSD selected card. isApprovedBusiness is false for null,
     * so the customer!! below always has a customer.
     */
    suspend fun isFsdUserAndHasAddresses(): Boolean {
        val customer = fetchCustomer()
        if (!isApprovedBusiness(customer) || !isFsdCard(customer)) return false
        return cardsRepository.hasAddresses(customer!!)
    }

    // A selected card without any business data belongs to a private (B2C) customer.
    suspend fun isSelectedCustomerB2c(): Boolean {
        // Both a missing customer and a missing selected card give false.
        val customer = fetchCustomer() ?: return false
        val selectedCard = customer.selectedCard ?: return false
        return selectedCard.businessBranch == null &&
            selectedCard.businessId == null &&
            selectedCard.businessName == null
    }

    /**
     * The three business checks all give false when no customer is stored, so no state is reported
     * for a logged-out user.
     */
    suspend fun isUserLoggedInAndHasBusiness(): Boolean {
        val customer = fetchCustomer()
        return customer != null && businessesStateOf(customer) == BusinessesState.APPROVED_BUSINESS
    }

    suspend fun isUserWithPendingBusiness(): Boolean {
        val customer = fetchCustomer()
        return customer != null && businessesStateOf(customer) == BusinessesState.PENDING_BUSINESS
    }

    suspend fun isUserWithoutBusiness(): Boolean {
        val customer = fetchCustomer()
        return customer != null && businessesStateOf(customer) == BusinessesState.NO_BUSINESS
    }

    /**
     * The photo is sent as one multipart form part named "file", with its file name and the
     * generic octet-stream type.
     */
    suspend fun uploadPhoto(photoFile: File): Result<ResponseBody> {
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                name = "file",
                filename = photoFile.name,
                body = photoFile.asRequestBody("application/octet-stream".toMediaType())
            )
            .build()

        // Fetches an ALEX token with the selected customer's credentials. When those credentials
        // are blank, that call also logs the customer out.
        val idamTokenResult = retrieveIdamCustomerAccessTokenResult(IdamRealm.ALEX.id)

        if (idamTokenResult.isFailure) {
            return Result.failure(
                idamTokenResult.exceptionOrNull() ?: Exception("Error while retrieving IDAM Token")
            )
        }

        // Only reached on success, so getOrThrow cannot throw here.
        val bearerToken = BearerToken(idamTokenResult.getOrThrow()).getToken()
        val customer = fetchSelectedCustomer()
        // The cardNumber argument receives the selected card's businessId, or "" when there is no
        // selected card or no businessId.
        val result = apiService.uploadCardPhoto(
            tokenValue = bearerToken, cardNumber = customer.selectedCard?.businessId ?: "",
            photo = body,
        )
        if (result.isSuccess) {
            return Result.success(result.getBodyOrThrow())
        } else {
            return Result.failure(
                result.getErrorOrNull() ?: Exception("Error while uploading photo")
            )
        }
    }

    /**
     * Throws IllegalStateException when no customer or card is selected.
     */
    suspend fun getCardholderId(): String {
        return barcodeParser.toReadableString(getSelectedCardBarcodeNumber())
    }

    // ---- from UserManagerCompanion.7.kt
    suspend fun logoutCustomerAsync(customer: CustomerUi, logoutReason: LogoutReason) {
        // Compared by equality with the selected customer. getSelectedCustomer throws when no
        // customer is selected, and then nothing below runs.
        val isRemovingSelected = customer == getSelectedCustomer()
        // Runs before anything is deleted, so the account count in the event still includes the
        // customer being removed.
        onAccountChange(if (isRemovingSelected) "remove-current" else "remove-other")
        clearCustomerConnectedData()
        getAddressStore().removeCredentials(customer.id)
        metadataRepository.deleteCustomerMetadata(customer.id)
        kickbackManager.clearKickbacksForCustomer(customer.id)

        // Cards without a barcode number have nothing stored under a barcode key
        for (card in customer.cards) {
            if (card.barcodeNumber.isNotEmpty()) {
                // The readable form of the barcode is the key under which consent metadata,
                // consent and dallaBex entries are removed.
                val hashedBarcode = BarcodeParser.toReadableString(card.barcodeNumber)
                metadataRepository.deleteConsentMetadata(hashedBarcode)
                consentStorage.deleteConsent(hashedBarcode)
                dallaBexStore.deleteDallaBex(hashedBarcode)
            }
        }
        pushRegistrationStorage.clearRegistration()
        // Deleting under customerWrite makes a running refresh's re-read under the same lock find
        // no customer, so it writes nothing back.
        customerWrite.withLock { customerRepository.deleteCustomer(customer) }
        // The customer is deleted from customerStorage as well as from customerRepository, so both
        // stores lose it.
        customerStorage.deleteById(customer.id)
        customerCardManager.deleteCustomersPoints(customer)
        scanErrorReportManager.removeReportErrorStatus(customer)
        rankedPromotionsManager.refreshPromotions()
        assortmentTrackingRepository.clearAllSessions()
        setTrackingUserProperty()
        // The cache is dropped only when the removed customer was the selected one, and the next
        // read goes back to customerRepository.
        if (customer.isSelected) {
            customerCache.clear()
        }
        logoutEvents.tryEmit(logoutReason)
    }

    /**
     * Clears everything for every customer: tokens, credentials, metadata, consent, kickbacks,
     * points, addresses and allowances.
     */
    suspend fun logoutAllCustomers() {
        clearCustomerConnectedData()
        tokenManager.clearAllTokens()
        getAddressStore().clearAll()
        metadataRepository.clearAllCustomerMetadata()
        kickbackManager.clearKickbacks()
        metadataRepository.clearAllConsentMetadata()
        consentStorage.deleteAllConsent()
        pushRegistrationStorage.clearRegistration()
        // Takes customerWrite, so a refresh that is running cannot write a customer back after the
        // delete.
        customerWrite.withLock { customerRepository.deleteAll() }
        // Resets customerState to null, so collectors see that no customer remains.
        customerFlow.value = null
        customerCache.clear()
        customerStorage.deleteAll()
        customerCardManager.clear()
        scanErrorReportManager.clearAllReportStatuses()
        dallaBexStore.clearAll()
        rankedPromotionsManager.refreshPromotions()
        assortmentTrackingRepository.clearAllSessions()
        addressService.deleteAllAddresses()
        shoppingAllowanceStorage.clear()
        // Runs after the customers and the cache are gone, so it reports what customerRepository
        // now returns as selected.
        setTrackingUserProperty()
        // Always emits REGULAR_LOGOUT, whatever led to the call.
        logoutEvents.tryEmit(LogoutReason.REGULAR_LOGOUT)
    }

    // ---- from UserManagerCompanion.8.kt
    

    

    

    

    

    

    

    

    


    /**
     * Searches for a customer by username and password combination.
     *
     * @param username The username being searched for
     * @param password The password for this username
     * @return CustomerUi if username+password exactly match, null otherwise
     */
    suspend fun getCustomer(
        username: String,
        password: String
    ): CustomerUi? {
        // Reads the stored credential pair of each customer in turn until one matches. Comparison
        // is exact, case-sensitive String equality, and the first match in getAll order wins.
        val customers = customerRepository.getAll()

        return customers.find { customer ->
            val (storedUsername, storedPassword) =
                getAddressStore().getCredentialsPair(customer.id)
            storedUsername == username &&
                storedPassword == password
        }
    }

    /**
     * Searches for a customer by username only.
     *
     * @param username The username being searched for
     * @return CustomerUi if username exists, null otherwise
     */
    suspend fun getCustomer(username: String): CustomerUi? {
        // The stored password is ignored. With two customers that share a username, the first one
        // in getAll order is returned.
        val customers = customerRepository.getAll()

        return customers.find { customer ->
            val (storedUsername, _) =
                getAddressStore().getCredentialsPair(customer.id)
            storedUsername == username
        }
    }

    /**
     * Gets businesses state for a given customer.
     * - NO_BUSINESS: No cards exist
     * - PENDING_BUSINESS: Has pending cards only
     * - APPROVED_BUSINESS: Has at least one approved card
     */
    fun businessesStateOf(customer: CustomerUi): BusinessesState {
        // A non-empty list always makes one of the two any checks true, so NO_BUSINESS comes only
        // from an empty list. For example, [pending, approved] gives APPROVED_BUSINESS and
        // [pending, pending] gives PENDING_BUSINESS.
        val cards = customer.cards
        return when {
            cards.isEmpty() -> BusinessesState.NO_BUSINESS
            cards.any { !it.isPendingBusiness } -> BusinessesState.APPROVED_BUSINESS
            cards.any { it.isPendingBusiness } -> BusinessesState.PENDING_BUSINESS
            else -> BusinessesState.NO_BUSINESS
        }
    }

    /**
     * Migrates credentials for customers that don't have them in secure storage yet.
     */
    suspend fun migrateCredentialsToSecureStorage() {
        // Each customer has its own try, so a failure logs out only that customer and the loop
        // goes on with the next one.
        getCustomerList().forEach { customer ->
            try {
                // Customers that already have stored credentials are left untouched, so running
                // this again does nothing for them.
                if (!getAddressStore().hasCredentials(customer.id)) {
                    // Try to decrypt current credentials and save to secure storage
                    val username = connectionRepository.decrypt(customer.usernameEncrypted)
                    val password = connectionRepository.decrypt(customer.passwordEncrypted)
                    // An empty username or password is neither saved nor treated as broken, so the
                    // customer is kept without stored credentials.
                    if (username.isNotEmpty() && password.isNotEmpty()) {
                        getAddressStore().saveCredentials(
                            customerId = customer.id,
                            userName = username,
                            password = password
                        )
                    }
                }
            } catch (e: Exception) {
                // Credentials can't be read: log this customer out and continue with the next one
                logout(customer, LogoutReason.CREDENTIALS_BROKEN)
            }
        }
    }

    /**
     * Businesses state of the currently selected customer.
     */
    suspend fun getCustomerBusinessesState(): BusinessesState {
        // Throws when no customer is selected.
        val customer = fetchSelectedCustomer()
        return businessesStateOf(customer)
    }

    /**
     * Home store of the current customer, resolved from its selected card's barcode.
     */
    suspend fun getCustomerHomeStore(): Int =
        barcodeParser.parseStoreNumber(fetchUsername())

    /**
     * Member (customer) number of the current customer, resolved from its selected card's barcode.
     */
    suspend fun getCustomerId(): String? =
        barcodeParser.getCustomerNumber(fetchUsername()).toString()

    /**
     * Migrates the Realm data to Room, one step after the other.
     */
    suspend fun migrateRealmDataToRoom() {
        // Each step runs to completion before the next. An exception stops the remaining steps and
        // reaches the caller.
        migrateRealmSecurityKey()
        // Customer metadata is cleared and the repository's selection removed before the data is
        // migrated, so no customer is selected afterwards.
        metadataRepository.clearAllCustomerMetadata()
        customerRepository.clearSelection()
        migrateShoppingListData()
        migrateRealmAuthState()
        migrateConsent()
        completeRealmMigration()
    }

    // ---- from UserManagerCompanion.9.kt
    /**
     * Built once on first access, so every caller shares one StateFlow.
     */
    private val customerListCache: Lazy<StateFlow<List<CustomerUi>>> = lazy {
        // SharingStarted.Lazily starts the upstream at the first subscriber and keeps it running
        // in coroutineScope. The value stays emptyList until getAll returns, and it never changes
        // after that single emission.
        flow { emit(customerRepository.getAll()) }.stateIn(
            coroutineScope,
            SharingStarted.Lazily,
            emptyList()
        )
    }


    /**
     * Throws IllegalStateException when no customer is selected.
     */
    suspend fun fetchSelectedCustomer(): CustomerUi = getSelectedCustomer()

    /**
     * Returns the stored customers as they are now, not a flow (the once-filled cache above gave an
     * empty list on first access and never saw a customer added later).
     */
    suspend fun getCustomerListFlow(): List<CustomerUi> =
        customerRepository.getAll()



    /**
     * Counts the selected customer's approved and pending cards plus all stored customers. For
     * example, cards [approved, pending, pending] with three stored customers send accounts 3,
     * activeBusinesses 1 and inactiveBusinesses 2.
     */
    suspend fun onAccountChange(action: String) {
        // With no selected card, both counts are 0, while accounts still counts the stored
        // customers.
        val activeBusinesses = if (isCustomerCardSelected()) {
            fetchSelectedCustomer().cards.count { !it.isPendingBusiness }
        } else 0
        val inactiveBusiness = if (isCustomerCardSelected()) {
            fetchSelectedCustomer().cards.count {  it.isPendingBusiness }
        } else 0

        analyticsTracker.trackEvent("General.Account.Update",
            EventParams("accounts", getCustomerListFlow().size),
            EventParams("activeBusinesses", activeBusinesses),
            EventParams("inactiveBusinesses", inactiveBusiness),
            EventParams("action", action),
        )


    }


    /**
     * Delegates to tokenManager unchanged.
     */
    suspend fun requestIdamNativeSsoToken(realmId: String, customer: CustomerUi): Result<String> {
        return tokenManager.requestIdamNativeSsoToken(realmId, customer)
    }

    @SuppressLint("CheckResult")
    suspend fun retrieveIdamClientAccessToken(realm :IdamRealm):Result<String>{
        // A success is passed through. A failure keeps its exception, or becomes
        // TokenException.TokenResultException when it carries none.
        val result = tokenManager.retrieveIdamClientAccessToken(realm)
        return if (result.isSuccess) {
                    Result.success(result.getOrThrow())
                } else {
                    if(result.exceptionOrNull() != null) {
                        Result.failure(result.exceptionOrNull()!!)
                    } else Result.failure(
                        TokenException.TokenResultException())
                }
    }


    /**
     * IdamRealm.entries.first throws NoSuchElementException for a realm id that no entry has. The
     * cache is always bypassed here.
     */
    private suspend fun retrieveIdamCustomerAccessTokenByCredentials(
        realmId: String,
        username: String,
        password: String,
        storeToken: Boolean
    ): Result<String> = tokenManager.retrieveIdamCustomerAccessToken(
        realmId = IdamRealm.entries.first { it.id == realmId },
        username = username,
        password = password,
        ignoreCache = true,
        storeToken = storeToken
    )

    /**
     * Failures are logged. Then the listed IDAMApiErrors kinds emit INVALID_CREDENTIALS, and other
     * exceptions are only returned.
     */
    suspend fun retrieveIdamCustomerAccessToken(
        realmId: IdamRealm,
        customer: CustomerUi,
        ignoreCache: Boolean,
        storeToken: Boolean
    ): Result<String> {
        // The arguments go to tokenManager in the same positions, and a success is re-wrapped with
        // its value.
        val result = tokenManager.retrieveIdamCustomerAccessToken(realmId, customer, ignoreCache, storeToken)
        return if (result.isSuccess)
                Result.success(result.getOrThrow())
            else {
                result.exceptionOrNull()?.let { exception ->
                    logErrorForObject(exception, this, "Error during token request for customer")
                    // Account-level failures also drop all stored tokens before logging out
                    if (exception is IDAMApiErrors.InvalidCredentials) {
                        // The first five kinds delete all saved tokens before emitting. The four
                        // kinds after them emit without deleting.
                        tokenManager.deleteAllSavedToken(coroutineScope)
                        logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    } else if (exception is IDAMApiErrors.UnknownAccount) {
                        tokenManager.deleteAllSavedToken(coroutineScope)
                        logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    } else if (exception is IDAMApiErrors.LockedAccount) {
                        tokenManager.deleteAllSavedToken(coroutineScope)
                        logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    } else if (exception is IDAMApiErrors.BlockedAccount) {
                        tokenManager.deleteAllSavedToken(coroutineScope)
                        logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    } else if (exception is IDAMApiErrors.InactiveState) {
                        tokenManager.deleteAllSavedToken(coroutineScope)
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

                    // The original exception is returned, and TokenResultException is used only
                    // when the failure has none.
                    Result.failure<String>(exception)
                } ?: Result.failure(TokenException.TokenResultException())
            }
    }

    // ---- from UserManagerCompanion.10.kt
    // Token retrieval for the Idam customer: the ALEX and BETTY realms try the cached token
    // first and fall back to a credentials request when that fails.
    @SuppressLint("CheckResult")
    suspend fun retrieveIdamCustomerAccessTokenResult(realmId: String): Result<String> {
        return try {
            // fetchSelectedCustomer throws when none is selected. The catch below returns that as
            // a failure without logging anyone out.
            val customer = fetchSelectedCustomer()
            val (username, password) = getAddressStore().getCredentialsPair(customer.id)

            // Missing or blank credentials are reported to dataDog and log the customer out before
            // the failure is returned. For example, with no selected card the message ends with
            // "no selected card".
            if (username.isNullOrBlank() || password.isNullOrBlank()) {
                trackCredentialNull(customer = customer, isOtherCustomer = false)
                logout(customer, LogoutReason.CREDENTIALS_BROKEN)
                val selectedCard = customer.selectedCard?.barcodeNumber ?: "no selected card"
                val message = "Username or password is null for customer: $selectedCard"

                Result.failure(UserCredentialsNullException(message))
            } else {
                // For ALEX and BETTY, a cached token for this username is returned. If it is
                // missing, a new one is requested with the credentials and stored.
                if (realmId == IdamRealm.ALEX.id) {
                    tokenManager
                        .getCachedTokenByName(
                            tokenName = IdamAccountType.IDAM_ALEX_CUSTOMER,
                            userName = username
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
                    tokenManager
                        .getCachedTokenByName(
                            tokenName = IdamAccountType.IDAM_BETTY_CUSTOMER,
                            userName = username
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
                    // Other realms skip the cache and always request a new token.
                    retrieveIdamCustomerAccessTokenByCredentials(
                        realmId = realmId,
                        username = username,
                        password = password,
                        storeToken = true
                    )
                }
            }
        } catch (e: Exception) {
            // Only UserCredentialNotValidException logs the selected customer out. Any other
            // exception is returned as a failure without logging anyone out.
            if (e is UserCredentialNotValidException) {
                val customer = fetchSelectedCustomer()
                trackCredentialInvalid(customer = customer, isOtherCustomer = false)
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

    @SuppressLint("CheckResult")
    suspend fun retrieveIdamCustomerAccessTokenResult(
        realmId: String,
        customer: CustomerUi,
        ignoreCache: Boolean,
        storeToken: Boolean
    ): Result<String> {
        // Unlike the overload above, this one works on the given customer and not on the selected
        // one. It also lets the caller bypass the cache and choose whether to store the token.
        return try {
            val (username, password) = getAddressStore().getCredentialsPair(customer.id)

            if (username.isNullOrBlank() || password.isNullOrBlank()) {
                trackCredentialNull(customer = customer, isOtherCustomer = false)
                logout(customer, LogoutReason.CREDENTIALS_BROKEN)
                val selectedCard = customer.selectedCard?.barcodeNumber ?: "no selected card"
                val message = "Username or password is null for customer: $selectedCard"

                Result.failure(UserCredentialsNullException(message))
            } else {
                // onSuccess is inline, so the return inside it leaves this whole function with the
                // cached token.
                if (!ignoreCache && realmId == IdamRealm.ALEX.id) {
                    tokenManager
                        .getCachedTokenByName(
                            tokenName = IdamAccountType.IDAM_ALEX_CUSTOMER,
                            userName = username
                        )
                        .onSuccess { token ->
                            return Result.success(token)
                        }
                        .onFailure {
                            // Token not found. Try to retrieve using credentials.
                        }
                }

                // A realm matches at most one of the two cache checks. A miss in either one falls
                // through to the credentials request.
                if (!ignoreCache && realmId == IdamRealm.BETTY.id) {
                    tokenManager
                        .getCachedTokenByName(
                            tokenName = IdamAccountType.IDAM_BETTY_CUSTOMER,
                            userName = username
                        )
                        .onSuccess { token ->
                            return Result.success(token)
                        }
                        .onFailure {
                            // Was not found in cache. Try to retrieve using credentials.
                        }
                }

                // Reached when the cache is bypassed, missed, or unused for the realm. storeToken
                // decides whether the new token is kept.
                retrieveIdamCustomerAccessTokenByCredentials(
                    realmId = realmId,
                    username = username,
                    password = password,
                    storeToken = storeToken
                )
            }
        } catch (e: Exception) {
            // Every exception becomes a failure, but only UserCredentialNotValidException is
            // reported and logs this customer out.
            if (e is UserCredentialNotValidException) {
                trackCredentialInvalid(customer = customer, isOtherCustomer = false)
                val selectedCard = customer.selectedCard?.barcodeNumber ?: "no selected card"
                org.slf4j.LoggerFactory
                    .getLogger(this::class.java)
                    .info("UserCredential Not Valid Exception for customer: $selectedCard")
                logout(customer, LogoutReason.CREDENTIALS_BROKEN)
            }
            Result.failure(e)
        }
    }

    // ---- from UserManagerCompanion.11.kt
    companion object {
        /**
         * Title shared by the credential warnings sent to dataDog.
         */
        private const val CUSTOMER_INFO_DATADOG_LABEL = "Customer info"

        /**
         * The message text is chosen by isOtherCustomer. Both callers here pass false, so the
         * current-customer texts are the ones sent.
         */
        private const val CUSTOMER_STATE_ONLY_ONE = "Invalid customer info for one of the customer"
        private const val CUSTOMER_STATE_ALL_BUT_ONE = "Invalid customer info for current customer"
        private const val CUSTOMER_STATE_ONLY_ONE_NULL = "Null customer info for one of the customer"
        private const val CUSTOMER_STATE_ALL_BUT_ONE_NULL = "Null customer info for current customer"

        /**
         * The prefixes that end in ":" get yes, no or an id appended. For example, "customer_id:"
         * becomes "customer_id:" plus the id, or "customer_id:customer_null" without a customer.
         */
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
        // Launched and not awaited. The selected-customer tag is read when the coroutine runs, so
        // it may already show the logout that the caller starts right after.
        coroutineScope.launch {
            dataDog.sendEvent(
                title = CUSTOMER_INFO_DATADOG_LABEL,
                text = if (isOtherCustomer) CUSTOMER_STATE_ONLY_ONE else CUSTOMER_STATE_ALL_BUT_ONE,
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
     * Same tags as trackCredentialInvalid. Only the message text marks the credentials as missing
     * instead of invalid.
     */
    private fun trackCredentialNull(customer: CustomerUi?, isOtherCustomer: Boolean) {
        coroutineScope.launch {
            dataDog.sendEvent(
                title = CUSTOMER_INFO_DATADOG_LABEL,
                text = if (isOtherCustomer) CUSTOMER_STATE_ONLY_ONE_NULL else CUSTOMER_STATE_ALL_BUT_ONE_NULL,
                tags = arrayOf(
                    CUSTOMER_INFO_TAG,
                    "$CUSTOMER_INFO_CUSTOMER_NOT_NULL${if (customer != null) YES else NO}",
                    "$CUSTOMER_INFO_IS_CARD_SELECTED_ID${if (customer?.isCardSelected().orFalse()) YES else NO}",
                    "$CUSTOMER_INFO_SELECTED_CUSTOMER_ID${if (!isCustomerCardSelected()) NO else fetchSelectedCustomer().id}",
                    "$CUSTOMER_INFO_CUSTOMER_ID${customer?.id ?: CUSTOMER_INFO_CUSTOMER_NULL}",
                    "$CUSTOMER_INFO_IS_CUSTOMER_CARDS_EMPTY${if (customer?.cards.isNullOrEmpty().not().orFalse()) YES else NO}",
                ),
                alertType = DataDog.AlertType.WARNING
            )
        }
    }

    // ---- from UserManagerCompanion.12.kt
    // Reloads the customer's details, pending businesses and allow list with a fresh IDAM token,
    // rebuilds the cards, stores the result and emits it; token errors may force a logout.
    private suspend fun updateCustomer(
        selectedCustomer: CustomerUi,
        updateServer: Boolean,
        updateToken: Boolean
    ): Flow<Result<CustomerUi>> = flow {
        // updateServer and updateToken are the third and fourth arguments to tokenManager.
        // Result.onSuccess and onFailure are inline, so emit can be called inside them.
        tokenManager.retrieveIdamCustomerAccessToken(IdamRealm.ALEX, selectedCustomer, updateServer, updateToken)
            .onSuccess { token ->
                try {
                    // The three requests run one after another with the same token, and all three
                    // are made even when an earlier one fails.
                    val personDetailsResult = customerRepository.getPersonDetails(token)
                    val pendingBusinessesResult = pendingBusinessRepository.getPendingBusiness(token)
                    // Locale.ROOT lowercases the country code the same way on every device. "DE"
                    // gives "de" regardless of the phone's language.
                    val allowListResult = allowListRepository.getAllowLists(
                        token,
                        countryManager.getCountryCode().lowercase(Locale.ROOT)
                    )

                    // The customer is updated only when all three requests succeed. Otherwise the
                    // error branch emits one failure.
                    if (allowListResult.isSuccess && personDetailsResult.isSuccess && pendingBusinessesResult.isSuccess) {
                        val personDetails: PersonDetailsResponse = personDetailsResult.getOrThrow()
                        val pendingBusinessesResponse: PendingBusinessesResponse = pendingBusinessesResult.getOrThrow()
                        val allowListResponse: AllowListResponse = allowListResult.getOrThrow()
                        // The answers go onto the customer as stored now, not the copy read before
                        // the requests: a card switch or log-out made meanwhile stands.
                        val selectedCustomer = customerRepository.getById(selectedCustomer.id) ?: return@onSuccess

                        // Checked against the card stored before the rebuild, so it shows whether
                        // the card selected so far is still valid.
                        val isCardValid = BarcodeParser.isSelectedCardValid(selectedCustomer, personDetails)
                        val cards = buildCustomerCards(selectedCustomer, personDetails, pendingBusinessesResponse, allowListResponse)

                        selectedCustomer.firstName = personDetails.firstName
                        selectedCustomer.middleName = personDetails.middleName
                        selectedCustomer.lastname = personDetails.lastName
                        selectedCustomer.fullname = personDetails.fullName

                        // Matched cards were changed in place, so they are equal in both lists.
                        // Only a card that was added, dropped or moved makes this comparison
                        // differ and clears the categories.
                        if (selectedCustomer.cards != cards) {
                            categoriesRepository.deleteAllCategories()
                        }
                        selectedCustomer.cards = cards

                        // A selected customer with cards but no selected card gets its first card
                        // selected, which is the first card from the person details.
                        if (selectedCustomer.isSelected && selectedCustomer.cards.isNotEmpty() && !selectedCustomer.isCardSelected()) {
                            selectedCustomer.cards[0].isSelected = true
                            // refreshCustomer reloads from customerRepository, which still holds
                            // the version saved before this update. The new cards reach the cache
                            // only at the write below.
                            refreshCustomer()
                        }

                        // The store and the points are updated only when the selected card has a
                        // barcode.
                        if (selectedCustomer.isCardSelected() && selectedCustomer.selectedCard?.isBarcodeNotEmpty.orFalse()) {
                            selectCardForCustomer(token, selectedCustomer)
                            updateLoyaltyPoints(selectedCustomer)
                        }

                        // Analytics are updated only for the selected customer whose selected card
                        // isSelectedCardValid accepted.
                        if (isCardValid && selectedCustomer.isSelected) {
                            setTrackingUserProperty()
                            trackBusinessStateChange()
                        }

                        // The customer is saved and time-stamped before listeners, the flow and
                        // the broadcast see the update. It keeps the card and the customer selected
                        // by then (a switch or log-out made while the card and points were fetched
                        // stands; refreshing another customer does not select it).
                        customerWrite.withLock {
                            // If the customer was deleted while the requests ran, nothing is
                            // written, emitted or broadcast, and the flow completes empty.
                            val stored = customerRepository.getById(selectedCustomer.id) ?: return@onSuccess
                            // The stored card selection is applied to the refreshed copy by its
                            // barcode, so a card switch made meanwhile is kept.
                            stored.selectedCard?.let { selectedCustomer.selectCardWithBarcode(it.barcodeNumber) }
                            selectedCustomer.isSelected = stored.isSelected
                            customerRepository.updateCustomer(selectedCustomer)
                            metadataRepository.updateCustomerDetailsFetchDate(selectedCustomer, Date())
                            // Runs while customerWrite is held, so a switch or a logout also waits
                            // for the kickback refresh to finish.
                            updateKickback(selectedCustomer)
                            if (selectedCustomer.isSelected) {
                                // Only the selected customer goes into the cache, so refreshing
                                // another customer never replaces the one that is read as
                                // selected.
                                customerCache.put(selectedCustomer)
                            }
                        }
                        // Emitted even for a customer that is not selected, so after
                        // updateAllCustomers customerState can hold a customer other than the
                        // selected one.
                        customerFlow.emit(selectedCustomer)
                        emit(Result.success(selectedCustomer))
                        // The "account_update" broadcast goes out last, after the save, the flow
                        // and the result.
                        broadcastManager.sendBroadcast(Intent("account_update"))
                    } else {
                        // The error of the first failed call (allow list, person details, then
                        // pending businesses) is reported.
                        val error = allowListResult.exceptionOrNull()
                            ?: personDetailsResult.exceptionOrNull()
                            ?: pendingBusinessesResult.exceptionOrNull()
                        // Logs the first error found and emits it as the flow's single result.
                        if (error != null) {
                            error.logErrorForObject(this@UserManagerCompanion, "Error during customer update")
                            emit(Result.failure(error))
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancelling the collecting coroutine stops the flow. Without this catch, the
                    // Exception branch below would turn the cancellation into an ordinary failure.
                    coroutineContext.cancel(e)
                } catch (e: Exception) {
                    // Any other exception from the requests, the rebuild or the save becomes a
                    // failure. Writes made before the exception are kept.
                    e.logErrorForObject(this@UserManagerCompanion, "Error during customer update")
                    emit(Result.failure(e))
                }
            }
            .onFailure { e ->
                e.logErrorForObject(this@UserManagerCompanion, "Error during token request for customer")
                // Only the listed IDAMApiErrors kinds emit INVALID_CREDENTIALS, and the first five
                // also delete all saved tokens. Other errors are only emitted below.
                when (e) {
                    is IDAMApiErrors.InvalidCredentials -> {
                        tokenManager.deleteAllSavedToken(coroutineScope)
                        logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    }
                    is IDAMApiErrors.UnknownAccount -> {
                        tokenManager.deleteAllSavedToken(coroutineScope)
                        logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    }
                    is IDAMApiErrors.LockedAccount -> {
                        tokenManager.deleteAllSavedToken(coroutineScope)
                        logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    }
                    is IDAMApiErrors.BlockedAccount -> {
                        tokenManager.deleteAllSavedToken(coroutineScope)
                        logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    }
                    is IDAMApiErrors.InactiveState -> {
                        tokenManager.deleteAllSavedToken(coroutineScope)
                        logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    }
                    is IDAMApiErrors.InvalidUserType -> logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    is IDAMApiErrors.PasswordExpired -> logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    is IDAMApiErrors.UserAccountIssue -> logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                    is IDAMApiErrors.General -> logoutEvents.tryEmit(LogoutReason.INVALID_CREDENTIALS)
                }
                // The token failure is always emitted, whether or not a logout was triggered.
                emit(Result.failure(e))
            }
    }

    // ---- from UserManagerCompanion.13.kt


    private fun isFsdCard(customer: CustomerUi?) = customer?.selectedCard?.isFSD ?: false

    // Chooses one of two app ids depending on the debug preferences flag.
    private fun getServiceAppId(): String =
        if (debugPreferences.isUseProduction) "APP_ID_PLACEHOLDER_1" else "APP_ID_PLACEHOLDER_2"

    private suspend fun getCustomerList() = customerRepository.getAll()

    private suspend fun clearAddressStorage() = addressService.clearStoredAddresses()
    private suspend fun clearCardPhotos() = photoRepository.clear()
    private suspend fun runCardCleanup() = mshopBlockStatusManager.clearAll()
    private suspend fun loadCustomerAddresses() = cardsRepository.getBusinessAddresses(fetchCustomer())
    private suspend fun clearSearchHistory() = searchHintManager.deleteAll()
    private suspend fun migrateShoppingListData() = shoppingListManager.migrateShoppingList()
    private suspend fun migrateRealmSecurityKey() = searchHintManager.migrate()
    private suspend fun migrateRealmAuthState() = clearAddressStorage()
    private suspend fun completeRealmMigration() = invoicePdfManager.clearPdfStorage()

    // Drops the cached customer and reloads the selected one from the customer store (a reload from
    // the backend here would re-enter updateCustomer, which calls refreshCustomer, without end).
    private suspend fun fetchCustomerSession() {
        // The cache is cleared first so that fetchCustomer misses it. If the repository has no
        // selected customer, the cache stays empty.
        customerCache.clear()
        fetchCustomer()
    }

    private fun clearAllCookies() {
        // Removes every cookie, session and persistent, from the app's WebView cookie store.
        CookieManager.getInstance().removeAllCookies { onCookiesCleared(it) }
    }

    private fun onCookiesCleared(cleared: Boolean) {
    }

    /**
     * Launched and not awaited, so the state is read when the coroutine runs. For example, a
     * customer with only pending cards is tracked as "inactive".
     */
    fun trackBusinessStateChange() {
        coroutineScope.launch {
            analyticsTracker.trackEvent(
                "General.Business.Update",

                EventParams(
                    "state",
                    when (getCustomerBusinessesState()) {
                        BusinessesState.NO_BUSINESS -> "empty"
                        BusinessesState.PENDING_BUSINESS -> "inactive"
                        BusinessesState.APPROVED_BUSINESS -> "active"
                    }
                )
            )
        }
    }

    /**
     * Cold flow: each collection reads the customer again. With none selected, the collector gets
     * IllegalStateException.
     */
    fun getSelectedCustomerAsFlow(): Flow<CustomerUi> = flow {
        fetchCustomer()?.let {
            emit(it)
        } ?: throw IllegalStateException("Customer not selected")
    }

    /**
     * Launched and not awaited. The text and tags match the credential warnings, except that the
     * text reports a log out.
     */
    fun trackCustomerLogOut(customer: CustomerUi?, fromOneOfCustomers: Boolean) {
        coroutineScope.launch {
            dataDog.sendEvent(
                title = "Customer info",
                text = "Log out for ${if (fromOneOfCustomers) "one of the customer" else "current customer"}",
                tags = arrayOf(
                "customer_info",
                "customer_not_null:${if (customer != null) "yes" else "no"}",
                "is_customer_card_selected:${if (customer?.isCardSelected().orFalse()) "yes" else "no"}",
                "selected_customer_id:${if (isCustomerCardSelected()) fetchSelectedCustomer().id else "no"}",
                "customer_id:${customer?.id ?: "customer_null"}",
                "has_cards:${if (customer?.cards?.isNotEmpty().orFalse()) "yes" else "no"}",
                ),
                alertType = DataDog.AlertType.WARNING
            )
        }
    }

    /**
     * Reloads only from local storage and makes no request.
     */
    suspend fun refreshCustomer() {
        fetchCustomerSession()
    }

    /**
     * True when the selected customer has any card at all. It throws when none is selected.
     */
    suspend fun hasCachedPriteRix(): Boolean =
        fetchSelectedCustomer().cards.isNotEmpty().orFalse()

    /**
     * Clears the kickbacks of every customer, not only the selected one.
     */
    suspend fun syncCustomerState() = kickbackManager.clearKickbacks()

    suspend fun getCustomerListAll() = customerRepository.getAll()

    /**
     * Null gives false. Otherwise it is true only for at least one approved card.
     */
    fun isApprovedBusiness(customer: CustomerUi?): Boolean {
        return customer != null && businessesStateOf(customer) == BusinessesState.APPROVED_BUSINESS
    }

    /**
     * The card holder number is read from the selected card's barcode.
     */
    suspend fun getCardholder(): String = barcodeParser.getCardHolderNumber(
        fetchSelectedCustomer().selectedCardBarcodeNumber.orEmpty()
    )

    // ---- from UserManagerCompanion.14.kt
    // Logs out the given customer and removes their local data, then publishes the logout reason.
    fun logoutCustomer(customer: CustomerUi, logoutReason: LogoutReason) {
        // Launched in coroutineScope, so this returns at once. Unlike logoutCustomerAsync, it also
        // deletes the card addresses and refreshes the catalogs.
        coroutineScope.launch {
            // With no customer selected, fetchSelectedCustomer throws inside the launched
            // coroutine and none of the steps below run.
            val currentCustomer = fetchSelectedCustomer()
            val defaultLogoutType = if (customer == currentCustomer) "remove-current" else "remove-other"

            // Runs before the deletes, so the account count still includes the customer being
            // removed.
            onAccountChange(defaultLogoutType)

            clearCustomerConnectedData()

            getAddressStore().removeCredentials(customer.id)
            kickbackManager.clearKickbacksForCustomer(customer.id)
            metadataRepository.deleteCustomerMetadata(customer.id)

            for (card in customer.cards) {
                // Cards without a barcode have no consent or dallaBex entries under a barcode key.
                if ((card.barcodeNumber.length > 0).not()) {
                    continue
                }

                // The readable barcode is the key for the consent metadata, the consent and the
                // dallaBex entry.
                val barcode = BarcodeParser.toReadableString(card.barcodeNumber)
                metadataRepository.deleteConsentMetadata(barcode)
                consentStorage.deleteConsent(barcode)
                dallaBexStore.deleteDallaBex(barcode)
            }

            pushRegistrationStorage.clearRegistration()
            // Taking customerWrite keeps a running refresh from writing this customer back after
            // the delete.
            customerWrite.withLock { customerRepository.deleteCustomer(customer) }
            // Metadata is removed both by id above and by the customer object here.
            metadataRepository.deleteCustomerMetadata(customer)
            customerCardManager.deleteCustomersPoints(customer)
            // The card addresses are removed only on this path, not in logoutCustomerAsync.
            addressService.deleteCustomerCardAddresses(customer)
            scanErrorReportManager.removeReportErrorStatus(customer)
            catalogManager.refreshCatalogs()
            rankedPromotionsManager.refreshPromotions()
            assortmentTrackingRepository.clearAllSessions()

            setTrackingUserProperty()

            // The cache is dropped only when the removed customer was the selected one.
            if (customer.isSelected) {
                customerCache.clear()
            }

            // Publish the reason of the logout.
            logoutEvents.tryEmit(logoutReason)
        }
    }

    // Tries to find and return the local customer object by the barcode.
    suspend fun findCustomerByBarcode(barcodeNumber: String): CustomerUi? {
        // The barcode is passed unchanged, so callers must use the same form that
        // customerRepository stores.
        return customerRepository.getByBarcodeNumber(barcodeNumber)
    }

    // Tries to find and return the local customer object by the id.
    suspend fun findCustomerById(id: String): CustomerUi? {
        // Returns null when no stored customer has this id. updateCustomer relies on that to skip
        // customers deleted during a refresh.
        return customerRepository.getById(id)
    }

    // ---- called by other classes
    // The card photo is the one file PriteRixPhotoRepository stores through PhotoFileStorage.
    fun hasUploadedPhoto(): Boolean = customerLogger.hasUserAvatar()
}
