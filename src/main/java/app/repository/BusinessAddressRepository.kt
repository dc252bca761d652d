/*
 * Keeps a customer's business addresses in local storage and fetches them from the webshop API.
 * Addresses carry a selection flag. setSelected and clearSelectionForCustomer change that flag,
 * then ask SelectedStoreData to refresh the selected store name.
 * saveCustomerCardAddressesWithMerge replaces a customer's stored rows inside one Room
 * transaction. Before the replace, it copies row ids and the selected flag from existing rows that
 * match on addressId and storeNumber.
 */
package app.repository

import androidx.room.withTransaction
import app.companion.BarcodeParser
import app.companion.BearerToken
import app.storage.BusinessAddressStorage
import app.velvilio.SelectedStoreData
import app.webshop2.WebshopApi
import com.pelratro.app.companion.data.database.room.GeneralCompanionDatabase
import com.pelratro.app.companion.data.database.room.model.businessAddress.RoomBusinessAddressEntity
import com.pelratro.app.companion.data.services.webshop.models.AddressResponse
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BusinessAddressRepository(
    private val webShopMarsService: WebshopApi,
    private val businessAddressStorage: BusinessAddressStorage,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : KoinComponent {

    /**
     * Resolved lazily from Koin and used only to open the transaction in
     * saveCustomerCardAddressesWithMerge.
     */
    private val database: GeneralCompanionDatabase by inject()

    private suspend fun clearCustomerCardAddresses(customerId: String) {
        businessAddressStorage.deleteAddresses(customerId)
    }

    private suspend fun replaceAddresses(addresses: List<RoomBusinessAddressEntity>) {
        businessAddressStorage.insertAddresses(addresses)
    }

    suspend fun deleteAllAddresses() {
        businessAddressStorage.deleteAllAddresses()
    }

    suspend fun getAddresses(customerId: String): List<RoomBusinessAddressEntity> {
        return businessAddressStorage.getAddresses(customerId)
    }

    suspend fun getSelectedAddress(customerId: String): RoomBusinessAddressEntity? {
        return businessAddressStorage.getSelectedAddress(customerId)
    }

    /**
     * This is the only read here that switches to the dispatcher; the other storage reads run on
     * the caller's context.
     */
    suspend fun isAddressSelected(customerId: String): Boolean = withContext(dispatcher) {
        businessAddressStorage.isAddressSelected(customerId)
    }

    suspend fun clearStoredAddresses() {
        businessAddressStorage.migrateAddresses()
    }

    suspend fun fetchAddress(token: String, customerId: String): AddressResponse {
        return webShopMarsService.getAddresses(
            bearerToken = BearerToken(token).getToken(),
            customerId = customerId,
        )
    }

    suspend fun setSelected(customerId: String, addressId: String) {
        withContext(dispatcher) {
            val addresses = businessAddressStorage.getAddresses(customerId)
            // Each row ends with isSelected true only if its id equals addressId. If no row
            // matches, all of the customer's rows end unselected.
            addresses.forEach { address ->
                address.isSelected = address.id == addressId
            }
            businessAddressStorage.insertAddresses(addresses)
            // Runs after the rows are written, so the name update sees the new selection.
            SelectedStoreData.instance.requestSelectedStoreNameUpdate()
        }
    }

    suspend fun clearSelectionForCustomer(customerId: String) {
        businessAddressStorage.setAllNotSelected(customerId)
        SelectedStoreData.instance.requestSelectedStoreNameUpdate()
    }

    suspend fun deleteCustomerCardAddresses(customer: CustomerUi) {
        // A null or empty barcode does nothing. Otherwise the compact code of the barcode is the
        // customer key whose addresses are deleted.
        customer.selectedCardBarcodeNumber?.takeIf { it.isNotEmpty() }?.let { barcode ->
            businessAddressStorage.deleteAddresses(BarcodeParser.toCompactCode(barcode))
        }
    }

    suspend fun saveCustomerCardAddressesWithMerge(
        customerId: String,
        addresses: List<RoomBusinessAddressEntity>,
    ) = database.withTransaction {
        val existingAddresses = getAddresses(customerId)
        // The same address (addressId and storeNumber) keeps its stored row id, so an id read
        // before this save (the basket sheet's rows) still selects it.
        addresses.forEach { address ->
            existingAddresses.find { it.addressId == address.addressId && it.storeNumber == address.storeNumber }
                ?.let { address.id = it.id }
        }
        // This is read from the rows before the delete. Its flags are the only record of which
        // address was selected.
        val currentSelected = existingAddresses.find { it.isSelected }

        if (currentSelected != null) {
            val matchingNew = addresses.find { address ->
                address.addressId == currentSelected.addressId &&
                    address.storeNumber == currentSelected.storeNumber
            }
            // currentSelected was found by isSelected, so this sets true. For example, if the
            // stored row with addressId "7" and storeNumber 3 was selected and the new list has
            // the same pair, that new row stays selected. If the pair is missing, no new row is
            // selected.
            matchingNew?.isSelected = currentSelected.isSelected
        }

        // This deletes before inserting, so stored rows are only those in addresses; both run in
        // one transaction, so no reader sees the customer without addresses.
        clearCustomerCardAddresses(customerId)
        replaceAddresses(addresses)
    }
}
