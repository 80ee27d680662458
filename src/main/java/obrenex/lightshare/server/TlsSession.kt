package obrenex.lightshare.server

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.jvm.javaio.copyTo
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import io.ktor.utils.io.reader
import javax.net.ssl.SSLSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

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

    fun close() {
        // Cancels only the write copy; the reader and the socket are not closed here.
        session.job.cancel()
    }
}
