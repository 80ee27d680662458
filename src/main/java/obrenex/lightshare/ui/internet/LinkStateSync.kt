/*
 * Removes the link named by linkState.linkId through LinkShare inside runWithNotice, which is
 * given the toaster, then calls dismissMenu on the busy flag.
 */
package obrenex.lightshare.ui.internet

import androidx.compose.runtime.MutableState
import com.dokar.sonner.ToasterState
import obrenex.lightshare.internet.LinkShare
import obrenex.lightshare.internet.LinkState

class LinkStateSync(
    private val snackbarHost: ToasterState,
    private val linkState: LinkState,
    private val busyState: MutableState<Boolean>,
) {
    suspend fun run() {
        runWithNotice(snackbarHost) { LinkShare.removeLink(linkState.linkId) }
        // This runs only after runWithNotice returns; if it throws, dismissMenu is skipped.
        busyState.dismissMenu()
    }
}
