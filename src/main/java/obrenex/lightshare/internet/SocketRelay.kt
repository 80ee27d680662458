/*
 * Opens TCP sockets with a four-second connect timeout and copies bytes both ways between a socket
 * and a TunnelStream. relay runs one coroutine per direction and both share a failed flag. After
 * both finish, a clean run waits fifteen seconds, then the socket is closed.
 */
package obrenex.lightshare.internet

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Yields null instead of throwing when connecting fails or times out.
 */
suspend fun connect(address: InetSocketAddress): Socket? = withContext(Dispatchers.IO) {
    val socket = Socket()
    try {
        socket.connect(address, 4000)
        socket
    } catch (_: IOException) {
        runCatching { socket.close() }
        null
    }
}

suspend fun relay(
    socket: Socket,
    stream: TunnelStream
) = coroutineScope {
    runCatching { socket.tcpNoDelay = true }
    val input = socket.getInputStream()
    val output = socket.getOutputStream()
    var failed = false

    val socketToTunnel = launch {
        val buffer = ByteArray(64 * 1024)
        try {
            while (true) {
                // The blocking read runs on the IO dispatcher; a negative count means the peer
                // closed its side.
                val read = withContext(Dispatchers.IO) { input.read(buffer) }
                if (read < 0) break
                stream.send(buffer, 0, read)
            }
            stream.sendFinish()
        } catch (exception: CancellationException) {
            throw exception
        } catch (_: Exception) {
            failed = true
            stream.abort()
        }
    }

    val tunnelToSocket = launch {
        try {
            while (true) {
                // A null ends this direction; half-closing output lets the peer see end of stream.
                val data = stream.receive() ?: break
                withContext(Dispatchers.IO) { output.write(data) }
            }
            withContext(Dispatchers.IO) { runCatching { socket.shutdownOutput() } }
        } catch (exception: CancellationException) {
            throw exception
        } catch (_: Exception) {
            failed = true
            runCatching { socket.close() }
        }
    }

    try {
        socketToTunnel.join()
        tunnelToSocket.join()
        // Both directions ended cleanly: linger before the socket is closed.
        if (!failed) {
            delay(15_000)
        }
    } finally {
        runCatching { socket.close() }
    }
}
