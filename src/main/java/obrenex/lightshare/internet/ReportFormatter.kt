package obrenex.lightshare.internet

import java.net.URI
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.random.asKotlinRandom

/**
 * Pure formatting and naming rules for the speed test: the `LightShare-SpeedTest-…`
 * file names (build and parse), the test sizes, the transfer-timeout arithmetic,
 * metric math, and report/CSV assembly.
 */
object ReportFormatter {

    /** Test file sizes (MiB). */
    val sizes: List<Int> = listOf(1, 8, 32, 63, 128, 200)

    /** Branded file name for every test file: `LightShare-SpeedTest-<RUN>-<step>-<N>MiB.bin`. */
    fun buildTestFileName(run: String, step: Int, sizeMib: Int): String =
        "LightShare-SpeedTest-$run-$step-${sizeMib}MiB.bin"

    /** A parsed test-file name: its run id, step index, and size in MiB. */
    data class TestName(val run: String, val step: Int, val sizeMib: Int) {
        /**
         * Widened to Long before multiplying, since the pattern admits up to 9999 MiB and 9999 ×
         * 1,048,576 overflows Int; 200 MiB gives 209,715,200 bytes.
         */
        val sizeBytes: Long get() = sizeMib.toLong() * 1_048_576L
    }

    // Strict (anchored, fixed-width).
    private val TEST_NAME_PATTERN =
        Regex("^LightShare-SpeedTest-([0-9a-z]{6})-([1-9])-([0-9]{1,4})MiB\\.bin$")

    /**
     * Parse a test-file name into a [TestName], or null on no match.
     */
    fun parseTestFileName(fileName: String?): TestName? {
        // A null name and any partial match both give null. The groups allow only one digit 1–9
        // and at most four digits, so neither toInt can throw.
        val match = TEST_NAME_PATTERN.matchEntire(fileName ?: return null) ?: return null
        return TestName(
            run = match.groupValues[1],
            step = match.groupValues[2].toInt(),
            sizeMib = match.groupValues[3].toInt(),
        )
    }

    /** Six random characters from the `a-z0-9` alphabet. */
    fun randomSuffix(): String {
        // 36 symbols, the same set TEST_NAME_PATTERN accepts for the run id, so six draws give
        // 36^6 = 2,176,782,336 possible ids.
        val alphabet = "abcdefghijklmnopqrstuvwxyz0123456789"
        val random = SecureRandom().asKotlinRandom()
        return CharArray(6) { alphabet[random.nextInt(alphabet.length)] }.concatToString()
    }

    /** The chunk plan for a payload of [sizeMib] MiB under [rules]. */
    fun newPayload(sizeMib: Int, rules: ChunkRules): ChunkPlan =
        ChunkRules.planFor(rules, sizeMib.toLong() * 1_048_576L)

    /** The transfer policy's `own` figure for [plan]. */
    fun countOwn(plan: ChunkPlan): Int = TransferPolicy.chooseBufferSize("own", plan)

    // MARK: - Transfer timeout

    private const val INTERNET_MIN_TIMEOUT_MS = 90_000L   // 90 s floor
    /**
     * Compared with a strict >, so 210 s elapsed plus the 90 s default lands exactly on 300 s and
     * does not exceed the limit.
     */
    private const val TRANSFER_CEILING_MS = 300_000L      // 300 s end-to-end budget

    /**
     * Per-transfer timeout from payload size and measured speed in bytes per second, plus 3 s fixed.
     * Null when speed is missing, non-positive or not finite.
     */
    fun estimateTimeoutMs(bytes: Long, bytesPerSecond: Double?): Long? {
        val speed = bytesPerSecond ?: return null
        // NaN passes the <= test, so isFinite is what rejects NaN as well as infinities; zero is
        // rejected before the division.
        if (speed <= 0.0 || !speed.isFinite()) return null
        // Truncated toward zero, then 3 s added: 1,000,000 bytes at 2,000,000 bytes/s gives 500 ms +
        // 3,000 = 3,500 ms.
        return (bytes.toDouble() / speed * 1_000.0).toLong() + 3_000L
    }

