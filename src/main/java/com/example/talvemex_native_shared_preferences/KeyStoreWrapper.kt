/*
 * Creates and fetches AES keys in the Android keystore by alias. load must run first, because both
 * other methods use the keyStore it assigns; calling them earlier throws
 * UninitializedPropertyAccessException.
 */
package com.example.talvemex_native_shared_preferences

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class KeyStoreWrapper {
    private lateinit var keyStore: KeyStore

    fun createKeyIfMissing(alias: String) {
        if (!keyStore.containsAlias(alias)) {
            // The generated key is limited to CBC mode with PKCS7 padding, which matches the
            // transformation that AesCipherWrapper requests; the key material stays inside the
            // keystore.
            val generator: KeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")

            val keySpecBuilder = KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            generator.init(keySpecBuilder.build())
            generator.generateKey()
        }
    }

    fun getSecretKey(alias: String): SecretKey? {
        // Returns null for an unknown alias; a key of another type under the alias fails the cast
        // with ClassCastException.
        return keyStore.getKey(alias, null) as SecretKey?
    }

    fun load() {
        keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
    }
}
