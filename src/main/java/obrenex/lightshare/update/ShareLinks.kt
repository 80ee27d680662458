package obrenex.lightshare.update

import obrenex.lightshare.integration.IntegrationState
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.OperatingSystem
import java.awt.Desktop
import java.net.URI

/**
 * Desktop's download and store links.
 */
object ShareLinks {
    const val DOWNLOAD_URL = "https://downloads.example/download"

    /** The download page URL. */
    fun getDownloadUrl(): String = DOWNLOAD_URL

    /**
     * Open a store link in the user's default app: through the shell's URL protocol handler on
     * Windows, otherwise through the desktop browser when the platform supports it.
     */
    fun openStoreUrl(url: String) {
        try {
            if (OperatingSystem.isWindows()) {
                ProcessBuilder("rundll32", "url.dll,FileProtocolHandler", url).start()
                IntegrationState.onChange()
            } else if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                // URI throws on a malformed URL; the catch below logs it.
                Desktop.getDesktop().browse(URI(url))
            }
        } catch (e: Exception) {
            Logger.warn("Couldn't open store url $url: ${e.message}")
        }
    }

    /**
     * Store builds always get the fixed store link; otherwise a non-blank storeUrl, else null.
     */
    fun resolveStoreUrl(isMicrosoftStore: Boolean, storeUrl: String?): String? = when {
        isMicrosoftStore -> "ms-windows-store://pdp/?productid=YOUR_STORE_PRODUCT_ID"
        !storeUrl.isNullOrBlank() -> storeUrl
        else -> null
    }
}
