/*
 * Each wake signal from the owner starts a three-second liveness wait; a failed wait kills the
 * tunnel and ends the loop.
 */
package obrenex.lightshare.internet

internal class ChannelPollLoop(
    private val owner: SendTransferSession,
    private val session: Tunnel,
) {
    suspend fun run() {
        while (true) {
            owner.wakeSignal.receive()
            if (!session.awaitAlive(3_000L)) {
                session.kill()
                return
            }
        }
    }
}
