/*
 * Syncs the current clipboard through ClipSyncController when enabled; false does nothing.
 */
package obrenex.lightshare

import obrenex.lightshare.clipsync.ClipSyncController

private fun clipSyncToggleTask(enabled: Boolean) {
    if (enabled) {
        ClipSyncController.syncCurrent()
    }
}
