/*
 * Tests two kinds of behaviour. One is the grouping of received history into day cards, which runs
 * in-process. The other is behaviour that must survive a restart, which goes through
 * ScreensProcess: each run starts a child JVM whose user.home and temp folder are the test's temp
 * directory, performs one action, prints one result line and exits. Consecutive run calls on the
 * same home share state only through the files the app writes there, so a value read back in a
 * later call has been persisted. The last test runs the onboarding shutdown coroutine in-process
 * and probes the sign-in callback port.
 */
package obrenex.lightshare.ui

import java.io.File
import java.net.InetAddress
import java.net.Socket
import java.net.URI
import java.nio.file.Path
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import obrenex.lightshare.clipboard.ClipboardPaste
import obrenex.lightshare.clipboard.ClipboardText
import obrenex.lightshare.clipboard.ReceivedClipboard
import obrenex.lightshare.debug.options.DebugOptions
import obrenex.lightshare.history.ReceivedHistoryStore
import obrenex.lightshare.locale.AppLocale
import obrenex.lightshare.locale.LanguageOption
import obrenex.lightshare.network.SettingsStore.AppPrefs
import obrenex.lightshare.server.LoginServer
import obrenex.lightshare.ui.onboarding.ServerShutdownCoroutine
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class ScreensTest {
    /**
     * The assertions below show how these templates are filled: two 1024-byte records on one day
     * give the summary "2 items, 2.0 KB".
     */
    private val words = HistoryWords("from \u0001", "Today", "Yesterday", "1 item, \u0001", "\u0002 items, \u0001", Locale.US)

    /**
     * Only name, time and size vary between tests; the sender, transport and path are fixed, and
     * the size defaults to 1024 bytes.
     */
    private fun record(name: String, at: Long, size: Long = 1024) =
        ReceivedHistoryStore.Record(name, size, "Phone", at, "lan", "/r/$name")

    @Test
    fun `history lists received files by day, newest day first, each day one joined card`() {
        val zone = ZoneId.systemDefault()
        // Noon today in the system zone keeps a.jpg and b.pdf, one minute apart, on today and
        // c.zip on yesterday, whatever time the test runs. A time near midnight could push the
        // minus-one-minute record into another day.
        val noon = LocalDate.now(zone).atTime(12, 0).atZone(zone)
        val summary = listOf(
            record("a.jpg", noon.toInstant().toEpochMilli()),
            record("b.pdf", noon.minusMinutes(1).toInstant().toEpochMilli()),
            record("c.zip", noon.minusDays(1).toInstant().toEpochMilli(), 2048),
        ).buildGroups(words)
        // The count covers every record across all days: 3, not the number of days.
        assertEquals(3, summary.count)
        assertEquals(listOf("Today", "Yesterday"), summary.days.map { it.title })
        // Today's two rows come newest first, a.jpg then b.pdf, marked First and Last so the card
        // joins them. A day with a single row is marked Only.
        assertEquals(listOf(RowPosition.First, RowPosition.Last), summary.days[0].rows.map { it.details })
        assertEquals(RowPosition.Only, summary.days[1].rows.single().details)
        // 1024 + 1024 = 2048 bytes, shown as 2.0 KB; the 2048-byte c.zip belongs to yesterday and
        // is not counted here.
        assertEquals("2 items, 2.0 KB", summary.days[0].summary)
        // Row 0 is a.jpg, and its item kind comes out as ClipSender.Image.
        assertEquals(ClipSender.Image, summary.days[0].rows[0].item)
    }

    @Test
    fun `history keeps the newest 500 across a restart, and a clear is kept too`(@TempDir home: Path) {
        assertEquals("done", run(home, "fill"))
        // fill adds r0 to r500, which is 501 records with times 0 to 500. A fresh JVM loading the
        // file sees 500 with r500 first, so the store keeps the newest and drops r0.
        assertEquals("500 r500", run(home, "count"))
        assertEquals("done", run(home, "clear"))
        // After a clear, a fresh load finds no records, printed as "0 -".
        assertEquals("0 -", run(home, "count"))
    }

    @Test
    fun `a history file that fails to read once keeps its records when the next receive is saved`(@TempDir home: Path) {
        assertEquals("done", run(home, "fill"))
        assertEquals("done", run(home, "reread"))
        // The new record comes first and the total is still the 500 cap, so the save merged the
        // on-disk records instead of writing only the one added while the file was unreadable.
        assertEquals("500 new", run(home, "count"))
    }

    @Test
    fun `seven taps on the build notice unlock the logs, which stay unlocked until turned off`(@TempDir home: Path) {
        // Six taps leave logs locked and the seventh unlocks them.
        assertEquals("false true", run(home, "taps"))
        // Read in a fresh JVM, so the unlock was persisted.
        assertEquals("true", run(home, "unlocked"))
        // setEnabled(false) turns the unlock back off.
        assertEquals("false", run(home, "lock"))
    }

    @Test
    fun `received text and links become clipboard items that copy as text and save to a file`(@TempDir home: Path) {
        // The link file has a leading space and a trailing newline, which are trimmed away. Saving
        // the text item writes its content to a file whose name starts with "Text", deletes the
        // received file and leaves only the link item. A file not named as the clipboard file is
        // refused, so addItem returns false.
        assertEquals("link https://example.org/page | text hello | saved Text true | other false", run(home, "clip"))
    }

    @Test
    fun `pasted text becomes the clipboard file that marks a clipboard transfer`(@TempDir home: Path) {
        // Short text is saved under the clipboard file name, marked as owned by the paste, and
        // recognised as a clipboard text file. Text one byte over 1 MiB is saved as "Pasted
        // text.txt" and is not recognised as clipboard text.
        assertEquals("Light Share clipboard.txt hello true true | Pasted text.txt false", run(home, "paste"))
    }

    @Test
    fun `each settings switch flips and keeps its new value across a restart`(@TempDir home: Path) {
        val before = run(home, "flip")
        // flip printed the seven switches before toggling them. A fresh JVM must print the same
        // string with every digit inverted.
        assertEquals(before.map { if (it == '1') '0' else '1' }.joinToString(""), run(home, "switches"))
    }

    @Test
    fun `the picked language becomes the default locale, and it survives a restart`(@TempDir home: Path) {
        assertEquals("German de", run(home, "language"))
        // A fresh JVM that only calls init restores German and sets the default locale again.
        assertEquals("German de", run(home, "locale"))
    }

    @Test
    fun `the onboarding's server shutdown stops the sign-in callback server`() {
        val port = URI(LoginServer.callbackUrl()).port
        runBlocking { ServerShutdownCoroutine()(this) }
        // Connecting to the loopback address on the callback port must fail once the shutdown has
        // run.
        assertTrue(runCatching { Socket(InetAddress.getLoopbackAddress(), port).close() }.isFailure, "the callback server still answers on $port")
    }

    // A fresh JVM with its own home and temp folder, as the app starts.
    private fun run(home: Path, action: String): String {
        // Uses the running JVM's own java binary and classpath, so ScreensProcess and the app
        // classes load in the child.
        val java = File(System.getProperty("java.home"), "bin/java").path
        // Both user.home and java.io.tmpdir point at the test's folder, so everything the app
        // writes lands there. Headless mode lets AWT load without a display.
        val process = ProcessBuilder(
            java, "-Duser.home=$home", "-Djava.io.tmpdir=$home", "-Djava.awt.headless=true",
            "-cp", System.getProperty("java.class.path"), ScreensProcess::class.java.name, action, home.toString(),
        ).redirectErrorStream(true).start()
        // The output is read to its end before waiting. A child that fills the pipe buffer would
        // otherwise block and never exit.
        val output = process.inputStream.bufferedReader().readText()
        assertTrue(process.waitFor(60, TimeUnit.SECONDS))
        // The captured output becomes the failure message when the child exits non-zero.
        assertEquals(0, process.exitValue(), output)
        // The child may log other lines first, including stderr, which is merged in; the result is
        // the last non-blank line.
        return output.lines().last { it.isNotBlank() }.trim()
    }
}

