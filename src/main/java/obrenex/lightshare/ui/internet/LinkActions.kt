package obrenex.lightshare.ui.internet

import com.dokar.sonner.ToastType
import com.dokar.sonner.ToasterState
import java.awt.Toolkit
import java.awt.datatransfer.StringSelection
import kotlinx.coroutines.coroutineScope
import lightshare.composeapp.generated.resources.Res
import lightshare.composeapp.generated.resources.linkCopied
import obrenex.lightshare.internet.DecryptLinkInfo
import obrenex.lightshare.internet.LinkShare
import obrenex.lightshare.internet.LinkState
import obrenex.lightshare.internet.MessageFormatter
import obrenex.lightshare.locale.resolveStringRes

/** Puts the link's share URL, built from the secret this device keeps, on the clipboard. */
suspend fun ToasterState.copyLink(linkId: String) {
    val url = coroutineScope { DecryptLinkInfo(linkId)(this) }
    if (url == null) {
        show(MessageFormatter.unknownText(), type = ToastType.Error)
        return
    }
    Toolkit.getDefaultToolkit().systemClipboard.setContents(StringSelection(url), null)
    show(resolveStringRes(Res.string.linkCopied), type = ToastType.Success)
}

/** Removes the link; a failure shows as a toast. */
suspend fun ToasterState.deleteLink(link: LinkState) = runApiCall(this) { LinkShare.removeLink(link.linkId) }
