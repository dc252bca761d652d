/*
 * Serves a customer's business addresses from a Room DAO and moves legacy Realm address rows into
 * Room. Reads load the whole list for a customer and scan it for the isSelected flag.
 * migrateAddresses copies Realm rows into Room first and deletes them from Realm only afterwards.
 */
package app.storage

import app.realm.RealmProvider
import com.pelratro.app.companion.data.database.model.address.BusinessAddressEntity
import com.pelratro.app.companion.data.database.room.model.businessAddress.BusinessAddressRoomDao
import com.pelratro.app.companion.data.database.room.model.businessAddress.RoomBusinessAddressEntity
import io.realm.Realm

class BusinessAddressStorage(
    private val databaseManager: RealmProvider,
    private val businessAddressRoomDao: BusinessAddressRoomDao
) {

    suspend fun getAddresses(customerId: String): List<RoomBusinessAddressEntity> {
        // The DAO result is copied into a List, so the selection helpers below scan a snapshot.
        return businessAddressRoomDao.get(customerId).toList()
    }

    suspend fun getSelectedAddress(customerId: String): RoomBusinessAddressEntity? {
        // With several selected rows the first in DAO order wins; an empty list gives null.
        return getAddresses(customerId).firstOrNull { it.isSelected }
    }

    suspend fun isAddressSelected(customerId: String): Boolean {
        return getAddresses(customerId).any { it.isSelected }
    }

    suspend fun migrateAddresses() {
            // use closes the Realm when the block ends; copyFromRealm detaches the objects so
            // their fields stay readable.
            databaseManager.getRealm().use {
                val addresses = it
                    .copyFromRealm(it.where(BusinessAddressEntity::class.java).findAll())
                    .run {
                        mutableListOf<RoomBusinessAddressEntity>().apply {
                            // Each Realm field maps one-to-one onto the Room entity, so a Realm
                            // entity with N rows yields N Room rows.
                            for (i in this@run.indices) {
                                add(
                                    RoomBusinessAddressEntity(
                                        customerId = this@run[i].customerId,
                                        isSelected = this@run[i].isSelected,
                                        addressId = this@run[i].addressId,
                                        country = this@run[i].country,
                                        line1 = this@run[i].line1,
                                        line2 = this@run[i].line2,
                                        name = this@run[i].name,
                                        storeNumber = this@run[i].storeNumber
                                    )
                                )
                            }
                        }
                    }
                // Room is written before Realm is cleared, so if the insert throws, the Realm rows
                // survive and the migration can run again.
                insertAddresses(addresses)

                it.executeTransaction { transactionRealm -> clearBusinessAddresses(it, transactionRealm) }
            }
    }

    private fun clearBusinessAddresses(
        realm: Realm,
        inRealm: Realm
    ) {
        // Called inside executeTransaction because Realm deletions require an open write
        // transaction.
        realm.where(BusinessAddressEntity::class.java).findAll().deleteAllFromRealm()
    }

    suspend fun setAllNotSelected(customerId: String) {
        businessAddressRoomDao.setAllNotSelectedByCustomerId(customerId)
    }

    suspend fun deleteAddresses(customerId: String) {
        businessAddressRoomDao.delete(customerId)
    }

    suspend fun deleteAllAddresses() {
        businessAddressRoomDao.deleteAll()
    }

    suspend fun insertAddresses(addresses: List<RoomBusinessAddressEntity>) {
        businessAddressRoomDao.insertAll(addresses)
    }
}
