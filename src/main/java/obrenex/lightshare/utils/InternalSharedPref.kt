/*
 * Stores preference strings in java.util.prefs, encrypting each value with AES-GCM under a 32-byte
 * key kept in a file in the user's home directory. read and write go through encrypt and decrypt,
 * which get the key lazily from loadOrCreateKey and reuse it once cached. A prefix lets read tell
 * ciphertext from older plaintext entries, which it re-encrypts in place. Without a key or working
 * encryption, values fall back to plaintext rather than being lost.
 */
package obrenex.lightshare.utils

import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.PosixFilePermission
import java.security.SecureRandom
import java.util.Base64
import java.util.prefs.Preferences
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import obrenex.lightshare.network.BasePreference

object InternalSharedPref {
    private const val ENCRYPTED_PREFIX = "enc1:"
    private val prefs = Preferences.userNodeForPackage(InternalSharedPref::class.java)
    private val osName = System.getProperty("os.name").lowercase()
    private val configDir = File(System.getProperty("user.home") + File.separator + ".lightshare")
    private val keyFile = File(configDir, "prefs.key")
    private val lock = Any()
    /**
     * Volatile so the unlocked first check in loadOrCreateKey sees a key published by another
     * thread.
     */
    @Volatile
    private var cachedKey: SecretKeySpec? = null
    private val random = SecureRandom()

    fun <T> read(preference: BasePreference<T>): String? {
        val raw = prefs.get(preference.getKey().key, null) ?: return null
        // A decryption failure returns null, so a value encrypted under a lost or replaced key
        // reads as absent.
        if (raw.startsWith(ENCRYPTED_PREFIX)) return decrypt(raw)
        // Plaintext entries are upgraded to encrypted form on read, but the plaintext is still
        // returned; if encryption fails or the result exceeds MAX_VALUE_LENGTH the entry stays
        // plaintext.
        val encrypted = encrypt(raw)
        if (encrypted != null && encrypted.length <= Preferences.MAX_VALUE_LENGTH) {
            prefs.put(preference.getKey().key, encrypted)
        }
        return raw
    }

    fun <T> write(preference: BasePreference<T>, value: String?) {
        // Null deletes the key instead of storing anything.
        if (value == null) {
            prefs.remove(preference.getKey().key)
            return
        }
        val stored = encrypt(value)
        // Example: a 5-byte value becomes 12 IV + 5 + 16 tag = 33 bytes, which is 44 Base64 chars,
        // 49 with the prefix; an encoded form that is too long is stored as plaintext instead.
        if (stored != null && stored.length <= Preferences.MAX_VALUE_LENGTH) {
            try {
                prefs.put(preference.getKey().key, stored)
                return
            } catch (e: IllegalArgumentException) {
                LogStore.log(
                    'E',
                    "ERROR",
                    "GlobalSharedPref: encrypted value rejected by prefs, storing plaintext",
                    e
                )
            }
        }
        prefs.put(preference.getKey().key, value)
    }

    fun removeExcept(set: Set<String>) {
        if (set.isEmpty()) {
            prefs.clear()
            return
        }
        prefs.keys().filterNot { it in set }.forEach(prefs::remove)
    }

    private fun encrypt(plainText: String): String? = try {
        val key = loadOrCreateKey() ?: return null
        // A fresh random 12-byte IV per call, prepended to the ciphertext so decrypt can recover
        // it.
        val iv = ByteArray(12).also(random::nextBytes)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        val cipherText = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        "$ENCRYPTED_PREFIX${Base64.getEncoder().encodeToString(iv + cipherText)}"
    } catch (e: Exception) {
        LogStore.log(
            'D',
            "DEBUG",
            "GlobalSharedPref: value encryption failed: ${e.message}"
        )
        null
    }

    private fun decrypt(stored: String): String? {
        return try {
            val key = loadOrCreateKey() ?: return null
            val packed = Base64.getDecoder().decode(stored.removePrefix(ENCRYPTED_PREFIX))
            // Needs the IV plus some ciphertext; shorter data is rejected as corrupt.
            if (packed.size <= 12) return null
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, packed, 0, 12))
            String(cipher.doFinal(packed, 12, packed.size - 12), Charsets.UTF_8)
        } catch (e: Exception) {
            LogStore.log(
                'E',
                "ERROR",
                "GlobalSharedPref: value decryption failed: ${e.message}",
                e
            )
            null
        }
    }

    private fun loadOrCreateKey(): SecretKeySpec? {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // generating and writing a different key.
        cachedKey?.let { return it }
        synchronized(lock) {
            cachedKey?.let { return it }
            return try {
                if (!configDir.exists()) configDir.mkdirs()
                val bytes = when {
                    // Only a file of exactly 32 bytes is accepted as an AES-256 key; any other
                    // size is set aside and replaced.
                    keyFile.exists() && keyFile.length() == 32L -> keyFile.readBytes()
                        .also { restrictPermissions(keyFile) }

                    else -> {
                        if (keyFile.exists()) {
                            val quarantine = File(configDir, "prefs.key.bad-${System.currentTimeMillis()}")
                            LogStore.log(
                                'E',
                                "ERROR",
                                "GlobalSharedPref: prefs.key has unexpected size ${keyFile.length()}, " +
                                        "moving it aside to ${quarantine.name}",
                                null
                            )
                            keyFile.renameTo(quarantine)
                        }
                        // Writes the new key to a temporary owner-only file, then moves it into
                        // place atomically so no reader sees a partly written key.
                        ByteArray(32).also(random::nextBytes).also { key ->
                            val tmp = File(configDir, "prefs.key.tmp")
                            tmp.delete()
                            tmp.createNewFile()
                            restrictPermissions(tmp)
                            tmp.writeBytes(key)
                            Files.move(
                                tmp.toPath(),
                                keyFile.toPath(),
                                StandardCopyOption.ATOMIC_MOVE
                            )
                        }
                    }
                }
                SecretKeySpec(bytes, "AES").also { cachedKey = it }
            } catch (e: Exception) {
                LogStore.log(
                    'D',
                    "DEBUG",
                    "GlobalSharedPref: preference key unavailable: ${e.message}"
                )
                null
            }
        }
    }

    private fun restrictPermissions(file: File) {
        // POSIX permissions are skipped on Windows, and filesystems without POSIX support are
        // silently ignored.
        if (osName.contains("win")) return
        try {
            Files.setPosixFilePermissions(
                file.toPath(),
                setOf(PosixFilePermission.OWNER_READ, PosixFilePermission.OWNER_WRITE)
            )
        } catch (_: UnsupportedOperationException) {
        }
    }
}