    /** Whether elapsed + timeout (90 s when unknown) goes past the 300 s ceiling. */
    fun exceedsLimit(elapsedMs: Long, timeoutMs: Long?): Boolean =
        elapsedMs + (timeoutMs ?: INTERNET_MIN_TIMEOUT_MS) > TRANSFER_CEILING_MS

    /** The internet-path minimum-timeout floor: max(90 s, 4× estimate). */
    fun minTimeoutMs(timeoutMs: Long?): Long =
        maxOf(INTERNET_MIN_TIMEOUT_MS, 4L * (timeoutMs ?: 0L))

    // MARK: - Metrics & formatting

    /** MB/s (decimal megabytes); null when not computable. */
    fun mbPerSecond(bytes: Long, millis: Long?): Double? {
        // Zero bytes is allowed and yields 0.0; only a missing or non-positive duration or
        // negative bytes gives null.
        if (millis == null || millis <= 0L || bytes < 0L) return null
        // 25,000,000 bytes in 2,000 ms gives 25,000,000 / 1,000 / 2,000 = 12.5.
        return bytes.toDouble() / 1_000.0 / millis.toDouble()
    }

    /** Two-decimal report form; `""` for null. */
    fun formatMbps(mbps: Double?): String =
        if (mbps == null) "" else "%.2f".format(Locale.ROOT, mbps)

    // A `-` placeholder for a never-measured figure — distinct from `formatMbps`'s
    // `""` "not computable". Private, used only by the raw-baseline line.
    private fun formatMbpsOrDash(mbps: Double?): String = formatMbps(mbps).ifEmpty { "-" }

    // MARK: - Region & colo

    // Bucket for the bare `lightshare-internet` path segment (no slug suffix).
    private const val DEFAULT_DEPLOYMENT: String = "weur"

    /**
     * No hyphen allowed, so a segment like `lightshare-internet-weur-waw` leaves slug `weur-waw`
     * and yields null.
     */
    private val SLUG_PATTERN = Regex("^[a-z0-9]{2,8}$")

    /**
     * The grouping bucket for an internet server URL, read from the first segment
     * of its path: `lightshare-internet-<slug>` → `<slug>`; the bare
     * `lightshare-internet` → [DEFAULT_DEPLOYMENT]; anything else → null.
     * Pure — no platform networking.
     */
    fun regionFromHost(url: String): String? {
        // Malformed input throws inside URI and becomes null. rawPath can also be null, and it
        // keeps percent-encoding, so encoded segments will not match the prefix.
        val path = runCatching { URI(url).rawPath }.getOrNull() ?: return null
        // A leading slash or doubled slashes produce empty pieces that are skipped; a path of only
        // slashes gives null.
        val segment = path.split('/').firstOrNull { it.isNotEmpty() } ?: return null
        // Checked before the prefix test, because the bare name would otherwise fail startsWith
        // with its trailing hyphen.
        if (segment == "lightshare-internet") return DEFAULT_DEPLOYMENT
        if (!segment.startsWith("lightshare-internet-")) return null
        return segment.removePrefix("lightshare-internet-").takeIf { SLUG_PATTERN.matches(it) }
    }

    private val COUNTRY_CODE_PATTERN = Regex("^[A-Z]{3}$")

    /**
     * Normalize a three-letter code: trimmed, uppercased, and accepted only as
     * exactly three letters A–Z. Anything else becomes null.
     */
    fun normalizeCountry(country: String?): String? {
        // Trimmed before matching, so " waw " becomes "WAW"; a blank or null input gives null.
        val code = country?.trim()?.uppercase(Locale.ROOT) ?: return null
        return code.takeIf { COUNTRY_CODE_PATTERN.matches(it) }
    }

    /**
     * The colo code after the last `-` of a path suffix —
     * `/lightshare-internet-weur-waw` → `WAW` (uppercased); null when there is
     * no `-<colo>` suffix or it is not three letters. Pure.
     */
    fun coloFromSuffix(suffix: String?): String? =
        normalizeCountry(suffix?.substringAfterLast('-', ""))

