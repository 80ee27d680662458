package obrenex.lightshare.ui.components

import java.awt.Desktop
import java.net.URI
import obrenex.lightshare.clipboard.ReceivedClipboard
import obrenex.lightshare.internetdemo.DemoMode

fun openInBrowser(url: String) {
    if (DemoMode.isActive()) {
        println("Internet demo: a browser page would open here")
        return
    }
    // Without desktop BROWSE support (Linux without GTK 3) the OS command hands the page to the user's browser, as
    // for a received link. A malformed url makes URI throw.
    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
        Desktop.getDesktop().browse(URI(url))
    } else {
        ReceivedClipboard.openUrl(url)
    }
}
