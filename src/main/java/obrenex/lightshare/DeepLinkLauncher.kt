/*
 * Stages the launch deep-link URI through FileStaging, guarded by the shared send-in-progress
 * flag.
 */
package obrenex.lightshare

import dev.nucleusframework.core.runtime.DeepLinkHandler
import kotlinx.coroutines.CoroutineScope
import obrenex.lightshare.integration.FileStaging

class DeepLinkLauncher : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Handle the launch deep link only once.
        if (getSendInProgress().compareAndSet(false, true)) {
            val uri = DeepLinkHandler.uri
            // With no URI the flag stays set anyway, so later calls also skip.
            if (uri != null) {
                FileStaging.stageFromUri(uri)
            }
        }
    }
}
