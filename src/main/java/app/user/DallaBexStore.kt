/*
 * Persists a per-cardholder show flag through a DallaBexStorage taken lazily from Koin. Each
 * suspend method resolves the storage on first use and passes one call through to it.
 */
package app.user

import app.storage.DallaBexStorage
import com.pelratro.app.companion.data.database.room.model.dallabex.RoomDallaBexEntity
import org.koin.core.component.KoinComponent

class DallaBexStore : KoinComponent {

    private fun getDao(): DallaBexStorage {
        return dallaBexLazy.value
    }
    // Resolved lazily from the Koin root scope
    private val dallaBexLazy: Lazy<DallaBexStorage> = getKoin().let { rootScope ->
        lazy { rootScope.get<DallaBexStorage>(DallaBexStorage::class, null, null) }
    }

    suspend fun clearAll() {
        getDao().deleteAll()
    }

    suspend fun deleteDallaBex(cardholderId: String) {
        getDao().delete(cardholderId)
    }

    suspend fun getDallaBex(cardholderId: String): RoomDallaBexEntity? {
        return getDao().get(cardholderId)
    }

    /**
     * Builds a RoomDallaBexEntity from cardholderId and shouldShow and hands it to insert.
     */
    suspend fun saveDallaBex(cardholderId: String, shouldShow: Boolean) {
        val dallaBex = RoomDallaBexEntity(cardholderId, shouldShow)
        getDao().insert(dallaBex)
    }

}
