package obrenex.lightshare.ui.components

import java.awt.Desktop
import java.net.URI
import obrenex.lightshare.internetdemo.DemoMode

fun openInBrowser(url: String) {
    if (DemoMode.isActive()) {
        println("Internet demo: a browser page would open here")
        return
    }
    // Does nothing without desktop BROWSE support. A malformed url makes URI throw.
    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
        Desktop.getDesktop().browse(URI(url))
    }
}
