/*
 * Records named timing marks and per-chunk transfer averages for one transfer role, writes each as
 * a log line and forwards events to an optional TransferListener. Marks are milliseconds since
 * construction and are kept in insertion order, so each line can show the gap since the previous
 * mark; logSummary prints them all. addSample adds up chunk durations under a lock, and
 * reportTransfer turns the totals into averages. Every listener call is wrapped so that an
 * exception from the listener is swallowed and never stops timing or logging.
 */
package obrenex.lightshare.internet

import java.io.File
import obrenex.lightshare.utils.Logger

class NetworkTimer private constructor(
    private val role: String,
    private val startNs: Long,
    private val sink: (String) -> Unit
) {
    constructor(role: String) : this(role, System.nanoTime(), sink = { DEFAULT_SINK(it) })

    @Volatile private var tag: String = "-"
    private val marks = LinkedHashMap<String, Long>()

    @Volatile var listener: TransferListener? = null
    fun logLine(line: String?) {
        if (line != null) {
            // The tag shown in later lines is the token prefix or, failing that, the text before
            // the first dot, cut to 6 characters.
            tag = (TokenParts.prefix(line) ?: line.substringBefore('.')).take(6)
            listener?.let { try { it.onWarning(line) } catch (e: Exception) { } }
        }
    }

    /**
     * Records each name once and returns false on a repeat. With an earlier mark at 120 ms, a new
     * one at 450 ms logs "450 ms (+330)".
     */
    private fun mark(name: String, nowNs: Long, wallMs: Long): Boolean {
        val elapsed = (nowNs - startNs) / 1_000_000
        val prev: Long?
        synchronized(marks) {
            if (marks.containsKey(name)) return false
            // LinkedHashMap keeps insertion order, so the last value is the most recent mark.
            prev = marks.values.lastOrNull()
            marks[name] = elapsed
        }
        val delta = if (prev != null) " (+${elapsed - prev})" else ""
        emit("Internet timing [$role $tag] $name $elapsed ms$delta at $wallMs")
        listener?.let { try { it.onProgress(name, elapsed, nowNs) } catch (e: Exception) { } }
        return true
    }

    fun logSummary(line: String, p: String?) {
        emit("Internet timing [$role $tag] $line: ${formatMarks()}")
        listener?.let { try { it.onPeerChanged(line, p) } catch (e: Exception) { } }
    }

    fun sendLine(line: String) {
        listener?.let { try { it.onPeerChanged(line, null) } catch (e: Exception) { } }
    }

    fun reportManifest(m: Manifest, files: List<File>) {
        listener?.let { try { it.onManifestReceived(m, files) } catch (e: Exception) { } }
    }

    private var chunks = 0L
    private var firstNsTotal = 0L
    private var secondNsTotal = 0L
    private val lock = Any()

    fun addSample(firstNs: Long, secondNs: Long) {
        synchronized(lock) {
            chunks += 1
            firstNsTotal += firstNs
            secondNsTotal += secondNs
        }
    }

    @Volatile private var label: String? = null

    fun setLabel(newLabel: String) { label = newLabel }

    fun logMessage(message: String) {
        emit("Internet timing [$role $tag] $message")
    }

    fun reportTransfer(
        chunkSize: Long,
        inFlight: Int,
        cap: Int?,
        effectiveCap: Int?,
        sequential: Long?
    ) {
        val chunkLabel = label
        // Returns without logging when there are no samples. Averages divide the nanosecond totals
        // by the count and then by a million, truncating: 9,000,000,000 ns over 3 chunks gives
        // 3000 ms.
        val (n, first, second) = synchronized(lock) {
            if (chunks == 0L) return
            Triple(chunks, firstNsTotal / chunks / 1_000_000, secondNsTotal / chunks / 1_000_000)
        }
        val (firstName, secondName, verb) = if (role == "send") {
            Triple("PUTs", "stage", "PUT")
        } else {
            Triple("GETs", "download", "process")
        }
        // 8,388,608 becomes "8 MiB"; 1,000,000 is not a whole MiB and stays "1000000 B".
        val sizeLabel = if (chunkSize % (1L shl 20) == 0L) "${chunkSize shr 20} MiB" else "$chunkSize B"
        val chunkSuffix = if (chunkLabel != null) ", $chunkLabel" else ""
        // A cap below the requested concurrency is shown as "cap→effective"
        val contenderDisplay = if (cap == null) {
            inFlight.toString()
        } else if (cap >= inFlight) {
            inFlight.toString()
        } else {
            // With inFlight 8 and cap 4, an effective cap of 3 shows "4→3" and 4 shows "4". A
            // missing effective cap falls back to inFlight and shows "4→8".
            val eff = effectiveCap ?: inFlight
            if (eff == cap) cap.toString() else "$cap\u2192$eff"
        }
        logMessage("chunks $n ($sizeLabel, $contenderDisplay $firstName$chunkSuffix): $secondName avg $first ms, $verb avg $second ms")
        listener?.let {
            try {
                it.onState(
                    ChunkStats(
                        count = n,
                        chunkSize = chunkSize,
                        inFlight = inFlight,
                        firstAvgMs = first,
                        secondAvgMs = second,
                        protocol = chunkLabel,
                        planned = sequential
                    )
                )
            } catch (e: Exception) {
            }
        }
    }

    @Volatile private var finished = false

    fun reportFinished(peerAddress: String) {
        // Runs once per timer and only with a listener. The flag is set before the region lookup,
        // so a host with no region still blocks later calls.
        if (finished || listener == null) return
        finished = true
        val region = ReportFormatter.regionFromHost(peerAddress) ?: return
        listener?.let { try { it.onFileDone(region) } catch (e: Exception) { } }
    }

    private fun emit(line: String) {
        sink(line)
        listener?.let { try { it.onMessage(line) } catch (e: Exception) { } }
    }

    private fun formatMarks(): String = synchronized(marks) {
        marks.entries.joinToString(" · ") { "${it.key} ${it.value}" }
    }

    companion object {
        private val DEFAULT_SINK: (String) -> Unit = { Logger.d("InternetTiming", it) }

        fun markOn(timer: NetworkTimer, name: String): Boolean =
            timer.mark(name, System.nanoTime(), System.currentTimeMillis())

        fun sendLineOn(timer: NetworkTimer, line: String) = timer.logSummary(line, null)

        /**
         * Passes no cap, so the concurrency shown is always inFlight.
         */
        fun reportTransferOn(timer: NetworkTimer, chunkSize: Long, inFlight: Int, sequential: Long?) =
            timer.reportTransfer(chunkSize, inFlight, null, null, sequential)
    }
}
