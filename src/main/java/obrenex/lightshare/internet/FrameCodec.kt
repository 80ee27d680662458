package obrenex.lightshare.internet

import java.nio.ByteBuffer
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Frame codec for the tunnel.
 *
 * Each frame on the wire:
 * [u32 BE length][ciphertext], ciphertext = AES-GCM(key, nonce, plaintext*, tag),
 * nonce = 4 zero bytes + u64 BE counter; one counter is shared by encoding and decoding.
 * plaintext* = [u8 type][u16 BE stream][payload].
 * length = length(ciphertext), from 19 (empty payload: 16 tag + 3) to 65555
 * (max 64 KiB data payload 65536 + 1 type + 2 stream + 16 tag).
 */
class FrameCodec(private val key: ByteArray) {

    private var counter = 0L

    fun encodeFrame(type: Int, stream: Int, payload: ByteArray): ByteArray {
        require(payload.size <= MAX_PAYLOAD && stream in 0..0xFFFF) { "frame out of range" }
        val plaintext = ByteBuffer.allocate(3 + payload.size)
            .put(type.toByte())
            .putShort(stream.toShort())
            .put(payload)
            .array()
        val ciphertext = cipher(Cipher.ENCRYPT_MODE).doFinal(plaintext)
        val ulong = ciphertext.size.toLong()
        val bytesUInt = ByteBuffer.allocate(Int.SIZE_BYTES)
            .putInt(ulong.toInt() )
            .array()
        return bytesUInt + ciphertext
    }

    fun decodeFrame(bytes: ByteArray): Frame {
        require(bytes.size in 19..65555) { "tunnel frame length ${bytes.size}" }
        val plaintext = cipher(Cipher.DECRYPT_MODE).doFinal(bytes)
        val buf = ByteBuffer.wrap(plaintext)
        val type = buf.get().toInt() and 0xFF
        val stream = buf.short.toInt() and 0xFFFF
        val payload = ByteArray(buf.remaining()); buf.get(payload)
        return Frame(type, stream, payload)
    }

    private fun cipher(mode: Int): Cipher {
        val nonce = ByteBuffer.allocate(12).putInt(0).putLong(counter++).array()
        return Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
        }
    }

    companion object {
        const val MAX_PAYLOAD = 64 * 1024
        val FRAME_TYPES = setOf(0x08F3, 0x07B7, 0x07B4, 0x07B5)

        /** Reads the u32 BE length prefix of a frame. */
        fun readLength(b: ByteArray): Long =
            ByteBuffer.wrap(b, 0, 4).int.toLong() and 0xFFFFFFFFL
    }
}
