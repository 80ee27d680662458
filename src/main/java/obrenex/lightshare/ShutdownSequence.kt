/*
 * Marks the app as closing, then stops notifications, clipboard sync (up to 2000 ms), auth and the
 * callback server in that order, then calls triggerExportRequest and exits. Errors from the first
 * three stops are swallowed.
 */
package obrenex.lightshare

import dev.nucleusframework.application.NucleusApplicationScope
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.clipsync.ClipSyncController
import obrenex.lightshare.integration.TransferNotifier

private suspend fun shutdownSequence(application: NucleusApplicationScope) {
    obrenex.lightshare.network.SettingsStore.SessionState.isAppClosing = true

    // Stop notifications
    try { TransferNotifier.shutdown() } catch (_: Exception) {}

    // Stop clipboard sync
    try { withTimeoutOrNull(2000) { ClipSyncController.stopAll() } } catch (_: Exception) {}

    // Stop auth service
    try {
        obrenex.lightshare.internet.AuthSessionManager.shutdownAndWait()
    } catch (_: Exception) {}

    // Stop callback server
    obrenex.lightshare.server.LoginServer.stopCallbackServer()

    // An exception from stopCallbackServer would skip these two calls.
    triggerExportRequest()
    application.exitApplication()
}
