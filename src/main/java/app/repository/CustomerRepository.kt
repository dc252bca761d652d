/*
 * Gives the app one access point for customer data: local storage plus the remote cards API. Most
 * methods pass their argument straight to one storage call and return its result unchanged. The
 * barcode lookup is the exception: it copies the stored record into a fresh CustomerUi field by
 * field, including every card and its allow lists. getPersonDetails wraps the raw token as a
 * bearer token for the API and turns the response into a Kotlin Result.
 */
package app.repository

import app.companion.BearerToken
import com.pelratro.app.companion.data.services.companioncard.CardsApi
import app.storage.CustomerStorage
import com.pelratro.app.companion.data.api.getBodyOrThrow
import com.pelratro.app.companion.data.api.getErrorOrNull
import com.pelratro.app.companion.data.services.companioncard.model.PersonDetailsResponse
import com.pelratro.app.companion.domain.models.customer.AllowListUi
import com.pelratro.app.companion.domain.models.customer.CustomerCardUi
import com.pelratro.app.companion.domain.models.customer.CustomerUi

class CustomerRepository(
    private val companionCardService: CardsApi,
    private val customerStorage: CustomerStorage
) {
    suspend fun getByBarcodeNumber(barcodeNumber: String): CustomerUi? {
        // A barcode with no stored record yields null through the safe call; otherwise the
        // receiver of run is the stored record, so the bare names below read its fields.
        return customerStorage.getByBarcodeNumber(barcodeNumber)?.run {
            CustomerUi(
                id = id,
                usernameEncrypted = usernameEncrypted,
                passwordEncrypted = passwordEncrypted,
                firstName = firstName,
                middleName = middleName,
                lastname = lastname,
                fullname = fullname,
                cards = cards.map {
                    // Each stored card becomes one CustomerCardUi in the same order, and each
                    // allow list keeps only its allowListId.
                    CustomerCardUi(
                        cardId = it.cardId,
                        barcodeNumber = it.barcodeNumber,
                        isActive = it.isActive,
                        isCreditCustomer = it.isCreditCustomer,
                        isHorecaCustomer = it.isHorecaCustomer,
                        isFSD = it.isFSD,
                        businessName = it.businessName,
                        businessBranch = it.businessBranch,
                        businessId = it.businessId,
                        email = it.email,
                        egatBarcodeNumber = it.egatBarcodeNumber,
                        cardType = it.cardType,
                        isFoodCustomer = it.isFoodCustomer,
                        loyaltyPoints = it.loyaltyPoints,
                        loyaltyQualificationPoints = it.loyaltyQualificationPoints,
                        customerSegmentRealm = it.customerSegmentRealm,
                        isLegalRepresentative = it.isLegalRepresentative,
                        isPendingBusiness = it.isPendingBusiness,
                        isSelected = it.isSelected,
                        allowLists = it.allowLists.map { list -> AllowListUi(list.allowListId) }
                    )
                },
                isSelected = isSelected
            )
        }
    }

    suspend fun getPersonDetails(token: String): Result<PersonDetailsResponse> {
        val apiResult = companionCardService.getPersonDetails(
            BearerToken(token).getToken()
        )
        // On success the body comes from getBodyOrThrow, so any exception it raises leaves this
        // method instead of becoming a failed Result.
        return if (apiResult.isSuccess) {
            Result.success(apiResult.getBodyOrThrow())
        } else {
            // When the response carries no error, a generic exception naming this method is used,
            // so a failed Result always holds a non-null throwable.
            val throwable = apiResult.getErrorOrNull() ?: Exception("Error in: getPersonDetails")
            Result.failure(throwable)
        }
    }

    suspend fun deleteAll() {
        customerStorage.deleteAll()
    }

    suspend fun deleteById(customerId: String) {
        customerStorage.deleteById(customerId)
    }

    /**
     * Only the customer's id is read; the other fields of the passed object play no part in the
     * delete.
     */
    suspend fun deleteCustomer(customer: CustomerUi) {
        customerStorage.deleteById(customer.id)
    }

    suspend fun getAll(): List<CustomerUi> {
        return customerStorage.getAll()
    }

    suspend fun getById(id: String): CustomerUi? {
        return customerStorage.get(id)
    }

    suspend fun getSelectedCustomer(): CustomerUi? {
        return customerStorage.getSelected()
    }

    suspend fun clearSelection() {
        // Delegates to migrateCustomer, so what "clear" means is decided by that storage method.
        customerStorage.migrateCustomer()
    }

    suspend fun updateCustomer(customer: CustomerUi) {
        customerStorage.insertCustomer(customer)
    }

    suspend fun getByCredentials(userName: String, password: String): CustomerUi {
        // Returns whatever CustomerUi storage save produces for these credentials; no API request
        // is made here.
        return customerStorage.save(userName, password)
    }

    suspend fun saveCustomer(customer: CustomerUi) {
        // Delegates to storage select, not to an insert or update call.
        customerStorage.select(customer)
    }
}
