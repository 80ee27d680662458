package obrenex.lightshare.internet

import java.io.File

/**
 * Callbacks from a transfer. Every method has an empty default, so
 * overriding is not required.
 */
interface TransferListener {
    /**
     * Callers may get any subset of these callbacks.
     */
    fun onMessage(message: String) {}

    fun onWarning(warning: String) {}

    fun onProgress(path: String, sent: Long, total: Long) {}

    fun onState(state: ChunkStats) {}

    fun onFileDone(path: String) {}

    /**
     * deviceId may be null while a userKey is always given.
     */
    fun onPeerChanged(userKey: String, deviceId: String?) {}

    fun onManifestReceived(manifest: Manifest, availableFiles: List<File>) {}
}
