/*
 * Records one speed-test receive and reports it once as a row. Listener callbacks may arrive on
 * different threads, so they fill concurrent or volatile fields with event times, the latest chunk
 * stats, the last peer message and log lines. The first failing peer state or matching test file
 * calls finish, which builds the row and passes it to SpeedTestRunner.
 */
package obrenex.lightshare.internet

import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import obrenex.lightshare.network.SettingsStore.AppPrefs
import obrenex.lightshare.utils.Logger

class SpeedTestReceiver(
    private val settings: ReportFormatter.TestName,
    private val startNanos: Long,
    private val totalBytes: Long,
    private val fileSize: Long,
    private val timeoutMillis: Long
) : TransferListener {
    /**
     * Only the first time seen for each event name is kept, so a repeated event never moves its
     * timestamp.
     */
    private val eventTimes = ConcurrentHashMap<String, Long>()
    private val logLines = Collections.synchronizedList(mutableListOf<String>())
    @Volatile private var stats: ChunkStats? = null
    @Volatile private var statusMessage: String? = null
    private val finished = AtomicBoolean()

    override fun onMessage(message: String) {
        logLines.add(message)
    }

    override fun onProgress(eventName: String, unused: Long, atNanos: Long) {
        eventTimes.putIfAbsent(eventName, atNanos)
    }

    override fun onState(info: ChunkStats) {
        stats = info
    }

    override fun onPeerChanged(state: String, message: String?) {
        message?.let { statusMessage = it }
        // Any state except "received" ends the run as a failure; a "received" run finishes in
        // onManifestReceived.
        if (state != "received") finish(ReportFormatter.normalizeFailure(state))
    }

    override fun onManifestReceived(manifest: Manifest, savedFiles: List<File>) {
        // A manifest with zero or several files, or zero or several saved files, is ignored.
        val entry = manifest.files.singleOrNull() ?: return
        val saved = savedFiles.singleOrNull() ?: return
        if (!AppPrefs.logsUnlocked) return
        val name = ReportFormatter.parseTestFileName(entry.path)
        if (name == settings && entry.size == settings.sizeBytes) {
            // A failed delete is logged only if the file still exists, and the run still finishes
            // as done.
            if (!runCatching { saved.delete() }.getOrDefault(false) && saved.exists()) {
                Logger.error("SpeedTest: a received test file could not be deleted")
            }
            finish("done")
        }
    }

    private fun finish(status: String) {
        // Only the first caller builds and logs a row, even if a failure state arrives after
        // "done".
        if (!finished.compareAndSet(false, true)) return
        val row = buildRow(status)
        SpeedTestRunner.logReceived(row, synchronized(logLines) { logLines.toList() })
    }

    private fun buildRow(status: String): ReceivedRow {
        val firstByte = eventMillis("first_byte_down")
        val lastByte = eventMillis("last_byte_down")
        val doneLocal = eventMillis("done_posted")
        val current = stats
        // Download speed stays null unless both byte events fired.
        val speedBytesMillis = if (firstByte != null && lastByte != null) {
            ReportFormatter.mbPerSecond(timeoutMillis, lastByte - firstByte)
        } else null
        return ReceivedRow(
            run = settings.run,
            step = settings.step,
            sizeMib = settings.sizeMib,
            result = status,
            path = statusMessage,
            chunkMib = totalBytes / (1024 * 1024),
            chunks = fileSize,
            gets = current?.inFlight ?: TransferPolicy.bufferSizeFor(totalBytes),
            acceptMs = eventMillis("accepted"),
            firstByteDownMs = firstByte,
            lastByteDownMs = lastByte,
            finalizedMs = eventMillis("files_finalized"),
            donePostedMs = doneLocal,
            downloadMbs = speedBytesMillis,
            e2eMbs = ReportFormatter.mbPerSecond(timeoutMillis, doneLocal),
            downloadAvgMs = current?.firstAvgMs,
            processAvgMs = current?.secondAvgMs
        )
    }

    /**
     * Truncates to whole milliseconds since startNanos, so 2,500,400,000 ns gives 2500.
     */
    private fun eventMillis(name: String): Long? {
        val nanos = eventTimes[name] ?: return null
        return (nanos - startNanos) / 1_000_000L
    }

}
