/*
 * Passes loyalty saves, lookups and deletions, keyed by customer id, to the Room DAO.
 */
package app.storage

import com.pelratro.app.companion.data.database.room.model.loyality.LoyaltyRoomDao
import com.pelratro.app.companion.data.database.room.model.loyality.RoomLoyaltyEntity

class LoyaltyStorage(
    private val loyaltyRoomDao: LoyaltyRoomDao
) {

    /**
     * Returns the same entity it was given, not a copy read back from the database.
     */
    suspend fun save(entity: RoomLoyaltyEntity): RoomLoyaltyEntity {
        loyaltyRoomDao.insert(entity)
        return entity
    }

    /**
     * Returns null when no loyalty record exists for the customer.
     */
    suspend fun getLoyalty(customerId: String): RoomLoyaltyEntity? {
        return loyaltyRoomDao.get(customerId)
    }

    suspend fun deleteLoyalty(customerId: String) {
        loyaltyRoomDao.delete(customerId)
    }

    suspend fun deleteAllLoyalties() {
        loyaltyRoomDao.deleteAll()
    }
}