    // MARK: - Network classification

    /**
     * The report network tag: `wifi`, `ethernet`, or `unknown`. With [byTransport]
     * the transport name decides; otherwise the interface-name prefix, then the
     * description keywords. Pure.
     */
    fun classifyNetwork(
        interfaceName: String?,
        description: String?,
        transport: String?,
        byTransport: Boolean,
    ): String =
        if (byTransport) {
            // A null transport becomes "" and falls through to `unknown`. Wi-Fi keywords are
            // tested first, so they win when both kinds appear.
            val t = transport?.lowercase(Locale.ROOT) ?: ""
            if (t.contains("wi-fi") || t.contains("airport") || t.contains("wireless")) {
                "wifi"
            } else if (t.contains("ethernet") || t.contains("lan")) {
                "ethernet"
            } else {
                "unknown"
            }
        } else {
            val name = interfaceName?.lowercase(Locale.ROOT) ?: ""
            val desc = description?.lowercase(Locale.ROOT) ?: ""
            val isWifiName = name.startsWith("wl")
            val isWifiDesc = desc.contains("wi-fi") || desc.contains("wireless") ||
                desc.contains("wlan") || desc.contains("802.11")
            val isEthernet = name.startsWith("eth") || name.startsWith("en") ||
                desc.contains("ethernet") || desc.contains("gbe")
            // Wi-Fi by name or description takes precedence over the ethernet tests, so a `wl…`
            // interface is never tagged ethernet.
            if (isWifiName || isWifiDesc) "wifi" else if (isEthernet) "ethernet" else "unknown"
        }

    /**
     * A terminal result normalized to a stable lowercase label: `received` /
     * `delivered` → `done`; `declined` stays `declined`; `superseded` / `user` /
     * `cancelled` → `cancelled`; anything else → `failed (reason)`, the reason
     * lowercased, kept to letters, digits and `_`, and cut to 32 characters. Pure.
     */
    fun normalizeFailure(s: String): String = when (s) {
        "received", "delivered" -> "done"
        "declined" -> "declined"
        "superseded", "user", "cancelled" -> "cancelled"
        else -> "failed (${s.lowercase(Locale.ROOT).filter { it.isLetterOrDigit() || it == '_' }.take(32)})"
    }

    // MARK: - Report

    private val FILE_TIME_FORMAT: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss", Locale.ROOT)
    /**
     * Locale.ROOT keeps ASCII digits on any device; `Z` prints the offset as, for example, +0000.
     */
    private val REPORT_TIME_FORMAT: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z", Locale.ROOT)

    /** `LightShare-SpeedTest-<tag>-<yyyyMMdd-HHmmss>.txt`, in the system time zone. */
    fun buildReportFileName(tag: String, timestampMs: Long): String {
        // Uses the system zone, so the same instant gives different file names on devices in
        // different zones.
        val ts = FILE_TIME_FORMAT.format(
            Instant.ofEpochMilli(timestampMs).atZone(ZoneId.systemDefault()),
        )
        return "LightShare-SpeedTest-$tag-$ts.txt"
    }

    /** The per-layer baseline preamble line (see [RawFigures]). */
    fun formatRawFigures(figures: RawFigures): String {
        // A missing edge or worker prints "-", matching the unmeasured speed figures.
        val edge = figures.edge ?: "-"
        val worker = figures.worker ?: "-"
        return "raw  edge=$edge worker=$worker  " +
            "down12x1MiB=${formatMbpsOrDash(figures.down12x1MiB)}  " +
            "down25MB=${formatMbpsOrDash(figures.down25MB)}  " +
            "up6x1MiB=${formatMbpsOrDash(figures.up6x1MiB)}  " +
            "up10MB=${formatMbpsOrDash(figures.up10MB)}   (MB/s)"
    }

    /** CSV header for a SENT data row. */
    const val SENT_HEADER =
        "step,size_mib,result,path,bucket,chunk_mib,chunks,puts,offer_ack_ms,accept_ms," +
            "first_byte_up_ms,upload_done_ms,done_ms,upload_mbs,e2e_mbs,stage_avg_ms,put_avg_ms"

