/*
 * Wraps the token DAO, keying each token by environment name and the hashCode of the user name
 * rather than the name itself.
 */
package app.storage

import com.pelratro.app.companion.data.database.room.model.token.RoomTokenEntity
import com.pelratro.app.companion.data.database.room.model.token.TokenRoomDao

class TokenStorage(
    private val tokenDao: TokenRoomDao,
) {
    suspend fun deleteToken(
        environmentName: String,
        userName: String,
    ) {
        // Uses the same hashCode key as getToken, so both look up a given user's token the same
        // way.
        tokenDao.delete(environmentName, userName.hashCode())
    }

    suspend fun deleteAllTokens() {
        tokenDao.deleteAllToken()
    }

    suspend fun getToken(
        environmentName: String,
        userName: String,
    ): RoomTokenEntity? = tokenDao.get(environmentName, userName.hashCode())

    suspend fun saveToken(tokenRoomEntity: RoomTokenEntity) {
        tokenDao.save(tokenRoomEntity)
    }
}
