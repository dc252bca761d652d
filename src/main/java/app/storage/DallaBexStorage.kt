/*
 * A thin suspend wrapper over DallaBexRoomDao that inserts, reads and deletes RoomDallaBexEntity
 * rows by card holder id. It can also delete every row at once.
 */
package app.storage

import com.pelratro.app.companion.data.database.room.model.dallabex.DallaBexRoomDao
import com.pelratro.app.companion.data.database.room.model.dallabex.RoomDallaBexEntity

class DallaBexStorage(private val dao: DallaBexRoomDao) {

    suspend fun insert(dallaBexEntity: RoomDallaBexEntity){
        dao.insert(dallaBexEntity)
    }

    suspend fun get(cardHolderId: String): RoomDallaBexEntity?{
        return dao.get(cardHolderId)
    }

    suspend fun delete(cardHolderId: String){
        dao.delete(cardHolderId)
    }

    suspend fun deleteAll(){
        dao.deleteAll()
    }
}
