/*
 * Sets up, once per instance, an AES keystore key whose alias is the secret read from
 * EncryptedPrefs, then decrypts IV-prefixed data with that key through AesCipherWrapper.
 * initialize must finish before decrypt, because decrypt reads keyAlias and keyAlias is only
 * assigned in initialize. onFinish runs synchronously on the caller's thread, and it runs straight
 * away on later calls.
 */
package com.example.talvemex_native_shared_preferences

import android.content.Context
import javax.crypto.SecretKey

class CardCrypto(private val keyStoreWrapper: KeyStoreWrapper = KeyStoreWrapper(), private val symmetricCipherWrapper: AesCipherWrapper = AesCipherWrapper()) {
    lateinit var version: EncryptionVersion
    private var initialized = false
    private lateinit var keyAlias: String

    fun initialize(context: Context, onFinish: () -> Unit) {
        if (initialized) {
            onFinish()
            return
        }

        val encryptedPrefs = EncryptedPrefs(context).apply {
            initialize()
        }

        // If EncryptedPrefs failed to set up, secret is null, so setup stops here before any state
        // of this instance is set.
        val secret = encryptedPrefs.secret ?: throw IllegalStateException("The secret that names the card key could not be read")

        version = EncryptionVersion.V3
        keyAlias = secret
        keyStoreWrapper.load()

        // On failure initialized stays false so the next call retries, and the error reaches the
        // caller instead of onFinish.
        try {
            if (secretKey() == null) {
                createKey()
            }
            initialized = true
        } catch (e: Exception) {
            throw IllegalStateException("The card key could not be set up", e)
        }
        onFinish()
    }

    /**
     * Passing true for useIv means the input must be in the "<base64 IV>]<base64 ciphertext>"
     * form; a malformed value throws IllegalArgumentException to the caller.
     */
    fun decrypt(encrypted: String, context: Context): String {
        return symmetricCipherWrapper.decrypt(encrypted, secretKey(), true)
    }

    private fun createKey() {
        keyStoreWrapper.createKeyIfMissing(keyAlias)
    }

    private fun secretKey(): SecretKey? = keyStoreWrapper.getSecretKey(keyAlias)
}
