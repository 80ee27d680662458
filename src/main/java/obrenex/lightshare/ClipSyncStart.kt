/*
 * Stops the clip-sync controller from within a suspending coroutine-scope extension.
 */
package obrenex.lightshare

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.clipsync.ClipSyncController

private suspend fun CoroutineScope.clipSyncStart() {
    ClipSyncController.stop()
}
