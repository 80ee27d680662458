/*
 * Suspend action that stops ClipSyncController; ShutdownTask runs it under a two-second timeout.
 */
package obrenex.lightshare

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.clipsync.ClipSyncController

class SuspendStepRunner : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ClipSyncController.stop()
    }
}
