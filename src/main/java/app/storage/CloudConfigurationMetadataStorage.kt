/*
 * Caches one cloud configuration metadata record in a Room table. Its time value lives in
 * UpdatePreferences, and related files sit under the app's files directory. The context and the
 * preferences come from Koin injection, while the DAO is passed in. Callers store the row and its
 * time through two separate calls, insert and setLastUpdated.
 */
package app.storage

import android.content.Context
import com.pelratro.app.companion.data.database.room.model.cloudconfigmetadata.CloudConfigurationMetadataDao
import com.pelratro.app.companion.data.database.room.model.cloudconfigmetadata.RoomCloudConfigurationMetadataEntity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import storage.cache.CacheStore

class CloudConfigurationMetadataStorage(private val dao: CloudConfigurationMetadataDao) : CacheStore<RoomCloudConfigurationMetadataEntity>,
    KoinComponent {
    private val context by inject<Context>()
    private val prefs by inject<UpdatePreferences>()

    override fun getExpiresAt(): Long = prefs.cloudConfigurationMetadataUpdateTime

    override suspend fun clear() {
        dao.deleteAll()
        // Clearing resets the stored time to 0 and also deletes the countryConfigurations folder,
        // along with the rows.
        prefs.cloudConfigurationMetadataUpdateTime = 0L
        File(context.filesDir, "countryConfigurations").deleteRecursively()
    }

    override suspend fun get(): RoomCloudConfigurationMetadataEntity? {
        // Only the first row of the DAO result is used, and a null or empty result gives null.
        return this.dao.get()?.getOrNull(0)
    }

    fun setLastUpdated(time: Long) {
        prefs.cloudConfigurationMetadataUpdateTime = time
    }

    suspend fun insert(data: RoomCloudConfigurationMetadataEntity) {
        this.dao.insert(data)
    }
}
