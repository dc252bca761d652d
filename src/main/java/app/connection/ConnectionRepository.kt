package app.connection

import app.crypto.Crypto
import app.crypto.KeyManager

/**
 * Encrypts the tokens TokenManager stores, under one keystore key.
 */
class ConnectionRepository {

    private val keyManager = KeyManager()
    private val crypto = Crypto()

    private fun key() = keyManager.getKey(TOKEN_KEY) ?: keyManager.createKey(TOKEN_KEY)

    fun encrypt(value: String): String = crypto.encrypt(value, key())

    fun decrypt(value: String): String = crypto.decrypt(value, keyManager.getKey(TOKEN_KEY))

    private companion object {
        const val TOKEN_KEY = "token_key"
    }
}
