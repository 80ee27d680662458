/*
 * Derives a six-digit code from a fixed label, both instance IDs and a transcript hash, and splits
 * an HKDF output into two 32-byte keys.
 */
package obrenex.lightshare.clipsync

import java.security.MessageDigest
import java.util.Locale

import obrenex.lightshare.internet.KeyWrapper

object SasCrypto {
    // Six-digit short authentication code taken from the first four bytes of the hash
    @JvmStatic
    fun computeSasCode(
        localInstanceId: String,
        remoteInstanceId: String,
        transcriptHash: ByteArray
    ): String {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update("ls-clipsync-v1 sas".toByteArray(Charsets.UTF_8))
        // IDs are hashed in local-then-remote order, so swapping them gives a different code.
        digest.update(localInstanceId.toByteArray(Charsets.UTF_8))
        digest.update(remoteInstanceId.toByteArray(Charsets.UTF_8))
        digest.update(transcriptHash)
        val hashed = digest.digest()
        // The four bytes are read big-endian as an unsigned value from 0 to 4294967295, and
        // masking with 0xFF stops negative bytes from sign-extending.
        val raw = ((hashed[0].toLong() and 0xFFL) shl 24) or
            ((hashed[1].toLong() and 0xFFL) shl 16) or
            ((hashed[2].toLong() and 0xFFL) shl 8) or
            (hashed[3].toLong() and 0xFFL)
        // For example, bytes 00 0F 42 40 give 1000000, so the code is 000000, and %06d pads
        // shorter remainders with leading zeros.
        val code = raw % 1_000_000L
        return String.format(Locale.ROOT, "%06d", code)
    }

    // Splits 64 bytes of derived key material into two 32-byte keys
    @JvmStatic
    fun deriveSignalKeys(signalSecret: ByteArray, remoteInstanceId: String): Pair<ByteArray, ByteArray> {
        val salt = remoteInstanceId.toByteArray(Charsets.UTF_8)
        val info = "ls-clipsync-v1 signal".toByteArray(Charsets.UTF_8)
        // The remote instance ID is the salt, so a different remote ID yields different keys from
        // the same secret.
        val material = KeyWrapper.hkdfSha256(signalSecret, salt, info, 64)
        val send = material.copyOfRange(0, 32)
        val receive = material.copyOfRange(32, 64)
        return send to receive
    }
}
