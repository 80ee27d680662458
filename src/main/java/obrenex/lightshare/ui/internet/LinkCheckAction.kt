package obrenex.lightshare.ui.internet

import app.resources.strings.ComposeResources
import app.resources.strings.linkCheckFailed
import app.resources.strings.linkCheckSucceeded
import com.a.a.m
import com.a.a.r
import obrenex.lightshare.internet.LinkShare
import obrenex.lightshare.locale.resolveStringRes

class LinkCheckAction(
    private val linkId: String,
    private val snackbarHost: r,
) {
    suspend fun run() {
        // Shows one of two snackbar messages depending on whether the link resolves; the second
        // argument is always null.
        if (LinkShare.resolveLinkState(linkId)) {
            snackbarHost.a(resolveStringRes(ComposeResources.Strings.linkCheckSucceeded), null, m.b)
        } else {
            snackbarHost.a(resolveStringRes(ComposeResources.Strings.linkCheckFailed), null, m.e)
        }
    }
}
