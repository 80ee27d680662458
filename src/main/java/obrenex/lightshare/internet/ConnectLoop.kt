/*
 * Accepts tunnel streams until acceptStream returns null, giving each stream its own ConnectJob.
 */
package obrenex.lightshare.internet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConnectLoop(private val source: Tunnel) {

    suspend fun CoroutineScope.loop() {
        while (true) {
            val stream = source.acceptStream() ?: return
            // Launched in the receiver scope, so accepting continues while jobs run.
            launch {
                ConnectJob(stream).connect()
            }
        }
    }
}
