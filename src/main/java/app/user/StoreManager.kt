/*
 * Keeps the user's store choice in preferences and keeps the cached store list current.
 * refreshStores runs under a mutex, fetches stores only when the cache has expired, and then
 * checks that the saved store still exists, falling back to the card's store or the country store.
 * Every setter writes preferences, refreshes catalogs, and then calls onStoreSet, which clears the
 * shopping list, requests a store-name update and logs the store type. getEffectiveStoreId and
 * getStoredStoreId read the same preferences to resolve which store is active.
 */
package app.user

import android.location.Location
import app.analytics.AnalyticsTracker
import app.companion.BarcodeParser
import app.companion.BearerToken
import app.companion.GeoPoint
import app.companion.distanceMeters
import app.extensions.orFalse
import app.shoppinglist.ShoppingListManager
import app.storage.StoreManagerStorage
import app.velvilio.SelectedStoreData
import app.stores.StoresRepository
import com.pelratro.app.companion.data.api.IdamRealm
import com.pelratro.app.companion.data.services.webshop.models.Address
import com.pelratro.app.companion.data.storages.models.StoreSelectable
import com.pelratro.app.companion.domain.models.customer.BusinessesState
import com.pelratro.app.companion.domain.models.customer.CustomerCardUi
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import com.pelratro.app.companion.domain.models.stores.Store
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 * Four collaborators arrive through the constructor; the rest are resolved lazily from Koin the
 * first time each is used.
 */
