package obrenex.lightshare.internet

import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Downloads the presigned URL into [stream], starting from an empty buffer each time, and refuses
 * a body larger than the manifest size the offer gives.
 */
internal class ChunkWriteLambda(
    private val stream: ByteArrayOutputStream,
    private val url: PresignedUrl?,
    private val receiver: TransferSession,
) {
    suspend operator fun invoke(): Int {
        // Emptied first so a retried download never appends to a previous partial body.
        stream.reset()
        return InternetApi.streamDownload(url!!.url, ProtocolRefNested(receiver.networkTimer)) { bytes: ByteArray, offset: Int, length: Int ->
            if (stream.size() + length <= receiver.offer.manifestBytes) {
                stream.write(bytes, offset, length)
            } else {
                throw IOException("too long")
            }
        }
    }
}
