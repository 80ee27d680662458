/*
 * Adapts the Nucleus updater to the app's UpdateBackend interface. One updater per instance is
 * configured with a provider that supplies an empty metadata URL and uses any file name as its own
 * download URL, plus the version from AppVersion; downloadUpdate wraps the caller's release facts
 * and streams progress back.
 */
package obrenex.lightshare.update

import dev.nucleusframework.core.runtime.ExecutableRuntime
import dev.nucleusframework.core.runtime.Platform
import dev.nucleusframework.updater.NucleusUpdater
import dev.nucleusframework.updater.UpdateFile
import dev.nucleusframework.updater.UpdateInfo
import dev.nucleusframework.updater.UpdaterConfig
import dev.nucleusframework.updater.provider.UpdateProvider
import java.io.File

class NucleusUpdateBackend : UpdateBackend {

    private val updater = NucleusUpdater { configure(it) }

    /**
     * Updates are refused while the app runs under the development runtime.
     */
    override val isUpdateAllowed: Boolean
        get() = !ExecutableRuntime.isDev

    override suspend fun downloadUpdate(
        fileName: String,
        fileUrl: String,
        fileSize: Long,
        sha512: String,
        version: String,
        onProgress: (percent: Double) -> Unit,
    ): File? {
        val file = UpdateFile(fileName, fileUrl, fileSize, null, sha512)
        val info = UpdateInfo(version, "", listOf(file), file)
        var downloadedFile: File? = null
        // The last non-null file reported is kept; if the flow completes without reporting one,
        // null is returned.
        updater.downloadUpdate(info).collect { progress ->
            onProgress(progress.percent)
            progress.file?.let { downloadedFile = it }
        }
        return downloadedFile
    }

    override fun installAndRestart(file: File) {
        updater.installAndRestart(file)
    }

    override fun wasJustUpdated(): Boolean = updater.wasJustUpdated()

    /**
     * Gives the previous and new version as a pair, or null when the updater has no pending event.
     */
    override fun consumeUpdateEvent(): Pair<String, String>? {
        val event = updater.consumeUpdateEvent() ?: return null
        return event.previousVersion to event.newVersion
    }

    private fun configure(config: UpdaterConfig) {
        config.provider = UpdateUrlProvider
        config.currentVersion = AppVersion.currentVersion
    }

    // Hands back the given file name as the download URL and has no metadata URL
    private object UpdateUrlProvider : UpdateProvider {
        override fun getUpdateMetadataUrl(channel: String, platform: Platform): String = ""

        override fun getDownloadUrl(fileName: String, version: String): String = fileName
    }

}
