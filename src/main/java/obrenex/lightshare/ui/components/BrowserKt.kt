package obrenex.lightshare.ui.components

import java.awt.Desktop
import java.net.URI
import obrenex.lightshare.internetdemo.DemoMode
import obrenex.lightshare.utils.LogStore

fun openInBrowser(url: String) {
    if (DemoMode.isActive()) {
        println("Internet demo: a browser page would open here")
        return
    }
    // Without desktop BROWSE support (Linux without GTK 3) xdg-open hands the page to the user's browser. A malformed url makes URI throw.
    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
        Desktop.getDesktop().browse(URI(url))
    } else {
        runCatching { ProcessBuilder("xdg-open", URI(url).toString()).start() }
            .onFailure { LogStore.append('W', "Browser", "No browser could open $url: $it") }
    }
}
