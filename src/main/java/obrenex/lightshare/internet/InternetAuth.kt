package obrenex.lightshare.internet

import obrenex.lightshare.AppState
import obrenex.lightshare.network.SettingsStore

/** What the internet status row and send estimate offer: reconnecting and an upload-time guess. */
object InternetAuth {
    /** A signed-in device whose hub is down may reconnect by hand. */
    fun canReconnect(status: ConnectionState): Boolean =
        SettingsStore.loginToken != null && (status == ConnectionState.Offline || status == ConnectionState.Backoff)

    fun reconnect() {
        if (AuthSessionManager.isEnabled()) AuthSessionManager.checkAndReconnect() else AuthSessionManager.launchInitialSync()
    }

    /** Seconds to upload [totalBytes] at the last measured upload speed; null when nothing is known. */
    fun estimateUploadSeconds(totalBytes: Long): Long? {
        val bytesPerSecond = SettingsStore.internetUploadBytesPerSecond?.takeIf { it > 0 } ?: return null
        if (totalBytes <= 0) return null
        return (totalBytes + bytesPerSecond - 1) / bytesPerSecond
    }

    fun dismissReceiverPays() {
        AppState.Session.receiverPays.value = null
    }
}
