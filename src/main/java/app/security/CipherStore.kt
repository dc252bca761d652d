package app.security

import javax.crypto.Cipher

// The credential storage builds these three; its values go through app.crypto.Crypto.

class TokenStore

class CipherStore(val cipher: Cipher)

object CipherFactory {
    fun create(): Cipher = Cipher.getInstance("AES/GCM/NoPadding")
}
