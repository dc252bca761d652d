/*
 * Keeps per-customer records of when each kind of customer data was last fetched, and decides from
 * those records whether a refresh is due; it also passes consent metadata reads, saves and deletes
 * through to its own storage. Each update method reads the customer's metadata row, or creates a
 * new one for that id, sets one date field and saves the whole row back. Each expiry check reads
 * one date, treats a missing row or a null date as expired, and otherwise hands the date to
 * isExpired. Clearing a fetch date keeps the row and nulls only that field.
 */
package app.repository

import app.storage.ConsentMetadataStorage
import app.storage.MetadataStorage
import com.pelratro.app.companion.data.database.room.model.consent.RoomConsentMetadataEntity
import com.pelratro.app.companion.data.database.room.model.metadata.RoomCustomerMetaDataEntity
import com.pelratro.app.companion.domain.models.consent.ConsentMetadata
import com.pelratro.app.companion.domain.models.customer.CustomerUi
import java.util.Date
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Gathers metadata for the customer information,
 * such as shopping list fetch date, customer details fetch date, etc.
 *
 * After {param expireTime} units of {param timeUnit} we consider metadata as expired.
 */
class MetadataRepository constructor(
        private val metadataStorage: MetadataStorage,
        private val consentMetadataStorage: ConsentMetadataStorage
) {

    suspend fun getConsentMetadata(cardHolder: String): ConsentMetadata? {
        val consentMetadata = consentMetadataStorage.getConsentMetadata(cardHolder)
        return if (consentMetadata != null)
            // The stored entity is wrapped into the domain model only when a row exists, so
            // callers get null for an unknown card holder.
            ConsentMetadata(consentMetadata)
        else
            null
    }

    suspend fun deleteConsentMetadata(cardHolder: String) {
        consentMetadataStorage.deleteConsentMetadata(cardHolder)
    }

    suspend fun clearAllConsentMetadata() {
        consentMetadataStorage.deleteAllConsentMetadata()
    }

    suspend fun updateConsentMetadata(cardHolder: String, consentMetadata: ConsentMetadata): RoomConsentMetadataEntity {
        // The returned entity is whatever the storage's save hands back.
        return consentMetadataStorage.save(RoomConsentMetadataEntity(cardHolder, consentMetadata))
    }

    //region public methods

    suspend fun updateCustomerDetailsFetchDate(customer: CustomerUi, date: Date): RoomCustomerMetaDataEntity {
        // This is a read-modify-write on one row: other fetch dates already stored are kept, and a
        // customer with no row gets a new entity where only this field is set.
        val metadata = metadataStorage.getMetadata(customer.id) ?: RoomCustomerMetaDataEntity(customer.id)

        metadata.customerDetailsFetchDate = date
        return metadataStorage.save(metadata)
    }

    suspend fun updateLoyaltyPointsFetchData(customer: CustomerUi, date: Date): RoomCustomerMetaDataEntity {
        val metadata = metadataStorage.getMetadata(customer.id) ?: RoomCustomerMetaDataEntity(customer.id)

        metadata.loyaltyPointsFetchDate = date
        return metadataStorage.save(metadata)
    }

    suspend fun updateCategoriesFetchDate(customerId: String, date: Date) {
        val metadata = metadataStorage.getMetadata(customerId) ?: RoomCustomerMetaDataEntity(customerId)

        metadata.categoriesFetchDate = date
        // Unlike the two updates above, this one does not return the saved entity.
        metadataStorage.save(metadata)
    }

    suspend fun updateShoppingListFetchDate(customerId: String, date: Date) {
        val metadata = metadataStorage.getMetadata(customerId) ?: RoomCustomerMetaDataEntity(customerId)

        metadata.shoppingListFetchDate = date
        metadataStorage.save(metadata)
    }

    suspend fun updateKickbackFetchDate(customer: String, date: Date) {
        val metadata = metadataStorage.getMetadata(customer) ?: RoomCustomerMetaDataEntity(customer)

        metadata.kickbackFetchDate = date
        metadataStorage.save(metadata)
    }

    /**
     * With the defaults, the list counts as expired once its fetch date falls on an earlier
     * calendar day than today, not after 24 hours.
     */
    suspend fun isShoppingListExpired(customerId: String, expireTime: Long = 1, timeUnit: TimeUnit = TimeUnit.DAYS): Boolean {
        val metadata = metadataStorage.getMetadata(customerId)
        val shoppingListFetchDate = metadata?.shoppingListFetchDate

        // if no date means that metadata is not saved => data is expired
        return if (shoppingListFetchDate != null) {
            isExpired(shoppingListFetchDate, expireTime, timeUnit)
        } else true
    }

    suspend fun removeShoppingListFetchDate(customerId: String) {
        val metadata = metadataStorage.getMetadata(customerId) ?: RoomCustomerMetaDataEntity(customerId)

        // Nulling the date instead of deleting the row makes isShoppingListExpired return true on
        // its next call while keeping the other dates.
        metadata.shoppingListFetchDate = null
        metadataStorage.save(metadata)
    }

    suspend fun removeKickbackFetchDate(customer: String) {
        val metadata = metadataStorage.getMetadata(customer) ?: RoomCustomerMetaDataEntity(customer)

        // This leaves the row in place with only the kickback date cleared.
        metadata.kickbackFetchDate = null
        metadataStorage.save(metadata)
    }

    /**
     * Categories are looked up by customer.id, which matches the id that updateCategoriesFetchDate
     * is given.
     */
    suspend fun isCategoryExpired(customer: CustomerUi, expireTime: Long = 1, timeUnit: TimeUnit = TimeUnit.DAYS): Boolean {
        val metadata = metadataStorage.getMetadata(customer.id)
        val categoriesFetchDate = metadata?.categoriesFetchDate

        // if no date means that metadata is not saved => data is expired
        return if (categoriesFetchDate != null) {
            isExpired(categoriesFetchDate, expireTime, timeUnit)
        } else true
    }

    suspend fun isCustomerDetailsExpired(customer: CustomerUi, expireTime: Long = 1, timeUnit: TimeUnit = TimeUnit.DAYS): Boolean {
        val metadata = metadataStorage.getMetadata(customer.id)
        val customerDetailsFetchDate = metadata?.customerDetailsFetchDate

        // if no date means that metadata is not saved => data is expired
        return if (customerDetailsFetchDate != null) {
            isExpired(customerDetailsFetchDate, expireTime, timeUnit)
        } else true
    }

    suspend fun isLoyaltyPointsExpired(customer: CustomerUi, expireTime: Long = 1, timeUnit: TimeUnit = TimeUnit.DAYS): Boolean {
        val metadata = metadataStorage.getMetadata(customer.id)
        val loyaltyPointsFetchDate = metadata?.loyaltyPointsFetchDate

        // if no date means that metadata is not saved => data is expired
        return if (loyaltyPointsFetchDate != null) {
            isExpired(loyaltyPointsFetchDate, expireTime, timeUnit)
        } else true
    }

    suspend fun clearCustomerMetadata() {
        metadataStorage.deleteAllMetadata()
    }

    suspend fun deleteMetadataForAllCustomer() {
        // Both customer metadata and consent metadata are removed, unlike clearCustomerMetadata,
        // which leaves consent rows alone.
        clearCustomerMetadata()
        consentMetadataStorage.deleteAllConsentMetadata()
    }

    suspend fun deleteCustomerMetadata(customer: CustomerUi) {
        metadataStorage.deleteMetadata(customer.id)
    }

    suspend fun deleteCustomerMetadata(customerId: String) {
        metadataStorage.deleteMetadata(customerId)
    }

    suspend fun clearAllCustomerMetadata() {
        // This calls the storage's migrate rather than deleteAllMetadata.
        metadataStorage.migrate()
    }

    //endregion

    //region private methods

    private fun isExpired(lastUpdateDate: Date, expireTime: Long, timeUnit: TimeUnit): Boolean =
            if (timeUnit === TimeUnit.DAYS) {
                // For days, both instants are cut to local midnight before counting whole days.
                // Example: fetched yesterday at 23:59 and checked today at 00:01 gives 1 day,
                // which is expired when expireTime is 1.
                val days = Days.daysBetween(DateTime.now().withTimeAtStartOfDay(), DateTime(lastUpdateDate).withTimeAtStartOfDay())
                // The absolute value makes a fetch date in the future count the same as one in the
                // past. The comparison is inclusive.
                Math.abs(days.days).toLong() >= expireTime
            } else {
                // For other units, elapsed milliseconds are converted with truncation and compared
                // strictly. Example: HOURS with expireTime 1 gives 119 minutes → 1 → not expired,
                // and 120 minutes → 2 → expired.
                timeUnit.convert(Date().time - lastUpdateDate.time, TimeUnit.MILLISECONDS) > expireTime
            }

    //endregion

}
