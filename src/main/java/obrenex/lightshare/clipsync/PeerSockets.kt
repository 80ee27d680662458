/*
 * Wraps a connected socket in a FramedLink session, and limits one receive by closing the session
 * if a timer fires first.
 */
package obrenex.lightshare.clipsync

import java.net.Socket
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The close hook ignores any exception from closing the socket, and the socket's local address
 * becomes the alternate address.
 */
fun createSession(socket: Socket): FramedLink {
    return FramedLink(
        AsyncInputStream(socket.getInputStream()),
        StreamSender(socket.getOutputStream()),
        { runCatching { socket.close() } },
        address = socket.inetAddress,
        altAddress = socket.localAddress
    )
}

// Closes the session after the timeout; a failure caused by that close yields null
suspend fun receiveWithTimeout(session: PeerLink, timeoutMs: Long): String? {
    return coroutineScope {
        val timedOut = AtomicBoolean(false)
        val watchdog = launch {
            delay(timeoutMs)
            timedOut.set(true)
            session.close()
        }
        try {
            session.receive()
        } catch (e: Exception) {
            if (timedOut.get()) null else throw e
        } finally {
            // Cancelling the timer once receive returns or throws stops it from closing a session
            // that is still in use.
            watchdog.cancel()
        }
    }
}
