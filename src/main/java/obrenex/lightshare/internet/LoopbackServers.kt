package obrenex.lightshare.internet

import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Loopback server sockets, one per value of [FrameCodec.FRAME_TYPES]. Each accepted
 * connection is relayed over its own newly opened tunnel stream.
 */
class LoopbackServers private constructor(
    private val servers: Map<Int, ServerSocket>,
    private val job: CompletableJob,
) : AutoCloseable {
    val localPorts: Map<Int, Int> = servers.mapValues { it.value.localPort }

    override fun close() {
        for (server in servers.values) runCatching { server.close() }
        // complete() cancels nothing still running. Closing the sockets is what makes accept fail
        // and ends each accept loop.
        job.complete()
    }

    /** Ends the loopback side of a send: the port mappings it set go, and the transfer state unless [sent]. */
    suspend fun close(sent: Boolean) = ConnectionTeardown(this, Ref.BooleanRef().also { it.element = sent }).teardown()

    companion object {
        /**
         * @throws IOException if a loopback server socket cannot be opened.
         */
        fun open(tunnel: Tunnel): LoopbackServers {
            val servers = mutableMapOf<Int, ServerSocket>()
            try {
                for (type in FrameCodec.FRAME_TYPES) {
                    // Port 0 picks a free ephemeral port. Binding to loopback accepts local
                    // clients only.
                    servers[type] = ServerSocket(
                        0, 16, InetAddress.getLoopbackAddress(),
                    )
                }
            } catch (error: IOException) {
                // Sockets opened before the failure are closed before rethrowing, so a partial
                // open leaves none bound.
                for (server in servers.values) runCatching { server.close() }
                throw error
            }
            // The child SupervisorJob keeps one failing connection from cancelling the others.
            // Cancelling the session scope still cancels all of them.
            val job = SupervisorJob(AuthSessionManager.scope.coroutineContext[Job])
            val scope = CoroutineScope(
                AuthSessionManager.scope.coroutineContext + job,
            )
            // The map key here is the frame type, and it is passed to openStream as the port.
            for ((port, server) in servers) {
                scope.launch {
                    while (true) {
                        val client = runCatching { server.accept() }.getOrNull() ?: return@launch
                        // Each connection runs in its own coroutine so the loop can go back to
                        // accepting.
                        launch { serveConnection(tunnel, port, client) }
                    }
                }
            }
            return LoopbackServers(servers, job)
        }

        /**
         * Opens a new tunnel stream for this connection, retrying up to eight times
         * with 500 ms pauses while the error reports NOT_LISTENING, then relays the
         * connection over it. The client is closed if no stream could be opened.
         */
        private suspend fun serveConnection(tunnel: Tunnel, port: Int, client: Socket) {
            var stream: TunnelStream? = null
            for (attempt in 1..8) {
                try {
                    stream = tunnel.openStream(port)
                    break
                } catch (error: ChannelException) {
                    if (error.listenState != ChannelException.ListenState.NOT_LISTENING
                        || attempt == 8
                    ) {
                        // Other errors, or the eighth attempt, give up at once without a pause.
                        break
                    }
                    delay(500)
                }
            }
            if (stream == null) {
                runCatching { client.close() }
                return
            }
            relay(client, stream)
        }
    }
}
