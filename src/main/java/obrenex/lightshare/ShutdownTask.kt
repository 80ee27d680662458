package obrenex.lightshare

import dev.nucleusframework.application.NucleusApplicationScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.integration.TransferNotifier
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.network.SettingsStore
import obrenex.lightshare.server.LoginServer

class ShutdownTask(private val application: NucleusApplicationScope) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Set before any step so code that checks this flag sees the app as closing.
        SettingsStore.SessionState.isAppClosing = true
        // Each shutdown step is best effort so the application always exits.
        try {
            TransferNotifier.shutdown()
        } catch (e: Exception) {
        }
        try {
            // The clip sync stop gets at most 2000 ms; a timeout yields null and shutdown moves
            // on.
            withTimeoutOrNull(2000L, SuspendStepRunner())
        } catch (e: Exception) {
        }
        try {
            AuthSessionManager.shutdownAndWait()
        } catch (e: Exception) {
        }
        LoginServer.stopCallbackServer()
        triggerExportRequest()
        application.exitApplication()
    }
}

/**
 * Asks the log store for its export: its single worker answers only after every line queued before
 * is written and flushed, so the shutdown's own lines reach the disk before the exit.
 */
fun triggerExportRequest() {
    obrenex.lightshare.utils.LogStore.readLogs()
}
