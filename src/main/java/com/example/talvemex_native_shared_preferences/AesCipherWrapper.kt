/*
 * Decrypts Base64 AES/CBC ciphertext with a given key, either taking the IV from a prefix split
 * off at a ']' or initializing the cipher without an explicit IV. The single Cipher instance is
 * re-initialized on every call before doFinal, so each result depends only on the arguments.
 */
package com.example.talvemex_native_shared_preferences

import android.util.Base64
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

class AesCipherWrapper {
    private val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

    fun decrypt(data: String, key: Key?, useIv: Boolean): String {

        val encodedCardNumber = if (useIv) {
            // Expected format: "<base64 IV>]<base64 ciphertext>"
            val dataParts = data.split(Regex("]"))
            // Both a missing separator and extra separators fail here; for example, "a]b]c" splits
            // into three parts.
            if (dataParts.size != 2) {
                throw IllegalArgumentException("Passed data is incorrect. There was no IV specified with it.")
            }

            val (cardIv, cardNumber) = dataParts

            val iv = Base64.decode(cardIv, Base64.DEFAULT)
            val specification = IvParameterSpec(iv)

            cipher.init(Cipher.DECRYPT_MODE, key, specification)

            cardNumber
        } else {
            cipher.init(Cipher.DECRYPT_MODE, key)

            data
        }

        // The decrypted bytes are turned into a String using the platform's default charset.
        return String(cipher.doFinal(Base64.decode(encodedCardNumber, Base64.DEFAULT)))
    }
}
