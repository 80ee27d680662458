/*
 * Keeps one persistent self-signed TLS identity in a PKCS12 file under a storage directory, by
 * default ".lightshare" in the user's home. The keystore is loaded or generated on first access
 * under a lock and then cached. certificate, privateKey, fingerprint, sslContext and sign all read
 * through it, so whichever is touched first does the disk work. A missing, unreadable or
 * incomplete file is replaced by a fresh P-256 key pair with a self-signed certificate.
 */
package obrenex.lightshare.utils

import java.io.File
import java.math.BigInteger
import java.nio.file.Files
import java.nio.file.attribute.PosixFilePermission
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.Signature
import java.security.cert.X509Certificate
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import java.util.Date

import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

import org.bouncycastle.asn1.x509.KeyPurposeId
import org.bouncycastle.asn1.x509.KeyUsage
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.jce.provider.BouncyCastleProvider

class TlsIdentity private constructor(storageDirectory: String) {
    constructor() : this(System.getProperty("user.home") + File.separator + ".lightshare")

    private val osName        = System.getProperty("os.name").lowercase()
    private val storageDir    = File(storageDirectory)
    private val identityFile  = File(storageDir, "tls_identity.p12")
    private val lock          = Any() // lock that locks any changes to the keystore, this is done for thread safety
    /**
     * Both caches are written inside the lock but read outside it; volatile makes a finished
     * object visible to those unlocked reads.
     */
    @Volatile private var cachedKeyStore:   KeyStore?   = null
    @Volatile private var cachedSslContext: SSLContext? = null

    companion object Helper{
        /**
         * A new array is built on every read, so a caller that wipes its copy does not affect
         * others; the same password guards both the file and the key entry.
         */
        val PASSWORD: CharArray
            get() = "lightshare_tls_internal_protect".toCharArray()

        /**
         * SHA-256 gives 32 bytes, which unpadded Base64 renders as 43 URL-safe characters.
         */
        fun fingerprint(key: PublicKey): String { // used for generating the key fingerprint
            val sha256 = MessageDigest.getInstance("SHA-256").digest(key.encoded)
            return Base64.getUrlEncoder().withoutPadding().encodeToString(sha256)
        }

        fun fingerprint(certificate: X509Certificate): String {
            return fingerprint(certificate.publicKey)
        }

    }
    /**
     * Computed once per instance, and the first read forces the keystore to load.
     */
    val fingerprint: String by lazy { Helper.fingerprint(certificate) }

    init{
        // The "BC" provider must be registered before certificate generation, which asks for it by
        // name.
        if (Security.getProvider("BC") == null) Security.addProvider(BouncyCastleProvider())
        if (!storageDir.exists()) storageDir.mkdirs()
    }

    val keyStore: KeyStore
        get() = cachedKeyStore ?: synchronized(lock) {
            cachedKeyStore ?: loadOrCreateKeyStore().also { cachedKeyStore = it }
        }

    val certificate: X509Certificate
        get() = keyStore.getCertificate("lightshare-tls")!! as X509Certificate

    val privateKey: PrivateKey
        get() = keyStore.getKey("lightshare-tls", Helper.PASSWORD)!! as PrivateKey

    val sslContext: SSLContext
        get() = cachedSslContext ?: synchronized(lock) {
            cachedSslContext ?: run{
                val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                keyManagerFactory.init(keyStore, Helper.PASSWORD)
                val context   = SSLContext.getInstance("TLS")
                // The key managers present this identity, and null trust managers leave peer
                // checks to the platform default.
                context.init(keyManagerFactory.keyManagers, null, SecureRandom())
                context
            }.also { cachedSslContext = it }
        }

    /**
     * Produces an ECDSA signature over the SHA-256 of data, which can be checked with the
     * certificate's public key.
     */
    fun sign(data: ByteArray): ByteArray{
        return Signature.getInstance("SHA256withECDSA").apply {
            initSign(privateKey)
            update(data)
        }.sign()
    }

    private fun loadOrCreateKeyStore(): KeyStore{
        val keyStore = KeyStore.getInstance("PKCS12")

        if (identityFile.exists()){
            try {
                identityFile.inputStream().use { keyStore.load(it, Helper.PASSWORD) }
                // A file that loads but lacks the alias falls through to regeneration.
                if (keyStore.containsAlias("lightshare-tls")) return keyStore
            } catch (e: Exception) {
                // Any load failure, such as a corrupt file or a wrong password, ends in a new
                // identity that overwrites the file, so the fingerprint changes.
                LogStore.write('D', "DEBUG", "TLS identity file unloadable, regenerating: ${e.message}")
            }
        }
        // Loading null initializes an empty store; setKeyEntry fails on an uninitialized one.
        keyStore.load(null, Helper.PASSWORD)

        val keyPair = KeyPairGenerator.getInstance("EC").apply {
            initialize(ECGenParameterSpec("secp256r1"), SecureRandom())
        }.generateKeyPair()

        // Validity starts 86,400,000 ms (one day) back and ends 315,360,000,000 ms (3,650 days)
        // ahead.
        val validFrom  = Date(System.currentTimeMillis() - 86_400_000L)
        val validUntil = Date(System.currentTimeMillis() + 315_360_000_000L)

        // The first 8 characters of the key fingerprint go into the subject common name.
        val fingerprint32 = Helper.fingerprint(keyPair.public).take(8)

        val subject        = org.bouncycastle.asn1.x500.X500Name("CN=LightShare-$fingerprint32")
        // A random non-negative serial below 2^64.
        val serialNumber = BigInteger(64, SecureRandom())

        // self-signed certificate: issuer and subject are the same name
        val certificate: X509Certificate = org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder(
            subject,
            serialNumber,
            validFrom,
            validUntil,
            subject,
            keyPair.public
        ).apply {
            // Marks an end-entity certificate, not a CA, whose key may only make digital
            // signatures.
            addExtension(Extension.basicConstraints, true, org.bouncycastle.asn1.x509.BasicConstraints(false))
            addExtension(Extension.keyUsage, true, KeyUsage(KeyUsage.digitalSignature))
            // Allowing both serverAuth and clientAuth lets one certificate serve either side of a
            // TLS connection.
            addExtension(
                Extension.extendedKeyUsage,
                false,
                org.bouncycastle.asn1.x509.ExtendedKeyUsage(arrayOf(KeyPurposeId.id_kp_serverAuth, KeyPurposeId.id_kp_clientAuth))
            )
        }.let { builder ->
            val contentSigner = org.bouncycastle.operator.jcajce.JcaContentSignerBuilder("SHA256withECDSA").setProvider("BC").build(keyPair.private)
            org.bouncycastle.cert.jcajce.JcaX509CertificateConverter().setProvider("BC").getCertificate(builder.build(contentSigner))
        }

        keyStore.setKeyEntry("lightshare-tls", keyPair.private, Helper.PASSWORD, arrayOf(certificate))
        identityFile.outputStream().use{ keyStore.store(it, Helper.PASSWORD) }

        // Restricts the file to owner read/write unless os.name contains "win". File systems
        // without POSIX attributes are ignored, while other I/O errors propagate.
        if (!osName.contains("win")){
            try{
                Files.setPosixFilePermissions(
                    identityFile.toPath(),
                    setOf(
                        PosixFilePermission.OWNER_READ,
                        PosixFilePermission.OWNER_WRITE
                    )
                )
            } catch (_: UnsupportedOperationException) { }
        }

        LogStore.write('D', "DEBUG", "Generated new TLS identity, fingerprint: ${Helper.fingerprint(certificate)}")
        return keyStore
    }
}
