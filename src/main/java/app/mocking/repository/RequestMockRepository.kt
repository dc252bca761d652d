/*
 * Thin suspend wrapper that forwards each call to RequestMockRoomDao to clear, insert or read
 * stored request mocks.
 */
package app.mocking.repository

import com.pelratro.app.companion.data.database.room.model.mocking.RequestMockRoomDao
import com.pelratro.app.companion.data.database.room.model.mocking.RoomRequestMockEntity

class RequestMockRepository(
        private val requestMockRoomDao: RequestMockRoomDao
) {
    suspend fun clearAll() {
        requestMockRoomDao.deleteAll()
    }

    suspend fun insert(mock: RoomRequestMockEntity) {
        requestMockRoomDao.insert(mock)
    }

    suspend fun insertAll(mocks: List<RoomRequestMockEntity>) {
        requestMockRoomDao.insertAll(mocks)
    }

    /**
     * Returns the DAO's nullable result for the tag unchanged, so callers must handle a missing
     * mock.
     */
    suspend fun getByTag(tag: String): RoomRequestMockEntity? {
        return requestMockRoomDao.get(tag)
    }

    suspend fun getAll(): List<RoomRequestMockEntity> {
        return requestMockRoomDao.getAll()
    }
}
