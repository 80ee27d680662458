/*
 * Repeatedly tries to connect to the loopback address with the session key, each attempt bounded
 * by 8 seconds. It returns true on success and false once the P2P connection reports Refused.
 */
package obrenex.lightshare.nearby

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import obrenex.lightshare.nearby.p2p.P2pConnection

internal class ConnectionPollLambda(
    private val session: BlePeer,
    private val connection: P2pConnection,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        while (true) {
            val ok =
                    NearbyManager.connectWithTimeout(
                            "127.0.0.1",
                            session.key,
                            8_000L
                    )
            if (ok) return true
            if (connection.state() == P2pConnection.State.Refused) return false
            // Waits half a second between attempts; without success or refusal the loop keeps
            // going.
            delay(500L)
        }
    }
}
