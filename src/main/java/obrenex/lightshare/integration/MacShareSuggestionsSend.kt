/*
 * Hands a share-suggestion target's files to the internet transfer once the target resolves,
 * polling for up to 30 seconds and logging instead of sending when it never does.
 */
package obrenex.lightshare.integration

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import obrenex.lightshare.integration.MacShareSuggestions.ShareTarget
import obrenex.lightshare.internet.AuthSessionManager
import obrenex.lightshare.internet.FeatureFlags
import obrenex.lightshare.internet.sendFilesFor
import obrenex.lightshare.internet.switchTransport
import obrenex.lightshare.utils.Logger

// Apart from MacShareSuggestions: the hand-over sends through the internet transfer code.
fun MacShareSuggestions.donateWhenReady(target: ShareTarget, items: List<File>) {
    CoroutineScope(Dispatchers.Main).launch {
        // withTimeoutOrNull yields null only on timeout, so ready is true once the loop ends with
        // the target found.
        val ready = withTimeoutOrNull(30_000) {
            while (resolveTarget(target) == null) {
                delay(250)
            }
        } != null
        // Resolved again because the loop keeps no result; a null here also skips the send.
        val identity = resolveTarget(target)
        if (ready && identity != null && items.isNotEmpty() && FeatureFlags.isEnabled()) {
            AuthSessionManager.switchTransport()
            AuthSessionManager.sendFilesFor(identity, items)
        } else {
            Logger.debug("ShareSuggestions: suggested target not ready (ready=$ready, known=${identity != null}); items left staged")
        }
    }
}
