// Stand-in for the Nucleus library (dev.nucleusframework.updater), written from this app's callers:
// downloads with java.net.http and checks the sha512; installing is not done here.
package dev.nucleusframework.updater

import dev.nucleusframework.updater.provider.UpdateProvider
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.nio.file.Files
import java.security.MessageDigest
import java.util.Base64
import java.util.HexFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdaterConfig {
    lateinit var provider: UpdateProvider
    var currentVersion: String = ""
}

class UpdateFile(val name: String, val url: String, val size: Long, val blockMapSize: Long?, val sha512: String)

class UpdateInfo(val version: String, val releaseDate: String, val files: List<UpdateFile>, val file: UpdateFile)

/** percent runs 0..100; the last item carries the downloaded file. */
class DownloadProgress(val percent: Double, val file: File? = null)

class UpdateEvent(val previousVersion: String, val newVersion: String)

class NucleusUpdater(configure: (UpdaterConfig) -> Unit) {
    private val config = UpdaterConfig().also(configure)
    private val client = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).build()

    fun downloadUpdate(info: UpdateInfo): Flow<DownloadProgress> = flow {
        val update = info.file
        val url = config.provider.getDownloadUrl(update.url, info.version)
        val response = client.send(HttpRequest.newBuilder(URI(url)).build(), HttpResponse.BodyHandlers.ofInputStream())
        if (response.statusCode() !in 200..299) throw IOException("Update download failed: HTTP ${response.statusCode()}")
        val total = if (update.size > 0) update.size else response.headers().firstValueAsLong("Content-Length").orElse(-1)
        val target = Files.createTempDirectory("nucleus-update").resolve(update.name).toFile()
        val digest = MessageDigest.getInstance("SHA-512")
        var done = 0L
        var lastPercent = -1
        response.body().use { input ->
            target.outputStream().use { output ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    digest.update(buffer, 0, read)
                    done += read
                    // The percent is an integer and is emitted only when it changes. With a total
                    // of 1,000,000, a first read of 65,536 bytes gives 6. With no known size it
                    // stays 0, so a single 0 item comes before the final 100.
                    val percent = if (total > 0) (done * 100 / total).toInt() else 0
                    if (percent != lastPercent) {
                        lastPercent = percent
                        emit(DownloadProgress(percent.toDouble()))
                    }
                }
            }
        }
        // The checksum may be given in base64 (as electron-builder writes it) or in hex.
        val hash = digest.digest()
        val expected = update.sha512.trim()
        if (expected != Base64.getEncoder().encodeToString(hash) && !expected.equals(HexFormat.of().formatHex(hash), ignoreCase = true)) {
            target.delete()
            throw IOException("sha512 mismatch for ${update.name}")
        }
        emit(DownloadProgress(100.0, target))
    }.flowOn(Dispatchers.IO)

    /** Installing an update is not done by this stand-in. */
    fun installAndRestart(file: File) {
        System.err.println("Nucleus stand-in: install of ${file.name} is not supported here")
    }

    /**
     * Fixed to false and null in this stub, so callers never see a just-updated event.
     */
    fun wasJustUpdated(): Boolean = false

    fun consumeUpdateEvent(): UpdateEvent? = null
}
