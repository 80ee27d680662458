package obrenex.lightshare.server

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.jvm.javaio.copyTo
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import io.ktor.utils.io.reader
import javax.net.ssl.SSLSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The copy coroutine belongs to the given scope, so cancelling that scope also stops writes.
 */
internal class TlsSession(socket: SSLSocket, scope: CoroutineScope) {
    val reader: ByteReadChannel = socket.inputStream.toByteReadChannel(Dispatchers.IO)

    // Everything written to [writer] is copied to the socket's output stream
    private val session = scope.reader(Dispatchers.IO) {
        channel.copyTo(socket.outputStream)
    }
    val writer: ByteWriteChannel = session.channel

    suspend fun close() {
        // What was written already (a last answer such as Ready or AuthFailed) still goes out, for
        // five seconds at most; then the write copy is cancelled. The reader and the socket are not closed here.
        try {
            withTimeoutOrNull(5_000) {
                writer.flushAndClose()
                session.job.join()
            }
        } finally {
            session.job.cancel()
        }
    }
}
