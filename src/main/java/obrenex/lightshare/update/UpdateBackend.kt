/*
 * What the update flow needs from an updater: an allow gate, a progress-reporting download
 * returning the file or null, install-and-restart, and post-update reporting.
 */
package obrenex.lightshare.update

import java.io.File

interface UpdateBackend {
    val isUpdateAllowed: Boolean

    suspend fun downloadUpdate(
        fileName: String,
        fileUrl: String,
        fileSize: Long,
        sha512: String,
        version: String,
        onProgress: (percent: Double) -> Unit,
    ): File?

    fun installAndRestart(file: File)

    fun wasJustUpdated(): Boolean

    fun consumeUpdateEvent(): Pair<String, String>?
}
