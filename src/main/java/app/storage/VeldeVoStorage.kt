/*
 * Stores VeldeVo records and their nested messages in Room through the DAO, and keeps the cache's
 * expiry timestamp in a Koin-injected UpdatePreferences. Reads can select records by id, by app
 * version, by feature key or by unseen status. The seen flag can be set for every record at once
 * or for one record. Clearing deletes the records and resets the expiry to 0, so getExpiresAt
 * reports 0 until setExpiresAt is called again.
 */
package app.storage

import com.pelratro.app.companion.data.database.room.model.veldevo.VeldeVoRoomDao
import com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVo
import com.pelratro.app.companion.data.database.room.model.veldevo.RoomVeldeVoEntity
import com.pelratro.app.companion.data.storages.models.Feature
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import storage.cache.CacheStore

class VeldeVoStorage constructor(
    private val veldeVoDao: VeldeVoRoomDao
): CacheStore<List<RoomVeldeVo>>,KoinComponent {
    private val expiryStorage = inject<UpdatePreferences>()
    private val expiryStorageInstance get() = expiryStorage.value

    /**
     * Performs the same two steps as clear.
     */
    suspend fun clearCoroutines() {
        veldeVoDao.deleteAllVeldeVo()
        expiryStorageInstance.veldeVoUpdateTime = 0
    }

    override suspend fun clear() {
        veldeVoDao.deleteAllVeldeVo()
        expiryStorageInstance.veldeVoUpdateTime = 0
    }

    suspend fun saveFeatureIntroductions(data: List<RoomVeldeVo>) {
        // Messages from every record are gathered into one flat list, and records whose messages
        // are null add nothing. For example, records with 2, null and 3 messages give a list of 5.
        val veldeVoMessages = data.mapNotNull { it.messages }.flatten()
        veldeVoDao.insertVeldeVo(data, veldeVoMessages)
    }

    override fun getExpiresAt(): Long {
        return expiryStorageInstance.veldeVoUpdateTime
    }

    fun setExpiresAt(until: Long) {
        expiryStorageInstance.veldeVoUpdateTime = until
    }

    override suspend fun get(): List<RoomVeldeVo> {
        return veldeVoDao.getAllVeldeVo()
    }

    suspend fun getVeldeVoById(id: String): RoomVeldeVo? {
        return veldeVoDao.getVeldeVoById(id = id.toString())
    }

    suspend fun getFeatureIntroductionsByAppVersion(appVersion: String): List<RoomVeldeVo> {
        return veldeVoDao.getAllVeldeVoByAppVersion(appVersion = appVersion)
    }

    suspend fun getFeatureIntroductions(feature: Feature): List<RoomVeldeVo> {
        // Queries by the feature's key string, not by the Feature object.
        return veldeVoDao.getVeldeVo(feature.key)
    }

    suspend fun getUnSeenFeatures(appVersion: String): List<RoomVeldeVo> {
        return veldeVoDao.getUnSeenFeatures(appVersion = appVersion)
    }

    suspend fun markAllUnseen() {
        veldeVoDao.updateAllVeldeVoSeen(false)
    }

     suspend fun markAllSeen() {
         veldeVoDao.updateAllVeldeVoSeen(true)
     }

    suspend fun updateSeenStatus(feature: RoomVeldeVoEntity, featureSeenStatus: Boolean) {
        // Only the entity's id selects the row to update.
        veldeVoDao.updateVeldeVoSeenStatus(featureSeenStatus, feature.id)
    }
}
