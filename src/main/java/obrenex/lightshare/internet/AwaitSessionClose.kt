/*
 * Wraps a Tunnel so one suspending call closes it gracefully.
 */
package obrenex.lightshare.internet

internal class AwaitSessionClose(
    private val session: Tunnel,
) {
    suspend fun run() {
        session.closeGracefully()
    }
}
