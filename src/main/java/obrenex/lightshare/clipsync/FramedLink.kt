package obrenex.lightshare.clipsync

import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** A [PeerLink] carrying one UTF-8 JSON message per line over a byte stream. */
class FramedLink(
    private val source: ByteSource,
    private val sink: ByteSink,
    private val onClose: () -> Unit,
    override val address: InetAddress?,
    private val altAddress: InetAddress?,
) : PeerLink {
    @Volatile private var closed = false
    private val sendLock = Mutex()
    private val buffer = ByteArray(64 * 1024)
    private var start = 0
    private var end = 0

    override val isConnected: Boolean get() = !closed
    override val alternateAddress: InetAddress? get() = altAddress

    override suspend fun send(payload: String) {
        val bytes = (payload + "\n").toByteArray(Charsets.UTF_8)
        // Senders run in several coroutines; whole lines must not interleave.
        sendLock.withLock { sink.write(bytes) }
    }

    /** The next line, or null at the end of the stream. */
    override suspend fun receive(): String? {
        val line = ByteArrayOutputStream()
        while (true) {
            if (start == end) {
                val n = source.read(buffer, 0, buffer.size)
                if (n < 0) return null
                start = 0
                end = n
            }
            var nl = start
            while (nl < end && buffer[nl] != NEWLINE) nl++
            if (nl < end) {
                line.write(buffer, start, nl - start)
                start = nl + 1
                return decodeUtf8(line.toByteArray())
            }
            line.write(buffer, start, end - start)
            start = end
            if (line.size() > MAX_LINE) throw ClipSyncException("line too long")
        }
    }

    /** Timeouts are applied with receiveWithTimeout instead. */
    override fun setTimeout(timeoutMs: Int) = Unit

    override fun close() {
        closed = true
        onClose()
    }

    companion object {
        private const val MAX_LINE = 1024 * 1024
        private const val NEWLINE = '\n'.code.toByte()

        /** Strict UTF-8: malformed input throws instead of being replaced. */
        fun decodeUtf8(bytes: ByteArray): String = Charsets.UTF_8.newDecoder()
            .onMalformedInput(CodingErrorAction.REPORT)
            .onUnmappableCharacter(CodingErrorAction.REPORT)
            .decode(ByteBuffer.wrap(bytes)).toString()
    }
}
