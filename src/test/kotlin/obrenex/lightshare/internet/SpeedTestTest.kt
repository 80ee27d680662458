/*
 * Runs SpeedTester.measure against a BackendStandIn that is started once for the class, then
 * checks how SpeedTestStore writes and clears its report. It also checks how ReportFormatter lays
 * out rows, names test files and bounds timeouts. The companion sets user.home to a temporary
 * directory before anything runs. It sets lightshare.speedtest.url only after the backend has
 * started, because the URL is known only then. Only the first test uses the backend; the others
 * call ReportFormatter directly.
 */
package obrenex.lightshare.internet

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

/** The speed test against the backend stand-in's speed-test host, and the report rules it rests on. */
class SpeedTestTest {
    companion object {
        private val backend = BackendStandIn()

        @JvmStatic
        @BeforeAll
        fun start() {
            System.setProperty("user.home", Files.createTempDirectory("ls-speed").toString())
            backend.start()
            System.setProperty("lightshare.speedtest.url", backend.url)
        }

        @JvmStatic
        @AfterAll
        fun stop() = backend.stop()
    }

    @Test
    fun theBaselineIsMeasuredAgainstTheHostAndTheReportIsWrittenThenCleared() = runBlocking {
        val steps = mutableListOf<String>()
        // measure reports each step's label through the callback, and exactly five steps are
        // expected.
        val raw = SpeedTester.measure { steps += it }
        assertEquals(5, steps.size)
        // All four figures must be present and above zero; a null counts as 0.0 and so fails.
        listOf(raw.down12x1MiB, raw.down25MB, raw.up6x1MiB, raw.up10MB).forEach { assertTrue((it ?: 0.0) > 0.0, "$raw") }

        // Records run abc123 sent to Laptop, which sets state.fileName to the report's file in
        // reportDir.
        SpeedTestStore.recordFigures("abc123", "Laptop", raw)
        val report = SpeedTestStore.state
        assertFalse(report.isEmpty())
        val text = File(SpeedTestStore.reportDir(), report.fileName!!).readText()
        // A missing edge or worker figure prints as - on the raw line under the run header.
        assertTrue(text.contains("[run abc123 sent to Laptop]\nraw  edge=- worker=-  down12x1MiB="), text)
        assertTrue(text.contains(ReportFormatter.SENT_HEADER))

        // reset empties the working state and clears fileName but keeps the exported file.
        SpeedTestStore.reset()
        assertTrue(SpeedTestStore.state.isEmpty())
        assertNull(SpeedTestStore.state.fileName)
        // The export stays in the folder; only the working copy goes.
        assertTrue(File(SpeedTestStore.reportDir(), report.fileName!!).isFile)
    }

    @Test
    fun reportKeepsOneRowPerLineAndLeavesOutEmptySections() {
        // The failure text holds both a comma and a newline, which would otherwise break the CSV
        // row.
        val run = SentRun("r1", "Phone").copy(rows = listOf(SentRow(1, 8, "failed (a,b)\nx", doneMs = 1200, e2eMbs = 3.14159)))
        val text = ReportFormatter.buildReport(SpeedReport(runs = listOf(run), timing = listOf("t, 1")), "app", "device")
        val lines = text.lines()
        val header = lines.indexOf(ReportFormatter.SENT_HEADER)
        // A run without figures prints raw followed by - just above the sent header.
        assertEquals("raw  -", lines[header - 1])
        // Worked case: "failed (a,b)\nx" becomes "failed (a;b) x", 3.14159 prints as 3.14, 1200
        // lands in its own column, and unset fields stay empty.
        assertEquals("1,8,failed (a;b) x,,,,,,,,,,1200,,3.14,,", lines[header + 1])
        // A section with no entries, such as received, is left out, and timing comes last with its
        // lines as given.
        assertFalse(text.contains("[received]"))
        assertTrue(text.endsWith("[timing]\nt, 1\n"))
        assertTrue(text.contains("started   -\n"))
    }

    @Test
    fun resultsAndTestFileNamesFollowTheirRules() {
        assertEquals("done", ReportFormatter.normalizeFailure("delivered"))
        assertEquals("cancelled", ReportFormatter.normalizeFailure("superseded"))
        // Upper case and trailing punctuation are reduced: QUOTA_EXCEEDED! becomes failed
        // (quota_exceeded).
        assertEquals("failed (quota_exceeded)", ReportFormatter.normalizeFailure("QUOTA_EXCEEDED!"))
        val name = ReportFormatter.buildTestFileName("abc123", 2, 8)
        assertEquals(ReportFormatter.TestName("abc123", 2, 8), ReportFormatter.parseTestFileName(name))
        // The size is given in MiB: 8 × 1_048_576 = 8_388_608 bytes.
        assertEquals(8L * 1_048_576L, ReportFormatter.parseTestFileName(name)!!.sizeBytes)
        // An upper-case run id is refused, and so is index 0 in the next line.
        assertNull(ReportFormatter.parseTestFileName("LightShare-SpeedTest-ABC123-2-8MiB.bin"))
        assertNull(ReportFormatter.parseTestFileName("LightShare-SpeedTest-abc123-0-8MiB.bin"))
    }

    @Test
    fun stepsPastTheTimeBudgetAreLeftOut() {
        // Without a usable speed, either null or NaN, there is no estimate.
        assertNull(ReportFormatter.estimateTimeoutMs(1_000_000, null))
        assertNull(ReportFormatter.estimateTimeoutMs(1_000_000, Double.NaN))
        assertFalse(ReportFormatter.exceedsLimit(210_000, null))
        // The limit is inclusive: 210_000 passes and 210_001 exceeds it when no second value is
        // given.
        assertTrue(ReportFormatter.exceedsLimit(210_001, null))
        assertEquals(90_000, ReportFormatter.minTimeoutMs(null))
        // The floor is 90_000 with no input, and an input of 25_000 raises it to 100_000.
        assertEquals(100_000, ReportFormatter.minTimeoutMs(25_000))
    }
}
