package obrenex.lightshare.internet

import androidx.compose.runtime.mutableStateOf
import java.io.File
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.NetworkInterface
import kotlinx.serialization.json.Json
import obrenex.lightshare.history.ReceivedFolder
import obrenex.lightshare.update.AppVersion
import obrenex.lightshare.utils.Logger
import obrenex.lightshare.utils.NetworkNames
import obrenex.lightshare.utils.OperatingSystem
import obrenex.lightshare.utils.state.StateDelegates

/**
 * Holds the active Speed Test report in memory ([state]) and mirrors every update to
 * speedtest.json (the working copy, reloaded when the store is first used) and to a text export
 * in the SpeedTests folder under the received files. [reset] forgets the run entirely.
 */
object SpeedTestStore {

    private val lock = Any()

    /**
     * Extra keys in a saved file are skipped, and null fields are left out when encoding.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    var state: SpeedReport by StateDelegates.delegateFromState { mutableStateOf(loadReport()) }
        private set

    private fun reportFile() = File(InternetJournal.getAppDirectory(), "speedtest.json")

    fun reportDir() = File(ReceivedFolder.lightShareDir, "SpeedTests")

    fun recordFigures(run: String, ip: String, rtt: RawFigures) =
        update { report -> report.copy(runs = upsertRun(report.runs, run, ip) { it.copy(raw = rtt) }) }

    fun recordSent(run: String, ip: String, row: SentRow, timingLines: List<String>) =
        update { report ->
            report.copy(
                runs = upsertRun(report.runs, run, ip) { it.copy(rows = it.rows + row) },
                timing = report.timing + timingLines,
            )
        }

    fun recordReceived(row: ReceivedRow, timingLines: List<String>) = update { report ->
        report.copy(received = report.received + row, timing = report.timing + timingLines)
    }

    fun reset() {
        synchronized(lock) {
            state = SpeedReport()
            // Only the working copy is removed. Text exports already written to reportDir stay,
            // and a failed delete is ignored.
            runCatching { reportFile().delete() }
        }
    }

    /** Applies [transform] to the run named [run], adding a new run for it first if there is none. */
    private fun upsertRun(
        runs: List<SentRun>,
        run: String,
        ip: String,
        transform: (SentRun) -> SentRun,
    ): List<SentRun> =
        if (runs.any { it.run == run }) {
            // Replaces the run in place, keeping the order of runs.
            runs.map { if (it.run == run) transform(it) else it }
        } else {
            // New runs go at the end.
            runs + transform(SentRun(run, ip))
        }

    private fun update(transform: (SentRun2Report) -> SpeedReport) {
        synchronized(lock) {
            // The read-modify-write runs under the lock, so concurrent record calls cannot
            // overwrite each other's rows.
            var next = transform(state)
            // startedAt stays null only on the first update after a reset or an empty load.
            // fileName is stamped together with it, which the non-null assertion below relies on.
            if (next.startedAt == null) {
                // The run begins implicitly with its first update - stamp the identity header then
                val now = System.currentTimeMillis()
                next = next.copy(
                    startedAt = now,
                    fileName = ReportFormatter.buildReportFileName(osName(), now),
                    network = detectNetwork(),
                )
            }
            state = next
            // Persist best-effort: write failures are only logged
            try {
                InternetJournal.writeAtomically(reportFile(), json.encodeToString(SpeedReport.serializer(), next))
                val dir = reportDir()
                val name = next.fileName!!
                val label = "${osName()} ${AppVersion.currentVersion} (58) Release"
                InternetJournal.writeAtomically(File(dir, name),
                    ReportFormatter.buildReport(next, label, osLine()))
            } catch (e: Exception) {
                Logger.error("SpeedTest: could not write the report (${e::class.simpleName})")
            }
        }
    }

    private fun loadReport(): SpeedReport =
        runCatching { json.decodeFromString(SpeedReport.serializer(), reportFile().readText()) }
            .getOrNull() ?: SpeedReport()

    private fun osName(): String = when {
        OperatingSystem.isMac() -> "macOS"
        OperatingSystem.isWindows() -> "Windows"
        else -> "Linux"
    }

    /** Describes the interface that routes outward traffic, or "unknown" when it cannot be found. */
    private fun detectNetwork(): String = runCatching {
        // Connecting a datagram socket sends no packet; it only picks the route, so localAddress
        // is the address of the interface used for outward traffic.
        val local = DatagramSocket().use {
            it.connect(InetAddress.getByName("1.1.1.1"), 53); it.localAddress
        }
        // This returns from detectNetwork itself; any exception in the block also yields
        // "unknown".
        val iface = NetworkInterface.getByInetAddress(local) ?: return "unknown"
        val portName = if (OperatingSystem.isMac()) NetworkNames.deviceToPortNames()?.get(iface.name) else null
        ReportFormatter.classifyNetwork(iface.name, iface.displayName, portName, OperatingSystem.isMac())
    }.getOrDefault("unknown")

    private fun osLine(): String {
        val name = System.getProperty("os.name").orEmpty()
        val version = System.getProperty("os.version").orEmpty()
        return when {
            OperatingSystem.isMac() -> "Mac, macOS $version"
            OperatingSystem.isWindows() -> "Windows, $name ($version)"
            else -> "Linux, Linux $version"
        }
    }
}

private typealias SentRun2Report = SpeedReport
