/*
 * Wraps the tunnel's graceful close as a suspend block with a CoroutineScope receiver, which goes
 * unused.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope

private class ArchiveLambda(private val tunnel: Tunnel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        tunnel.closeGracefully()
    }
}