    /** CSV header for a RECEIVED data row. */
    const val RECEIVED_HEADER =
        "run,step,size_mib,result,path,chunk_mib,chunks,gets,accept_ms,first_byte_down_ms," +
            "last_byte_down_ms,finalized_ms,done_posted_ms,download_mbs,e2e_mbs," +
            "download_avg_ms,process_avg_ms"

    /** One SENT row, fixed column order, blank = not applicable. */
    fun formatSentRow(row: SentRow): String = joinCsv(
        row.step, row.sizeMib, row.result, row.path, row.bucket, row.chunkMib, row.chunks, row.puts,
        row.offerAckMs, row.acceptMs, row.firstByteUpMs, row.uploadDoneMs, row.doneMs,
        formatMbps(row.uploadMbs), formatMbps(row.e2eMbs), row.stageAvgMs, row.putAvgMs,
    )

    /** One RECEIVED row, fixed column order. */
    fun formatReceivedRow(row: ReceivedRow): String = joinCsv(
        row.run, row.step, row.sizeMib, row.result, row.path, row.chunkMib, row.chunks, row.gets,
        row.acceptMs, row.firstByteDownMs, row.lastByteDownMs, row.finalizedMs, row.donePostedMs,
        formatMbps(row.downloadMbs), formatMbps(row.e2eMbs), row.downloadAvgMs, row.processAvgMs,
    )

    /**
     * The full report text from a [SpeedReport]: the preamble, one `[run N sent to
     * TARGET]` block per run, then the `[received]` and `[timing]` sections when
     * non-empty. CSV-safe cells; every line ends with a newline. Pure.
     */
    fun buildReport(report: SpeedReport, app: String, device: String): String =
        buildString {
            append("LightShare speed test report\n")
            append("app       $app\n")
            append("device    $device\n")
            append("network   ${report.network ?: "unknown"}\n")
            // A missing start time prints "-" so the line is always present.
            val started = report.startedAt
                ?.let { REPORT_TIME_FORMAT.format(Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault())) }
                ?: "-"
            append("started   $started\n")

            for (run in report.runs) {
                append('\n')
                append("[run ${run.run} sent to ${run.target}]\n")
                // Without raw figures a `raw  -` line is still written, so the CSV header always
                // follows the same number of lines.
                append(run.raw?.let { formatRawFigures(it) } ?: "raw  -")
                append('\n')
                append(SENT_HEADER).append('\n')
                for (row in run.rows) append(formatSentRow(row)).append('\n')
            }

            // The section, including its header, is omitted entirely when there are no rows.
            if (report.received.isNotEmpty()) {
                append('\n').append("[received]\n").append(RECEIVED_HEADER).append('\n')
                for (row in report.received) append(formatReceivedRow(row)).append('\n')
            }

            if (report.timing.isNotEmpty()) {
                append('\n').append("[timing]\n")
                // Timing lines are appended verbatim and do not go through csvSafe.
                for (line in report.timing) append(line).append('\n')
            }
        }

    /** The known-platform allowlist; anything outside it is `unknown`. */
    private val KNOWN_PLATFORMS = setOf("ios", "android", "macos", "windows", "linux")

    /**
     * Keep a platform allowlisted (`ios` / `android` / `macos` / `windows` /
     * `linux`, compared lowercased); everything else becomes `unknown`.
     */
    fun knownPlatform(platform: String?): String {
        // Root-locale lowercasing makes "IOS" map to "ios" whatever the device locale; null
        // becomes `unknown`.
        val p = platform?.lowercase(Locale.ROOT)
        return if (p != null && p in KNOWN_PLATFORMS) p else "unknown"
    }

    // Embedded commas would shift columns: replace them and newlines → always one
    // logical row per line.
    private fun csvSafe(o: Any?): CharSequence =
        (o?.toString().orEmpty()).replace(',', ';').replace('\n', ' ')

    /**
     * Null cells become empty fields, so every row keeps its full column count.
     */
    private fun joinCsv(vararg cells: Any?): String =
        cells.joinToString(",") { csvSafe(it) }
}
