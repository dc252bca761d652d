/*
 * Stores a customer's user name and password in EncryptedSharedPreferences. Each value is first
 * encrypted with a per-customer key from KeyManager, so it is encrypted twice. Entries are keyed
 * by customer id plus the suffix "userName" or "password". The prefs, the master key and the
 * helpers are built lazily on first use. Saving and updating create the key if it is missing,
 * while the reading methods expect the key to exist already. removeCredentials drops the key and
 * both entries, but clearAll empties only the prefs.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.crypto.Crypto
import app.crypto.KeyManager
import app.extensions.orFalse
import app.security.CipherFactory
import app.security.CipherStore
import app.security.TokenStore
import javax.crypto.SecretKey

class SecureCustomerCredentialsStorage(private val context: Context) {

    private val tokenStore: TokenStore by lazy { TokenStore() }
    private val cipherStore: CipherStore by lazy { CipherStore(CipherFactory.create()) }
    private val keyManager: KeyManager by lazy { KeyManager() }
    private val crypto: Crypto by lazy { Crypto() }

    /**
     * This AES-256-GCM master key is what EncryptedSharedPreferences uses to protect its stored
     * names and values.
     */
    private val masterKey: MasterKey by lazy {
        MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
    }

    private val encryptedPrefs: SharedPreferences by lazy {
        EncryptedSharedPreferences.create(
            context,
            "secret_shared_prefs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun saveCredentials(customerId: String, userName: String, password: String) {
        // Reusing an existing key keeps entries written earlier readable with the same key.
        val key = if (keyManager.hasKey(customerId)) {
            keyManager.getKey(customerId)
        } else {
            keyManager.createKey(customerId)
        }

        val encryptedUserName = crypto.encrypt(userName, key)
        val encryptedPassword = crypto.encrypt(password, key)

        // Both strings go into one edit and are applied together.
        encryptedPrefs.edit {
                putString(customerId + "userName", encryptedUserName)
                putString(customerId + "password", encryptedPassword)
            }
    }

    fun getUserName(customerId: String) : String? {
        val key = keyManager.getKey(customerId)
        // Returns null when no encrypted user name is stored, without calling decrypt.
        return readEncryptedUserName(customerId)?.let { crypto.decrypt(it, key) }
    }

    @Synchronized
    fun updateCredentials(customerId: String, userName: String, password: String) {
        val key = if (keyManager.hasKey(customerId)) {
            keyManager.getKey(customerId)
        } else {
            keyManager.createKey(customerId)
        }

        // A missing entry reads as "", so a blank new value is not written over it.
        val readUserName = readEncryptedUserName(customerId)?.let { crypto.decrypt(it, key) } ?: ""
        val readPassword =
            readEncryptedPassword(customerId)?.let { crypto.decrypt(it, key) } ?: ""

        // Only rewrite the values that actually changed
        encryptedPrefs.edit {
            if (readUserName != userName) {
                putString(customerId + "userName", crypto.encrypt(userName, key))
            }

            if (readPassword != password) {
                putString(customerId + "password", crypto.encrypt(password, key))
            }
        }
    }

    @Synchronized
    fun loadCredentials(customerId: String): Result<Pair<String, String>> {
        val key = keyManager.getKey(customerId)
        val userName = readEncryptedUserName(customerId)?.let { crypto.decrypt(it, key) }
        val password = readEncryptedPassword(customerId)?.let { crypto.decrypt(it, key) }
        // Succeeds only when both values decrypt to non-blank strings. For example, user name "a"
        // with password "" fails with CoroutineAbortException.
        return when {
            userName.isNullOrBlank().not() && password.isNullOrBlank().not() ->
                Result.success(
                    Pair(
                        userName!!,
                        password!!
                    )
                )

            else -> Result.failure(CoroutineAbortException())
        }
    }

    @Synchronized
    fun getCredentialsPair(customerId: String): Pair<String?, String?> {
        val key = keyManager.getKey(customerId)
        // Unlike loadCredentials, a missing entry is passed to decrypt as an empty string rather
        // than being skipped.
        val userName = crypto.decrypt(readEncryptedUserName(customerId) ?: "", key)
        val password = crypto.decrypt(readEncryptedPassword(customerId) ?: "", key)
        return Pair(userName, password)
    }

    private fun readEncryptedUserName(customerId: String): String? {
        return encryptedPrefs.getString(customerId + "userName", null)
    }

    private fun readEncryptedPassword(customerId: String): String? {
        return encryptedPrefs.getString(customerId + "password", null)
    }

    fun hasCredentials(customerId: String): Boolean {
        // Checks only that both encrypted entries exist and are non-empty. Nothing is decrypted
        // here.
        return readEncryptedUserName(customerId)?.isNotEmpty().orFalse() &&
            readEncryptedPassword(customerId)?.isNotEmpty().orFalse()
    }

    fun removeCredentials(customerId: String) {
        keyManager.removeKey(customerId)
        encryptedPrefs.edit {
            remove(customerId + "password")
            remove(customerId + "userName")
        }
    }

    fun clearAll() {
        // Keys held by KeyManager are left in place, and only the prefs entries are removed.
        encryptedPrefs.edit { clear() }
    }

}
