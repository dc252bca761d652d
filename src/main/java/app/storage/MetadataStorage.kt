/*
 * Reads a customer's fetch-date metadata from a Room DAO and migrates legacy Realm metadata into
 * it. migrate keeps one Realm record per customer, saves each through save, then deletes all Realm
 * metadata in a write transaction. Lookups and deletes are keyed by customerId.
 */
package app.storage

import app.realm.RealmProvider
import com.pelratro.app.companion.data.database.model.CustomerMetadata
import com.pelratro.app.companion.data.database.room.model.metadata.CustomerMetadataDao
import com.pelratro.app.companion.data.database.room.model.metadata.RoomCustomerMetaDataEntity
import io.realm.Realm

class MetadataStorage(
    private val databaseManager: RealmProvider,
    private val customerMetadataRoomDao: CustomerMetadataDao
) {

    suspend fun migrate() {
        databaseManager.getRealm().use {
            val metadataList = it
                .copyFromRealm(it.where(CustomerMetadata::class.java).findAll())
                .run {
                    // HashSet.add returns false for an id already seen, so only the first record
                    // per customerId is kept; rows A(id 1), B(id 1), C(id 2) become A and C.
                    val ids = HashSet<String>()
                    mutableListOf<CustomerMetadata>().apply {
                        for (metadata in this@run) {
                            if (ids.add(metadata.customerId)) {
                                add(metadata)
                            }
                        }
                    }
                }

            // Each record is inserted with a separate DAO call, copying all seven fetch dates
            // unchanged.
            metadataList.forEach { metadata ->
                save(
                    RoomCustomerMetaDataEntity(
                        customerId = metadata.customerId,
                        customerDetailsFetchDate = metadata.customerDetailsFetchDate,
                        customerPhotoFetchDate = metadata.customerPhotoFetchDate,
                        loyaltyPointsFetchDate = metadata.loyaltyPointsFetchDate,
                        orderListFetchDate = metadata.orderListFetchDate,
                        addressesListFetchDate = metadata.addressesListFetchDate,
                        kickbackFetchDate = metadata.kickbackFetchDate,
                        shoppingListFetchDate = metadata.shoppingListFetchDate,
                    )
                )
            }

            // Runs only after every save has returned, so a failing insert leaves the Realm rows
            // in place for a retry.
            it.executeTransaction { transactionRealm -> clearRealmMetadata(it, transactionRealm) }
        }
    }

    /**
     * Returns the same object it was given, so callers can chain on it after the insert.
     */
    suspend fun save(customerMetadata: RoomCustomerMetaDataEntity): RoomCustomerMetaDataEntity {
        customerMetadataRoomDao.insert(customerMetadata)
        return customerMetadata
    }

    private fun clearRealmMetadata(
        realm: Realm,
        transactionRealm: Realm
    ) {
        realm.where(CustomerMetadata::class.java).findAll().deleteAllFromRealm()
    }

    suspend fun deleteMetadata(customerId: String) {
        customerMetadataRoomDao.delete(customerId)
    }

    suspend fun deleteAllMetadata() {
        customerMetadataRoomDao.deleteAll()
    }

    /**
     * Gives null when the DAO has no row for this customer.
     */
    suspend fun getMetadata(customerId: String): RoomCustomerMetaDataEntity? {
        return customerMetadataRoomDao.get(customerId)
    }
}
