/*
 * Caches a single deprecation notice in a Room table through the injected DAO, and keeps its
 * expiry timestamp separately in a Koin-injected UpdatePreferences. clear empties the table and
 * resets that timestamp to 0. save and setExpiresAt are independent, so a caller that saves a
 * notice must set the expiry itself.
 */
package app.storage

import com.pelratro.app.companion.data.database.room.model.depricationnotice.DepricationNoticeRoomDao
import com.pelratro.app.companion.data.database.room.model.depricationnotice.RoomDeprecationNoticeEntity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import storage.cache.CacheStore

class DeprecationStorage constructor(
    private val deprecationNoticeDao: DepricationNoticeRoomDao
): CacheStore<RoomDeprecationNoticeEntity>,KoinComponent {

    /**
     * Koin's inject returns a Lazy, so UpdatePreferences is resolved on the first access through
     * expiryStorageInstance, not at construction.
     */
    private val expiryStorage = inject<UpdatePreferences>()
    private val expiryStorageInstance get() = expiryStorage.value

    override suspend fun clear() {
        deprecationNoticeDao.deleteAll()
        expiryStorageInstance.deprecationNoticeUpdateTime = 0
    }

    override suspend fun get(): RoomDeprecationNoticeEntity? {
        // Only the first row is used, and both a null result and an empty list give null.
        return deprecationNoticeDao.get()?.firstOrNull()
    }

    override fun getExpiresAt(): Long {
        return expiryStorageInstance.deprecationNoticeUpdateTime
    }

    suspend fun save(data: RoomDeprecationNoticeEntity){
        deprecationNoticeDao.insert(data)
    }

    fun setExpiresAt(until: Long) {
        expiryStorageInstance.deprecationNoticeUpdateTime = until
    }

}