/**
 * Entry point for the child JVM. args[0] names the action and args[1] is the home folder. Each
 * branch yields one string, which main prints before exiting.
 */
object ScreensProcess {
    @JvmStatic
    fun main(args: Array<String>) {
        val home = File(args[1])
        val history = File(home, ".lightshare/received_history.json")
        val out = when (args[0]) {
            "fill" -> {
                // The range 0..500 is inclusive, so 501 records are added, one more than the cap.
                for (i in 0..500) ReceivedHistoryStore.addRecord(ReceivedHistoryStore.Record("r$i", 1, "Phone", i.toLong(), "lan", "$home/r$i"))
                // Writing is asynchronous, so the branch flushes and then polls until the file
                // exists.
                ReceivedHistoryStore.scheduleFlush()
                waitFor { history.isFile }
                "done"
            }
            "count" -> {
                // Each JVM starts empty in memory, so the file must be loaded before records are
                // read.
                ReceivedHistoryStore.load()
                val records = ReceivedHistoryStore.records.value
                "${records.size} ${records.firstOrNull()?.fileName ?: "-"}"
            }
            "reread" -> {
                // The file fails to read at the first receive and reads again by the time of the save.
                val text = history.readText()
                // "{" is not valid JSON, so the read at the add fails.
                history.writeText("{")
                ReceivedHistoryStore.addRecord(ReceivedHistoryStore.Record("new", 1, "Phone", 501, "lan", "$home/new"))
                // The original text is restored before the save happens, so the save can read it
                // again.
                history.writeText(text)
                waitFor { history.readText().contains("\"new\"") }
                "done"
            }
            "clear" -> {
                ReceivedHistoryStore.load()
                ReceivedHistoryStore.clearRecords()
                // Waits until the file itself shows an empty records array, not just the in-memory
                // list.
                waitFor { history.readText().contains("\"records\":[]") }
                "done"
            }
            "taps" -> {
                // The logs are still locked after six taps; the seventh flips the flag.
                repeat(6) { DebugOptions.tap() }
                val before = AppPrefs.logsUnlocked
                DebugOptions.tap()
                "$before ${AppPrefs.logsUnlocked}"
            }
            "unlocked" -> "${AppPrefs.logsUnlocked}"
            "lock" -> {
                DebugOptions.setEnabled(false)
                "${AppPrefs.logsUnlocked}"
            }
            "clip" -> {
                // Each file goes in its own subfolder, so the two can share the clipboard file
                // name without clashing.
                fun received(dir: String, text: String) = File(home, dir).apply { mkdirs() }.resolve("Light Share clipboard.txt").apply { writeText(text) }
                val linkFile = received("a", " https://example.org/page\n")
                val textFile = received("b", "hello")
                val name = listOf("Light Share clipboard.txt")
                ReceivedClipboard.addItem(name, listOf(linkFile.length()), linkFile, "Phone")
                ReceivedClipboard.addItem(name, listOf(textFile.length()), textFile, "Phone")
                // The destructuring assumes the items come back in the order added: the link, then
                // the text.
                val (link, text) = ReceivedClipboard.receivedItems.value
                // saveFile suspends and returns a nullable file; the !! makes a null result fail
                // the run with a non-zero exit.
                val saved = runBlocking { ReceivedClipboard.saveFile(text) }!!
                val other = File(home, "notes.txt").apply { writeText("x") }
                "link ${link.text} | text ${text.text} | saved ${saved.name.substringBefore(' ')} ${saved.readText() == "hello" && !textFile.exists() && ReceivedClipboard.receivedItems.value == listOf(link)} | " +
                    "other ${ReceivedClipboard.addItem(listOf("notes.txt"), listOf(1), other, "Phone")}"
            }
            "paste" -> {
                val file = ClipboardPaste.saveDroppedText("hello")!!
                // 1_048_577 is one byte over 1 MiB.
                val big = ClipboardPaste.saveDroppedText("x".repeat(1_048_577))!!
                "${file.name} ${file.readText()} ${ClipboardPaste.isOwnedPath(file)} ${ClipboardText.isClipboardTextFile(file.name, file.isFile, file.length())} | " +
                    "${big.name} ${ClipboardText.isClipboardTextFile(big.name, big.isFile, big.length())}"
            }
            "flip" -> switches.joinToString("") { if (it.get()) "1" else "0" }.also { switches.forEach { it.set(!it.get()) } }
            "switches" -> switches.joinToString("") { if (it.get()) "1" else "0" }
            "language" -> {
                AppLocale.init()
                AppLocale.applyLocale(LanguageOption.German)
                "${AppLocale.getCurrentLocale()} ${Locale.getDefault().language}"
            }
            "locale" -> {
                AppLocale.init()
                "${AppLocale.getCurrentLocale()} ${Locale.getDefault().language}"
            }
            else -> error(args[0])
        }
        println(out)
        // Exits at once, so any background threads the app started cannot keep the child JVM
        // alive.
        System.exit(0)
    }

    /**
     * The order is fixed: digit i of the printed string is the i-th switch, so flip and switches
     * must use the same list.
     */
    private val switches = listOf(
        AppPrefs::doesPreserveDateTimeForReceivedFiles, AppPrefs::doesOverwriteExistingFiles, AppPrefs::doesShowIpAddress,
        AppPrefs::isSecureLineEnabled, AppPrefs::isAutoStartEnabled, AppPrefs::isStickyTrayEnabled, AppPrefs::isOledDark,
    )

    /**
     * Polls every 50 ms for up to 10 s. On timeout it simply returns, and the action's output or
     * the next run's check exposes the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The store replaces its file by delete and rename, so a read in between counts as not yet.
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < end) Thread.sleep(50)
    }
}
