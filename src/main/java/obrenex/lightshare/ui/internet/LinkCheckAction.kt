package obrenex.lightshare.ui.internet

import app.resources.strings.ComposeResources
import app.resources.strings.linkCheckFailed
import app.resources.strings.linkCheckSucceeded
import com.dokar.sonner.ToastType
import com.dokar.sonner.ToasterState
import obrenex.lightshare.internet.LinkShare
import obrenex.lightshare.locale.resolveStringRes

class LinkCheckAction(
    private val linkId: String,
    private val snackbarHost: ToasterState,
) {
    suspend fun run() {
        // Shows one of two snackbar messages depending on whether the link resolves; the second
        // argument is always null.
        if (LinkShare.resolveLinkState(linkId)) {
            snackbarHost.show(resolveStringRes(ComposeResources.Strings.linkCheckSucceeded), type = ToastType.Success)
        } else {
            snackbarHost.show(resolveStringRes(ComposeResources.Strings.linkCheckFailed), type = ToastType.Error)
        }
    }
}