class StoreManager(private val countryManager: CountryManager,
                   private val storeSelectionPreferences: StoreManagerStorage,
                   private val catalogManager: CatalogManager,
                   private val addressManager: AddressManager): KoinComponent {
    private val barcodeService: BarcodeParser by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val customerRepository: ShoppingListManager by inject()
    private val storeRepository: StoresRepository by inject()
    private val apiService by inject<TokenManager>()
    private val orderService by inject<UserManagerCompanion>()

    /**
     * Returns false when either coordinate is missing. The comparison is strict, so with distance
     * 500.0 a store exactly 500.0 m away counts as out of range.
     */
    private fun isStoreWithinDistance(store: Store, location: Location, distance: Double) =
        store.latitude?.let { latitude ->
            store.longitude?.let { longitude ->
                val storeLocation = GeoPoint(latitude, longitude)

                location.distanceMeters(storeLocation) < distance
            }
        } ?: false

    /**
     * Runs after the preferences are written, so that logStoreType reads the new isDepot value;
     * customerId may be empty when no card is known.
     */
    private suspend fun onStoreSet(customerId: String) {
        customerRepository.clearForCustomer(customerId)
        SelectedStoreData.requestSelectedStoreNameUpdate()

        logStoreType()
    }

    /**
     * Since getStoredStoreId falls back to the country store id, a country store absent from the
     * fetched list also triggers this fallback.
     */
    private suspend fun checkForDeletedStore(stores: List<Store>) {
        val savedId = getStoredStoreId()
        val savedStoreFound = stores.find { it.id == savedId }

        // The stored store is gone: fall back to the card's store or the country store
        if (savedStoreFound == null) {
            val card = orderService.getSelectedCustomerAsResult().getOrNull()
            if (card != null) {
                when (card.selectedBusinessState) {
                    BusinessesState.APPROVED_BUSINESS -> {
                        val selectedCard = card.selectedCard!!
                        // The compact barcode form serves as the customer id passed on to
                        // onStoreSet.
                        val customerID = barcodeService.toCompactCode(selectedCard.barcodeNumber)

                        setStoreForCard(stores, customerID, selectedCard)
                    }

                    else -> {
                        resetToCountryStore()
                    }
                }
            } else {
                resetToCountryStore()
            }
        }
    }

    private suspend fun resetToCountryStore() {
        setSelectedStore(getCountryStoreId())
    }

    /**
     * The store number is parsed from the card barcode. The depot is cleared before selecting, so
     * getEffectiveStoreId no longer prefers a depot store over the card's store.
     */
    private suspend fun setStoreForCard(
        stores: List<Store>,
        customerID: String,
        selectedCard: CustomerCardUi,
    ) {
        val cardDepot = barcodeService.parseStoreNumber(selectedCard.barcodeNumber)
        val storeExists = stores.any { it.id == cardDepot }
        setDeliveryDepot(null, customerID)

        if (storeExists) {
            setSelectedStore(cardDepot)
        } else {
            resetToCountryStore()
        }
    }

    /**
     * Clears the stored depot and its flag, so the effective store drops to the selected store or
     * a later fallback.
     */
    private suspend fun resetStoreSelection() {
        storeSelectionPreferences.clearDepotStore()
        storeSelectionPreferences.isDepot = false
        refreshCatalogs()
    }

    /**
     * One refresh at a time: a refresh clears the stored stores before it writes the fetched ones,
     * and another reading them back in between would find none and reset the card's store to the
     * country store.
     */
    private val storesRefresh = Mutex()

    /**
     * Yields success(false) when the cache is still fresh, success(true) after a refresh, and
     * failure on an empty country code, a token error or a fetch error.
     */
    suspend fun refreshStores(): Result<Boolean> = storesRefresh.withLock { refreshStoresOnce() }

    private suspend fun refreshStoresOnce(): Result<Boolean> {
        if (!storeRepository.isStoresDataExpired()) return Result.success(false)

        val countryCode = countryManager.getCountryCode()
        if (countryCode.isEmpty()) {
            return Result.failure(Exception("Empty country code!"))
        }

        // The language tag comes from the device locale, whereas initFirstData uses the country
        // manager's language code.
        val tokenResult = apiService.retrieveIdamClientAccessToken(IdamRealm.ALEX)
        val language = Locale.getDefault().toLanguageTag()

        // Returns the token failure here, so that the getOrThrow below only runs on success.
        tokenResult.exceptionOrNull()?.let {
            return Result.failure(it)
        }

        val token = tokenResult.getOrThrow().let {
            BearerToken(it).getToken()
        }

        val result = storeRepository.refresh(token, countryCode, language)

        if (result.isSuccess) {
            // The deleted-store check runs inside the lock, after the new list is stored.
            checkForDeletedStore(result.getOrThrow())
            SelectedStoreData.requestSelectedStoreNameUpdate()

            return Result.success(true)
        }

        return Result.failure(result.exceptionOrNull()!!)
    }

    /**
     * The contracted store sits last before the country fallback, so it takes effect only while
     * the depot, selected and recently visited ids are all 0.
     */
    suspend fun setContractedStore(storeID: Int, customerId: String) {
        storeSelectionPreferences.contractedStore = storeID
        refreshCatalogs()
        onStoreSet(customerId)
    }

    /**
     * A null address clears every depot field. A non-null address needs a numeric storeNumber; a
     * missing addressId is stored as an empty string.
     */
    suspend fun setDeliveryDepot(address: Address?, customerId: String) {
        if (address != null) {
            storeSelectionPreferences.depotStoreId = address.addressId ?: ""
            storeSelectionPreferences.depotStore = address.storeNumber!!.toInt()
            storeSelectionPreferences.isDepot = true
        } else {
            storeSelectionPreferences.depotStoreId = ""
            storeSelectionPreferences.depotStore = 0
            storeSelectionPreferences.isDepot = false
        }
        refreshCatalogs()
        onStoreSet(customerId)
    }

    /**
     * Passes an empty customer id to onStoreSet, and resetStoreSelection clears any depot so that
     * this store becomes effective.
     */
    suspend fun setSelectedStore(storeId: Int) {
        storeSelectionPreferences.selectedStore = storeId
        storeSelectionPreferences.isDepot = false
        resetStoreSelection()
        refreshCatalogs()
        onStoreSet("")
    }

    suspend fun setSelectedStore(customer: CustomerUi?, store: Store) {
        storeSelectionPreferences.selectedStore = store.id
        storeSelectionPreferences.isDepot = false
        resetStoreSelection()

        addressManager.clearSelectedAddress(customer)
        refreshCatalogs()

        // An absent or empty barcode gives an empty customer id; otherwise its compact form is
        // used.
        val customerId = customer?.selectedCardBarcodeNumber?.takeIf { it.isNotEmpty() }?.let {
            barcodeService.toCompactCode(it)
        } ?: ""
        onStoreSet(customerId)
    }

    /**
     * Returns the cached depot address id when one is set. Otherwise it picks the first business
     * address whose storeNumber equals the effective store id, e.g. 120 matches "120", and caches
     * it; an empty result is cached too, so the lookup repeats on the next call.
     */
    suspend fun getDepotId(customer: CustomerUi?): String {
        return storeSelectionPreferences.depotStoreId.ifEmpty {
            val addresses = addressManager.getBusinessAddresses(customer)
            val depotId = addresses.firstOrNull { it.storeNumber?.toInt() == getEffectiveStoreId() }?.addressId ?: ""

            storeSelectionPreferences.depotStoreId = depotId
            storeSelectionPreferences.depotStoreId
        }
    }

    /**
     * The refresh result is ignored, so a failed refresh still returns whatever list the
     * repository holds.
     */
    suspend fun getStores(): List<Store> {
        refreshStores()

        return storeRepository.get()
    }

    suspend fun initFirstData() {
        if (storeRepository.isStoresDataUninitialized()) {
            storeRepository.initFirstData(countryManager.getLanguageCode())
        }
    }

    /**
     * Uses the stored id, which skips the depot store; returns false when that store is not in the
     * list or lacks coordinates.
     */
    suspend fun isSelectedStoreInDistance(location: Location, distance: Double): Boolean {
        val stores = getStores()
        val store = stores.find { it.id == getStoredStoreId() } ?: return false

        return isStoreWithinDistance(store, location, distance)
    }

    private suspend fun refreshCatalogs() {
        catalogManager.refreshCatalogs()
    }

    suspend fun clearStores() {
        storeRepository.clearStores()
    }

    suspend fun findStoreById(storeId: Int): Store? {
        return getStores().firstOrNull { it.id == storeId }
    }

    suspend fun getSelectedStore(): Store? {
        return getStores().firstOrNull { it.id == getStoredStoreId() }
    }


    // Depot

    fun isDepot(): Boolean {
        return storeSelectionPreferences.isDepot
    }

    // Selection

    fun isStoreSelectionSet(): Boolean {
        return storeSelectionPreferences.isSelectionConfirmed
    }

    /**
     * A null feature gives false through orFalse, as does a confirmed selection or an effective id
     * of 0.
     */
    fun isStoreSelectableFeature(feature: StoreSelectable?): Boolean {
        return getEffectiveStoreId() != 0
            && !storeSelectionPreferences.isSelectionConfirmed
            && feature?.isStoreSelectable().orFalse()
    }

    fun clearStorePreferences() {
        storeSelectionPreferences.clearStoreSelection()
    }

    fun setStoreInitialized() {
        storeSelectionPreferences.isSelectionConfirmed = true
    }

    // IDs

    fun getEffectiveStoreId(): Int {
        // The first non-zero id wins: with depot 0, selected 0, recently visited 45 and contracted
        // 12, the result is 45.
        return when {
            storeSelectionPreferences.depotStore != 0 -> storeSelectionPreferences.depotStore
            storeSelectionPreferences.selectedStore != 0 -> storeSelectionPreferences.selectedStore
            storeSelectionPreferences.recentlyVisitedStore != 0 -> storeSelectionPreferences.recentlyVisitedStore
            storeSelectionPreferences.contractedStore != 0 -> storeSelectionPreferences.contractedStore
            else -> getCountryStoreId()
        }
    }

    /**
     * Follows the same order as getEffectiveStoreId without the depot, so a depot choice never
     * changes this value.
     */
    fun getStoredStoreId(): Int {
        return when {
            storeSelectionPreferences.selectedStore != 0 -> storeSelectionPreferences.selectedStore
            storeSelectionPreferences.recentlyVisitedStore != 0 -> storeSelectionPreferences.recentlyVisitedStore
            storeSelectionPreferences.contractedStore != 0 -> storeSelectionPreferences.contractedStore
            else -> getCountryStoreId()
        }
    }

    fun getCountryStoreId(): Int {
        return countryManager.getDefault2().store
    }

    fun logStoreType() {
        // Logged as "depot" or "store" under the "StoreType" user property.
        val storeType = if (isDepot()) "depot" else "store"

        analyticsTracker.setUserProperty("StoreType", storeType)
    }
}
