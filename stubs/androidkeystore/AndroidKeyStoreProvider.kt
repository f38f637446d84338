// Stand-in for the device's keystore, the JCA provider "AndroidKeyStore" that Android installs before an app
// starts: an in-memory KeyStore, with RSA key pairs and AES keys generated from a KeyGenParameterSpec under its
// alias. The key material comes from the JVM's own providers. The host installs it with install().
package androidkeystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

class AndroidKeyStoreProvider private constructor() : Provider(NAME, "1.0", "In-memory device keystore") {
    private class Entry(val key: Key, val certificate: Certificate?)

    private val aliases = ConcurrentHashMap<String, Entry>()

    init {
        putService(Spi("KeyStore", NAME) { Store() })
        putService(Spi("KeyPairGenerator", "RSA") { RsaGenerator() })
        putService(Spi("KeyGenerator", "AES") { AesGenerator() })
    }

    private inner class Spi(type: String, algorithm: String, private val create: () -> Any) :
        Service(this@AndroidKeyStoreProvider, type, algorithm, Any::class.java.name, null, null) {
        override fun newInstance(constructorParameter: Any?) = create()
    }

    private inner class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineContainsAlias(alias: String) = aliases.containsKey(alias)
        /**
         * Keys here are plain JVM keys whose material can be read, whereas the device keystore
         * keeps private and secret keys unexportable.
         */
        override fun engineGetKey(alias: String, password: CharArray?) = aliases[alias]?.key
        override fun engineGetCertificate(alias: String) = aliases[alias]?.certificate
        override fun engineGetCertificateChain(alias: String) = engineGetCertificate(alias)?.let { arrayOf(it) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(aliases.keys)
        override fun engineSize() = aliases.size
        override fun engineIsKeyEntry(alias: String) = aliases.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineDeleteEntry(alias: String) {
            aliases.remove(alias)
        }

        // Keys come only from this provider's generators, as on a device with these calls.
        override fun engineGetCreationDate(alias: String): Date = throw UnsupportedOperationException()
        /**
         * Setting a key entry throws here, while the device keystore can import keys this way.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineGetCertificateAlias(cert: Certificate): String = throw UnsupportedOperationException()
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
    }

    private inner class RsaGenerator : KeyPairGeneratorSpi() {
        private lateinit var spec: KeyGenParameterSpec

        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }

        override fun initialize(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("Needs a KeyGenParameterSpec")

        override fun generateKeyPair(): KeyPair {
            // The spec must carry an RSAKeyGenParameterSpec, because the JVM's RSA generator
            // rejects a null one; the device keystore instead defaults to 2048 bits.
            val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(spec.algorithmParameterSpec) }.generateKeyPair()
            aliases[spec.keystoreAlias] = Entry(pair.private, PublicKeyCertificate(pair.public))
            return pair
        }
    }

    private inner class AesGenerator : KeyGeneratorSpi() {
        private lateinit var spec: KeyGenParameterSpec

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("Needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("Needs a KeyGenParameterSpec")

        override fun engineGenerateKey(): SecretKey {
            val key = KeyGenerator.getInstance("AES").apply { init(if (spec.keySize > 0) spec.keySize else 128) }.generateKey()
            // The spec's purposes, paddings and block modes are not enforced on the key, unlike on
            // a device.
            aliases[spec.keystoreAlias] = Entry(key, null)
            return key
        }
    }

    /** The certificate of a key pair, of which only the public key is read. */
    private class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getPublicKey() = key
        /**
         * A device keystore's self-signed certificate can be encoded and verified; this one throws
         * for both.
         */
        override fun getEncoded(): ByteArray = throw UnsupportedOperationException()
        override fun verify(key: PublicKey) = throw UnsupportedOperationException()
        override fun verify(key: PublicKey, sigProvider: String) = throw UnsupportedOperationException()
        override fun toString() = "Certificate of $key"
    }

    companion object {
        private const val NAME = "AndroidKeyStore"

        /**
         * Puts a new, empty keystore in place of one left by an earlier install. It goes last, so the plain
         * "RSA" and "AES" still come from the JVM's providers.
         */
        fun install() {
            Security.removeProvider(NAME)
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}
