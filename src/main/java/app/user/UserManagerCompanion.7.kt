package app.user

import app.barcode.BarcodeHasher
import app.cache2.CacheStore
import app.config.AppConfig
import app.customer.CustomerCardRepository
import app.customer.CustomerProfileRepository
import app.repository.CustomerRepository
import app.storage.CustomerStorage
import app.storage.StorageManager
import app.tracking.EventTracker
import com.pelratro.app.companion.domain.models.LogoutReason
import com.pelratro.app.companion.domain.models.customer.CustomerUi

class UserManagerCompanion(
    private val appConfig: AppConfig,
    private val barcodeHasher: BarcodeHasher,
    private val eventTracker: EventTracker,
    private val storageManager: StorageManager,
    private val userAccountManager: UserAccountManager,
    private val customerRepository: CustomerRepository,
    private val customerCardRepository: CustomerCardRepository,
    private val customerProfileRepository: CustomerProfileRepository,
    private val customerSettingsManager: CustomerSettingsManager,
    private val customerStorage: CustomerStorage,
    private val logoutEvents: kotlinx.coroutines.flow.w_2<LogoutReason>,
    private val customerCacheRef: CacheStore<CustomerUi>,
) : hh.c_2 {

    suspend fun logoutCustomerAsync(customer: CustomerUi, logoutReason: LogoutReason) {
        // Compared before any store is cleared, so the selected customer can still be looked up.
        val isRemovingSelected = customer == getSelectedCustomer()
        removeSession(if (isRemovingSelected) "remove-current" else "remove-other")
        prepareLogout()
        customerIdStore.remove(customer.id)
        customerDataManager.clearCustomer(customer.id)
        customerCardStorage.removeCustomerData(customer.id)

        // Cards without a barcode number have nothing stored under a barcode key
        for (card in customer.cards) {
            if (card.barcodeNumber.isNotEmpty()) {
                // One hash serves as the key in all three barcode stores below, so each removal
                // targets the same entry.
                val hashedBarcode = BarcodeHasher.hash(card.barcodeNumber)
                customerCardStorage.removeBarcode(hashedBarcode)
                cardDataStore.removeBarcode(hashedBarcode)
                cardManager.removeBarcode(hashedBarcode)
            }
        }
        syncStateStore.reset()
        customerRepository.delete(customer)
        customerStorage.removeCustomer(customer)
        customerSettingsManager.clear(customer)
        customerProfileRepository.delete(customer)
        customerConsentManager.clear(customer)
        inboxManager.clear()
        trackingManager.reset()
        syncAfterLogout()
        // The shared customer cache is cleared only when the removed customer is the selected one;
        // other customers' logouts leave it intact.
        if (customer.isSelected) {
            customerCacheRef.clear()
        }
        // Runs last, after every store has been cleared for this customer.
        logoutEvents.b(logoutReason)
    }

    /**
     * Clears every store rather than iterating customers, so it needs no customer list.
     */
    suspend fun logoutAllCustomers() {
        prepareLogout()
        sessionDataManager.clearAll()
        customerIdStore.clear()
        customerDataManager.clearAll()
        customerCardStorage.clearAll()
        cardDataStore.clearAll()
        syncStateStore.reset()
        customerRepository.deleteAll()
        customerStorage.resetAll()
        customerSettingsManager.clearAll()
        customerConsentManager.clearAll()
        customerProfileRepository.deleteAll()
        cardManager.clearAll()
        inboxManager.clear()
        trackingManager.reset()
        userAccountManager.clearAll()
        customerPreferences.clear()
        syncAfterLogout()
        clearInMemoryState()
        customerCacheRef.clear()
        // Always reports a regular logout; this method takes no reason.
        logoutEvents.b(LogoutReason.REGULAR_LOGOUT)
    }
}
