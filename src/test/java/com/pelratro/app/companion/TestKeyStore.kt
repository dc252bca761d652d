/*
 * Installs a JCA provider under the name "AndroidKeyStore" that serves a KeyStore type and an AES
 * KeyGenerator. Both share one in-memory map from alias to key. When Generator is initialised with
 * a spec carrying an alias, it records each generated key there, so Store.engineGetKey later
 * returns that key for the alias. install must run before anything asks for the "AndroidKeyStore"
 * type. The map lives in an object, so keys outlast a single test within the same JVM.
 */
package com.pelratro.app.companion

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Robolectric has no "AndroidKeyStore" provider; this one keeps generated AES keys in memory so the
 * app's encrypted preferences (androidx.security) work in tests.
 */
object TestKeyStore {
    /**
     * Store and Generator instances may be created on different threads, and ConcurrentHashMap
     * lets them read and write it without extra locking; nothing clears it except
     * engineDeleteEntry.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    fun install() {
        // Repeated calls return here, so the provider is added only once per JVM.
        if (Security.getProvider("AndroidKeyStore") != null) return
        // The provider maps type names to class names, and JCA instantiates those classes by
        // reflection, so Store and Generator must be nested (not inner) classes with public
        // no-argument constructors.
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory keystore for tests") {
            init {
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", Generator::class.java.name)
            }
        })
    }

    /**
     * Holds key entries only: certificates are absent, and load and store do nothing, so
     * KeyStore.load(null) succeeds and persistence is only the map.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?) = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        /**
         * There is no stored creation time, so each call reports the current time.
         */
        override fun engineGetCreationDate(alias: String?) = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates the live key-set view of the concurrent map, which is weakly consistent while
         * other threads add keys.
         */
        override fun engineAliases() = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        /**
         * Only keys are ever stored, so every known alias is a key entry.
         */
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class Generator : KeyGeneratorSpi() {
        /**
         * Stays null unless the spec-based init runs, and then generated keys are returned without
         * being stored.
         */
        private var alias: String? = null
        private var size = 256
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
        /**
         * A spec without these getters throws NoSuchMethodException. A key size of zero or below
         * falls back to 256 bits, for example -1 gives 256.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // android.security.keystore.KeyGenParameterSpec, read by name: it lives in the sandbox.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            size = (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: 256
        }
        override fun engineGenerateKey(): SecretKey {
            // The size is in bits, and integer division turns it into bytes: 256 gives 32 bytes
            // and 128 gives 16. A size such as 100 is truncated to 12 bytes.
            val key = SecretKeySpec(ByteArray(size / 8).also { SecureRandom().nextBytes(it) }, "AES")
            // A later key generated under the same alias replaces the earlier one.
            alias?.let { keys[it] = key }
            return key
        }
    }
}
