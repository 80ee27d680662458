/*
 * Encrypts or decrypts one chunk with AES-GCM. The nonce is built from the chunk index and the
 * authenticated data from the transfer id and index. Call update for each slice, then doFinal
 * once.
 */
package obrenex.lightshare.internet

import org.bouncycastle.crypto.engines.AESEngine
import org.bouncycastle.crypto.modes.GCMBlockCipher
import org.bouncycastle.crypto.params.AEADParameters
import org.bouncycastle.crypto.params.KeyParameter

/** Stateful AES-GCM cipher for one chunk of a transfer, with a 128-bit tag. */
class StreamCipher(
    key: ByteArray,
    transferId: String,
    index: Long,
    encrypt: Boolean,
) {
    private val cipher =
        GCMBlockCipher.newInstance(AESEngine.newInstance()).apply {
        init(
            encrypt,
            AEADParameters(
                KeyParameter(key),
                128,
                KeyWrapper.buildNonce(index),
                KeyWrapper.buildContext(transferId, index),
            ),
        )
    }

    fun update(input: ByteArray, offset: Int, length: Int): ByteArray {
        val output = ByteArray(cipher.getUpdateOutputSize(length))
        // GCM may hold input back, since when decrypting the last 16 bytes could be the tag, so
        // fewer bytes than were reserved can come out and the array is trimmed.
        val written = cipher.processBytes(input, offset, length, output, 0)
        return if (written == output.size) output else output.copyOf(written)
    }

    fun doFinal(): ByteArray {
        val output = ByteArray(cipher.getOutputSize(0))
        // Encrypting appends the 16-byte tag; decrypting checks it and throws on a mismatch.
        val written = cipher.doFinal(output, 0)
        return if (written == output.size) output else output.copyOf(written)
    }
}
