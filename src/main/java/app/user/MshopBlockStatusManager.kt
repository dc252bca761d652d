/*
 * Decides from a stored Room entry whether a customer card is blocked. A block counts only when
 * its timestamp falls on today, and stale entries are deleted during the check.
 */
package app.user

import android.text.format.DateUtils
import com.pelratro.app.companion.data.database.room.model.mshopblockstatus.MShopBlockStatusDao
import com.pelratro.app.companion.data.database.room.model.mshopblockstatus.RoomMShopBlockStatusEntity
import org.koin.core.component.KoinComponent

class MshopBlockStatusManager(private val mShopBlockStatusDao: MShopBlockStatusDao) : KoinComponent {

    suspend fun isUserBlocked(customerCardId: String): Boolean =
        getByCustomerCard(customerCardId)?.let {
            // A missing entry and an entry marked not blocked both yield false, and neither one is
            // deleted.
            if (it.isBlocked) isInTimeRange(it.updateTimeStamp, customerCardId) else false
        } ?: false

    // A block only holds on the day it was stored; older entries are removed.
    private suspend fun isInTimeRange(
        updateTimeStamp: Long,
        customerCardId: String
    ): Boolean {
        // isToday judges the day in the device's local time zone, so an entry stored late
        // yesterday is already stale just after midnight.
        return if (DateUtils.isToday(updateTimeStamp)) true else {
            deleteByCustomerCard(customerCardId)
            false
        }
    }

    private suspend fun deleteByCustomerCard(customerCardId: String) {
        mShopBlockStatusDao.delete(customerCardId)
    }

    private suspend fun getByCustomerCard(customerCardId: String): RoomMShopBlockStatusEntity? {
        return mShopBlockStatusDao.get(customerCardId)
    }

    /**
     * Removes the stored status for every card, not just one.
     */
    suspend fun clearAll() {
        mShopBlockStatusDao.deleteAll()
    }
}
