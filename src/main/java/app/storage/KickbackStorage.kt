/*
 * Forwards kickback inserts, lookups and deletions, keyed by customer id, straight to the Room DAO
 * as suspend calls.
 */
package app.storage

import com.pelratro.app.companion.data.database.room.model.kickback.KickbackRoomDao
import com.pelratro.app.companion.data.database.room.model.kickback.RoomKickback
import com.pelratro.app.companion.data.database.room.model.kickback.RoomKickbackEntity
import com.pelratro.app.companion.data.database.room.model.kickback.RoomTargetEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class KickbackStorage(
    private val kickbackDao: KickbackRoomDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * The kickback and its targets go to the DAO together in one call.
     */
    suspend fun insertKickback(kickbackEntity: RoomKickbackEntity, targets: List<RoomTargetEntity>) {
        kickbackDao.insertKickback(kickbackEntity, targets)
    }

    /**
     * Returns null when the DAO has no kickback for this customer.
     */
    suspend fun getKickback(customerId: String): RoomKickback? {
        return kickbackDao.getKickback(customerId)
    }

    suspend fun deleteKickback(customerId: String) {
        kickbackDao.deleteKickback(customerId)
    }

    /**
     * Removes the stored kickbacks for every customer, not just one.
     */
    suspend fun deleteAllKickbacks() {
        kickbackDao.deleteAllKickback()
    }
}
