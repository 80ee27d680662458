/*
 * Stops the login callback server, catching any exception from the stop call so the caller carries
 * on.
 */
package obrenex.lightshare.ui.onboarding

import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.server.LoginServer

internal class ServerShutdownCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { LoginServer.stopCallbackServer() }
    }
}
