/*
 * Keeps a random secret in shared preferences, encrypted under an RSA key pair held in the Android
 * keystore, and exposes its decrypted form. initialize makes sure the key pair exists, then
 * selectKey loads or creates the value stored under the last chosen identifier and decrypts it
 * into secret. Each value is made of '|'-separated parts, and every part is RSA-encrypted and
 * Base64-encoded separately, so the separator cannot clash with Base64 output. If any step of
 * initialize throws, failed is set and secret stays null for callers to check.
 */
package com.example.talvemex_native_shared_preferences

import android.content.Context
import android.content.Intent
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.security.spec.RSAKeyGenParameterSpec
import javax.crypto.Cipher
import kotlin.random.asKotlinRandom

class EncryptedPrefs(
    private val context: Context,
    private val keystore: KeyStore = KeyStore.getInstance("AndroidKeyStore").also { it.load(null) },
    private val cipher: Cipher = Cipher.getInstance("RSA/NONE/PKCS1Padding")
    ) {

    private lateinit var prefs: PreferenceStore
    private var initialized = false
    private var failed = false
    var secret: String? = null
        private set

    fun initialize() {

        prefs = PreferenceStore(context)

        try {
            ensureKeyPair(context)

            val lastId = prefs.getString("_a_last_id") ?: "_a_default"
            selectKey(lastId)
            initialized = true
        } catch (e: Exception) {
            initialized = false
            failed = true
        }
    }

    fun ensureKeyPair(context: Context) {

        try {
            if (!hasAlias(alias)) {
                createKey(alias, false)
            }
        } catch (ex: Exception) {
            throw ex
        }
    }

    // Decrypts one Base64 (NO_WRAP) segment with the private key; any failure, including a key
    // that findKey could not return, surfaces as RuntimeException.
    fun decrypt(ciphertext: String): String {
        try {
            val key = findKey(keystore, alias)

            cipher.init(Cipher.DECRYPT_MODE, key)

            val cipherText = Base64.decode(ciphertext, Base64.NO_WRAP)
            return String(cipher.doFinal(cipherText))
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    // Encrypts with the public key from the alias's certificate; with PKCS1 padding and a 4096-bit
    // key, one segment can hold at most 501 bytes of plaintext (512 minus 11).
    fun encrypt(plaintext: String): String {
        try {
            val key = keystore.getCertificate(alias)?.publicKey

            cipher.init(Cipher.ENCRYPT_MODE, key)

            return Base64.encodeToString(cipher.doFinal(plaintext.toByteArray()), Base64.NO_WRAP)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    // Generates a 4096-bit RSA pair with public exponent 65537 inside the keystore under the given
    // alias; ensureKeyPair always passes false for userAuthRequired.
    private fun createKey(alias: String, userAuthRequired: Boolean) {
        try {
            val generator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_RSA,
                "AndroidKeyStore"
            )
            generator.initialize(
                KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setAlgorithmParameterSpec(
                        RSAKeyGenParameterSpec(
                            4096,
                            RSAKeyGenParameterSpec.F4
                        )
                    )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setDigests(
                        KeyProperties.DIGEST_SHA256,
                        KeyProperties.DIGEST_SHA384,
                        KeyProperties.DIGEST_SHA512
                    )
                    .setUserAuthenticationRequired(userAuthRequired)
                    .build()
            )

            generator.generateKeyPair()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    // Splits the value on '|' and decrypts each part, so "X|Y" becomes decrypt(X) + "|" +
    // decrypt(Y).
    private fun decryptAll(str: String): String {
        return str
            .split("|")
            .joinToString("|") { decrypt(it) }
    }

    private fun encryptAll(str: String): String {
        return str
            .split("|")
            .joinToString("|") { encrypt(it) }
    }

    // Produces two 8-character parts joined by '|', for example "k3f9a0zq|7bm2x1cd", which is 17
    // characters long.
    private fun generateRandomValue(): String {
        return (0..1).joinToString("|") { randomString(8) }
    }

    private fun findKey(store: KeyStore, alias: String): Key? {
        try {
            return store.getKey(alias, null)
        } catch (e: Exception) {
            return null
        }
    }

    // Each character is drawn uniformly from 36 symbols (ten digits, then the lowercase letters),
    // with a SecureRandom source behind the Kotlin Random.
    private fun randomString(length: Int): String {
        val charPool: List<Char> = ('0'..'9') + ('a'..'z')
        val random = SecureRandom().asKotlinRandom()

        return (1..length)
            .map { random.nextInt(charPool.size) }
            .map(charPool::get)
            .joinToString("")
    }

    // A keystore error is treated as an absent alias, so ensureKeyPair then tries to create the
    // pair.
    private fun hasAlias(alias: String): Boolean {
        return try {
            keystore.containsAlias(alias)
        } catch (e: Exception) {
            false
        }
    }


    // The stored value is kept RSA-encrypted; only the decrypted form is exposed as secret.
    fun selectKey(identifier: String) {
        // A stored value is reused unchanged; otherwise a fresh value is generated, and only its
        // encrypted form is written and kept for decryption below.
        val value: String = if (prefs.contains(identifier)) {
            prefs.getString(identifier)
        } else {
            val generated = generateRandomValue()
            val encrypted = encryptAll(generated)
            prefs.putString(identifier, encrypted)
            encrypted
        }

        // Recording the identifier makes the next initialize select the same entry again.
        prefs.putString("_a_last_id", identifier)

        // A freshly generated value also goes through decryptAll, so secret always comes from the
        // stored ciphertext; any error propagates to initialize, which marks the failure.
        secret = decryptAll(value)
    }

    // This is a single-method interface, so a function from Intent to link can be written as a
    // lambda, as linkParser does.
    fun interface LinkParser {
        fun parse(intent: Intent): String?
    }

    companion object {
        /**
         * Fixed keystore alias for the RSA pair, shared by every instance.
         */
        private const val alias = "shopapp"

        // The link that an intent carries is its data URI; null when it carries none.
        val linkParser = LinkParser { it.dataString }
    }
}
