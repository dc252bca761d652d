/*
 * Tracks which stored business address is selected for each customer, using the compact form of
 * the customer's selected card barcode as the repository key. Each customer-based method derives
 * that key first and returns null, an empty list or nothing when the customer or barcode is null
 * or empty. Address lists keep only rows with a store number, wrapped as Address.
 */
package app.user

import app.companion.BarcodeParser
import app.repository.BusinessAddressRepository
import com.pelratro.app.companion.data.database.room.model.businessAddress.RoomBusinessAddressEntity
import com.pelratro.app.companion.data.services.webshop.models.Address
import com.pelratro.app.companion.domain.models.customer.CustomerUi

/**
 * Manages the business addresses of a customer.
 * The customer's selected card barcode, in compact form, is the key used with the repository.
 */
class AddressManager(
    private val addressesRepository: BusinessAddressRepository,
) {
    /** Stored address rows for the customer that have a store number. */
    private suspend fun getBusinessAddressesWithCustomerId(customerId: String): List<RoomBusinessAddressEntity> =
        addressesRepository.getAddresses(customerId).filter { !it.storeNumber.isNullOrEmpty() }

    // ---------- Selection logic ----------
    suspend fun autoSelectAddressForCustomer(customer: CustomerUi): Address? {
        // Each branch queries the repository again, so a customer without a selection causes three
        // reads before anything is written.
        return when {
            !hasAddresses(customer) -> null
            // An existing selection is written back under its own id, so the stored choice does
            // not change.
            isAddressSelected(customer) -> getCurrentAddress(customer)?.also { selectAddress(customer, it) }
            else -> {
                // The list is fetched again rather than reused, and an empty result returns null
                // without selecting. Example: rows A and B with store numbers and no selection
                // leads to A being stored and returned.
                val businessAddresses = getBusinessAddresses(customer).takeIf { it.isNotEmpty() } ?: return null
                selectAddress(customer, businessAddresses.first())
                businessAddresses.first()
            }
        }
    }

    suspend fun clearSelectedAddress(customer: CustomerUi?) {
        val customerId = customer?.selectedCardBarcodeNumber?.takeIf { it.isNotEmpty() }
            ?.let { BarcodeParser.toCompactCode(it) } ?: return
        addressesRepository.clearSelectionForCustomer(customerId)
    }

    // ---------- Queries ----------
    suspend fun getBusinessAddressByAddressId(customer: CustomerUi, id: String): Address? =
        getBusinessAddresses(customer).firstOrNull {
            it.addressId == id
        }

    suspend fun getBusinessAddresses(customer: CustomerUi?): List<Address> {
        // A null customer, null barcode or empty barcode all give an empty list, which makes
        // hasAddresses false.
        val selectedCard = customer?.selectedCardBarcodeNumber ?: return emptyList()
        if (selectedCard.isEmpty()) return emptyList()
        val customerId = BarcodeParser.toCompactCode(selectedCard)
        return getBusinessAddressesWithCustomerId(customerId).map { Address(it) }
    }

    suspend fun getBusinessAddressesByBarcode(barcodeNumber: String?): List<Address> {
        if (barcodeNumber.isNullOrEmpty()) return emptyList()
        val customerId = BarcodeParser.toCompactCode(barcodeNumber)
        return getBusinessAddressesWithCustomerId(customerId).map { Address(it) }
    }

    suspend fun getCurrentAddress(customer: CustomerUi?): Address? {
        val selectedCard = customer?.selectedCardBarcodeNumber ?: return null
        if (selectedCard.isEmpty()) return null
        val customerId = BarcodeParser.toCompactCode(selectedCard)
        // Unlike the list queries, this row is not filtered by store number.
        return addressesRepository.getSelectedAddress(customerId)?.let(::Address)
    }

    suspend fun hasAddresses(customer: CustomerUi): Boolean = getBusinessAddresses(customer).isNotEmpty()

    suspend fun isAddressSelected(customer: CustomerUi): Boolean = getCurrentAddress(customer) != null

    suspend fun selectAddress(
        customer: CustomerUi?,
        address: Address,
    ) {
        // Without a usable barcode, the call returns and stores no selection.
        val customerId = customer?.selectedCardBarcodeNumber?.takeIf { it.isNotEmpty() }
            ?.let { BarcodeParser.toCompactCode(it) } ?: return
        addressesRepository.setSelected(customerId, address.id)
    }

    /**
     * No customer key is passed, so rows for every customer are deleted.
     */
    suspend fun clearAddresses() {
        addressesRepository.deleteAllAddresses()
    }
}
