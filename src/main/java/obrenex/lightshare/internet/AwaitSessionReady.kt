/*
 * Running this closes the tunnel gracefully, suspending until the close returns.
 */
package obrenex.lightshare.internet

internal class AwaitSessionReady(
    private val session: Tunnel,
) {
    suspend fun run() {
        session.closeGracefully()
    }
}
