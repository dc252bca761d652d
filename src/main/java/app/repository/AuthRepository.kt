/*
 * Stores, reads and deletes tokens by forwarding those calls to TokenStorage, and requests new
 * ones by forwarding to AuthApi, returning that call's ApiResult unchanged. It holds no state of
 * its own, so any order between a token request and saving its result is left to the caller.
 */
package app.repository

import app.auth.api.AuthApi
import app.storage.TokenStorage
import com.pelratro.app.companion.data.api.ApiResult
import com.pelratro.app.companion.data.database.room.model.token.RoomTokenEntity
import com.pelratro.app.companion.utils.data.AuthToken

class AuthRepository(
    private val idamService: AuthApi,
    private val tokenStorage: TokenStorage
){

    suspend fun clearTokens() {
        tokenStorage.deleteAllTokens()
    }

    suspend fun saveToken(token: RoomTokenEntity) {
        tokenStorage.saveToken(token)
    }

    suspend fun getToken(name: String, userName: String): RoomTokenEntity? {
        return tokenStorage.getToken(name, userName)
    }


    suspend fun requestToken(
        grantType: String?,
        type: String?,
        clientSecret: String?,
        realmId: String?,
        username: String?,
        password: String?,
        loginType: String?
    ): ApiResult<AuthToken> {
        return idamService.fetchAccessToken(
            grantType,
            type,
            clientSecret,
            realmId,
            username,
            password,
            loginType)
    }

    suspend fun deleteToken(name: String, userName: String) {
        tokenStorage.deleteToken(name, userName)
    }
}
