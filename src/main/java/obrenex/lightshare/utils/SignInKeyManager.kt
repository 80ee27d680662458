/*
 * Keeps one RSA key pair for sign-in, hands out its public key as Base64 and uses its private key
 * to open responses sealed with a hybrid scheme. When useNativeStore is set, keys live in the
 * Windows-MY store; otherwise, or once that store fails, they live in a password-protected PKCS12
 * file in the storage directory. Each read first runs getOrCreateKeys so that a key exists before
 * the lookup. If a read fails, getSignInKey clears the native entry, moves the file aside and
 * tries once more. Decryption uses RSA-OAEP to unwrap an AES key, which then opens an AES-GCM
 * payload.
 */
package obrenex.lightshare.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.nio.file.AtomicMoveNotSupportedException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.PosixFilePermission
import java.security.GeneralSecurityException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.util.Base64
import java.util.Date

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

import java.security.spec.MGF1ParameterSpec

import obrenex.lightshare.api.api_dtos.EncryptedResponse

import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder

class SignInKeyManager private constructor(
    private val keyAlias: String,
    storageDirectory: String,
    private val useNativeStore: Boolean
) {
    private val osName = System.getProperty("os.name").lowercase()
    private val storageDir = File(storageDirectory)
    private val keystoreFile = File(storageDir, "keystore.p12")
    private val storePassword = "lightshare_internal_protect".toCharArray()

    @Volatile
    private var nativeStoreFailed: Boolean = false

    init {
        // Safe provider registration
        if (Security.getProvider("BC") == null) {
            Security.addProvider(BouncyCastleProvider())
        }

        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
    }

    /**
     * The default instance keeps its files in ~/.lightshare and uses the native store only when
     * os.name contains "win".
     */
    constructor() : this(
        keyAlias = "LightShare",
        storageDirectory = "${System.getProperty("user.home")}${File.separator}.lightshare",
        useNativeStore = System.getProperty("os.name").lowercase().contains("win")
    )

    // Makes sure a key pair exists, in the native store if there is one, else in the PKCS12 file.
    private fun getOrCreateKeys() {
        try {
            val nativeStore = openNativeStore()
            // Null means the native store is switched off, has failed, or could not be opened, so
            // keys go to the file.
            if (nativeStore != null) {
                if (!nativeStore.containsAlias(keyAlias)) {
                    val keyPair = generateRsaKeyPair()
                    val certificate = createSelfSignedCertificate(keyPair)
                    // The native entry is stored with no password, and decryptPayload reads it
                    // back with null to match.
                    nativeStore.setKeyEntry(keyAlias, keyPair.private, null, arrayOf(certificate))
                    Logger.debug("Keys securely generated and stored in Native Hardware Enclave ($osName).")
                }
                return
            }
            loadOrCreateFileStore()
        } catch (e: Exception) {
            Logger.debug("Native KeyStore attempt failed (${e.javaClass.simpleName}). Triggering PKCS12 fail-safe fallback...")
            loadOrCreateFileStore()
        }
    }

    /**
     * Returns the X.509 SubjectPublicKeyInfo bytes as Base64. It throws KeyStoreException only
     * when the retry after cleanup also yields nothing.
     */
    fun getSignInKey(): String {
        return readPublicKey() ?: run {
            Logger.error("Sign-in key unreadable, making a new one")
            // The existing entry is bad, so drop it before we make a new
            // one. If that fails, stick to the file store.
            try {
                val nativeStore = openNativeStore()
                if (nativeStore != null && nativeStore.containsAlias(keyAlias)) {
                    nativeStore.deleteEntry(keyAlias)
                }
            } catch (e: Exception) {
                Logger.error("Sign-in key: store entry not removed (${e.javaClass.simpleName}), keeping to the file")
                // From here on openNativeStore returns null, so the retry below and later decrypts
                // go to the file store.
                nativeStoreFailed = true
            }
            // The file is moved aside even when the native delete worked, so the retry's
            // getOrCreateKeys builds a fresh store.
            moveBadKeystoreAside()
            return readPublicKey()
                ?: throw KeyStoreException("No sign-in key could be made")
        }
    }

    // One shot public-key read. Null on any exception or a blank key, so other code does not need a try/catch of its own.
    private fun readPublicKey(): String? = try {
        getOrCreateKeys()
        val nativeStore = openNativeStore()
        // A native entry takes priority. A file that lacks the alias gives a null certificate,
        // which ends up as null through the blank check.
        val certificate = if (nativeStore != null && nativeStore.containsAlias(keyAlias)) {
            nativeStore.getCertificate(keyAlias)
        } else {
            loadFileStore()?.getCertificate(keyAlias)
        }
        val encoded = if (certificate == null) {
            ""
        } else {
            Base64.getEncoder().encodeToString(certificate.publicKey.encoded)
        }
        encoded.ifBlank { null }
    } catch (e: Exception) {
        Logger.error("Sign-in key: ${e.javaClass.simpleName}")
        null
    }

    // The bad keystore is moved aside so that it can be written anew. If the move fails, the file is deleted.
    private fun moveBadKeystoreAside() {
        if (!keystoreFile.exists()) return
        // The millisecond suffix gives each moved copy its own name, so an earlier bad copy is not
        // overwritten.
        val movedTo = File(storageDir, "keystore.p12.bad-${System.currentTimeMillis()}")
        if (!keystoreFile.renameTo(movedTo)) {
            keystoreFile.delete()
        }
    }

    /**
     * Returns null on any failure: no key, a key that is not private, bad Base64, an OAEP padding
     * error or a GCM tag mismatch.
     */
    private fun decryptPayload(encryptedSessionKey: String, iv: String, encryptedPayload: String): String? {
        val privateKey = try {
            val nativeStore = openNativeStore()
            (if (nativeStore != null && nativeStore.containsAlias(keyAlias)) {
                nativeStore.getKey(keyAlias, null)
            } else {
                loadFileStore()?.getKey(keyAlias, storePassword)
            }) as? PrivateKey
                ?: return null
        } catch (e: Exception) {
            e.printStackTrace()
            // Only security exceptions lead to new keys. The file is deleted outright rather than
            // moved aside, and the payload is not retried, so the caller gets null. Anything
            // encrypted for the old key can no longer be opened.
            if (e is GeneralSecurityException) {
                try {
                    val nativeStore = openNativeStore()
                    if (nativeStore?.containsAlias(keyAlias) == true) nativeStore.deleteEntry(keyAlias)
                } catch (ex: Exception) { }

                if (keystoreFile.exists()) keystoreFile.delete()
                getOrCreateKeys()
            }
            return null
        }

        return try {
            val oaepCipher = Cipher.getInstance("RSA/ECB/OAEPPadding")
            // Both the OAEP digest and MGF1 are pinned to SHA-256, so the sender must wrap the key
            // with the same parameters.
            val oaepSpec = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT)
            oaepCipher.init(Cipher.DECRYPT_MODE, privateKey, oaepSpec)

            val decryptedSessionKeyBytes = oaepCipher.doFinal(Base64.getDecoder().decode(encryptedSessionKey))
            // The AES key size follows the unwrapped length: 16, 24 or 32 bytes. Any other length
            // fails at init and yields null.
            val aesKey = SecretKeySpec(decryptedSessionKeyBytes, "AES")

            val ivBytes = Base64.getDecoder().decode(iv)
            val payloadBytes = Base64.getDecoder().decode(encryptedPayload)

            val aesCipher = Cipher.getInstance("AES/GCM/NoPadding")
            // A 128-bit tag is expected at the end of the payload; doFinal checks it and throws
            // when it does not match.
            val gcmSpec = GCMParameterSpec(128, ivBytes)
            aesCipher.init(Cipher.DECRYPT_MODE, aesKey, gcmSpec)

            val plaintextBytes = aesCipher.doFinal(payloadBytes)
            String(plaintextBytes, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun decrypt(response: EncryptedResponse): String? {
        return decryptPayload(response.encryptedSessionKey, response.iv, response.encryptedPayload)
    }

    private fun openNativeStore(): KeyStore? {
        if (!useNativeStore || nativeStoreFailed) return null

        return try {
            val store = KeyStore.getInstance("Windows-MY")
            store.load(null, null)
            store
        } catch (e: Exception) {
            null
        }
    }

    private fun loadOrCreateFileStore() {
        val store = KeyStore.getInstance("PKCS12")
        var loaded = false

        if (keystoreFile.exists()) {
            try {
                FileInputStream(keystoreFile).use { store.load(it, storePassword) }
                loaded = true
            } catch (e: Exception) {
                // Move it aside and start fresh.
                Logger.error("keystore.p12 unreadable (${e.javaClass.simpleName}), moving it aside")
                // loaded stays false, so a new empty store is built below.
                moveBadKeystoreAside()
            }
        }

        if (loaded && store.containsAlias(keyAlias)) return

        // If the file loaded but lacks the alias, its other entries are kept and ours is added.
        if (!loaded) {
            store.load(null, storePassword)
        }

        val keyPair = generateRsaKeyPair()
        val certificate = createSelfSignedCertificate(keyPair)
        store.setKeyEntry(keyAlias, keyPair.private, storePassword, arrayOf(certificate))

        saveKeyStore(store)
    }

    private fun saveKeyStore(store: KeyStore) {
        // Write to a temp file, then move it over the real one. A crash
        // mid-write must not leave a half file that reads as "bad key file".
        val temp = File(storageDir, "keystore.p12.tmp")
        // Clears any leftover temp file from an interrupted write.
        temp.delete()
        temp.createNewFile()
        // Owner-only rights are set before the keystore is written, and the move keeps them.
        // Filesystems without a POSIX view throw UnsupportedOperationException, which is ignored.
        if(!osName.contains("win")){
            try {
                val permissions = setOf(PosixFilePermission.OWNER_READ, PosixFilePermission.OWNER_WRITE)
                Files.setPosixFilePermissions(temp.toPath(), permissions)
            } catch (e: UnsupportedOperationException) { }
        }

        FileOutputStream(temp).use { fos ->
            store.store(fos, storePassword)
        }
        // Tries an atomic replace first and falls back to a plain replace. Other IO errors
        // propagate.
        try {
            Files.move(
                temp.toPath(),
                keystoreFile.toPath(),
                StandardCopyOption.REPLACE_EXISTING,
                StandardCopyOption.ATOMIC_MOVE
            )
        } catch (e: AtomicMoveNotSupportedException) {
            Files.move(temp.toPath(), keystoreFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
    }

    private fun loadFileStore(): KeyStore? {
        // Returns null when there is no file. A wrong password or a corrupt file throws to the
        // caller.
        if (!keystoreFile.exists()) return null
        val store = KeyStore.getInstance("PKCS12")
        FileInputStream(keystoreFile).use { store.load(it, storePassword) }
        return store
    }

    private fun generateRsaKeyPair(): KeyPair {
        val generator = KeyPairGenerator.getInstance("RSA")
        generator.initialize(2048, SecureRandom())
        return generator.generateKeyPair()
    }

    private fun createSelfSignedCertificate(keyPair: KeyPair): Certificate {
        // The start date is moved back 86,400,000 ms, so the certificate still reads as valid when
        // a clock lags by up to a day. The end date is 3650 days ahead: 315,360,000 s × 1000L
        // gives 315,360,000,000 ms, a Long.
        val notBefore = Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000L)
        val notAfter = Date(System.currentTimeMillis() + 365 * 10 * 24 * 60 * 60 * 1000L)

        val owner = X500Name("CN=LightShare Desktop App")
        // Two certificates made in the same millisecond would get the same serial.
        val serial = BigInteger.valueOf(System.currentTimeMillis())

        val certBuilder = JcaX509v3CertificateBuilder(
            owner, serial, notBefore, notAfter, owner, keyPair.public
        )

        // Self-signed: issuer and subject are both owner, and the certificate is signed with the
        // pair's own private key.
        val signer = JcaContentSignerBuilder("SHA256WithRSAEncryption").setProvider("BC").build(keyPair.private)
        return JcaX509CertificateConverter().setProvider("BC").getCertificate(certBuilder.build(signer))
    }
}
