/*
 * Checks one link's state through LinkShare and reports the outcome as a toast: a success toast
 * with the linkCheckSucceeded text when resolveLinkState returns true, and an error toast with
 * linkCheckFailed otherwise.
 */
package obrenex.lightshare.ui.internet

import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.linkCheckFailed
import lightshare.composeapp.generated.resources.linkCheckSucceeded
import com.dokar.sonner.ToastType
import com.dokar.sonner.ToasterState
import obrenex.lightshare.internet.LinkShare
import obrenex.lightshare.locale.resolveStringRes

class LinkCheckAction(
    private val linkId: String,
    private val snackbarHost: ToasterState,
) {
    suspend fun run() {
        // There is no try here, so an exception from resolveLinkState reaches the caller and no
        // toast is shown.
        if (LinkShare.resolveLinkState(linkId)) {
            snackbarHost.show(resolveStringRes(Res.string.linkCheckSucceeded), type = ToastType.Success)
        } else {
            snackbarHost.show(resolveStringRes(Res.string.linkCheckFailed), type = ToastType.Error)
        }
    }
}
