/*
 * Reads the user's region, preferred locales, reduce-motion setting and low-power state from the
 * host OS and exposes them as Compose state. A refresh runs all four probes serially on a
 * one-thread IO dispatcher, using CoreFoundation on macOS, registry queries and Win32 calls on
 * Windows, and command-line tools or environment variables on Linux. Each probe that throws leaves
 * its previous value in place, and the new values are published together in one mutable snapshot.
 * Callers can suspend in initialize() until the first refresh, started from the object's init, has
 * finished.
 */
package obrenex.lightshare.festive

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import com.sun.jna.Memory
import com.sun.jna.NativeLibrary
import com.sun.jna.Pointer
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obrenex.lightshare.utils.OperatingSystem

object DeviceSettings {

    /**
     * Fallback locale from JVM properties, e.g. user.language "en" and user.country "US" give
     * "en-US", and an empty country gives just "en". If canonicalisation throws or yields nothing,
     * the list becomes ["en"], so it is never empty.
     */
    private val initialLocales: List<String> =
        listOfNotNull(
                runCatching {
                        val language = System.getProperty("user.language").orEmpty()
                        val country = System.getProperty("user.country").orEmpty()
                        canonicalLocale(if (country.isEmpty()) language else "$language-$country")
                    }
                    .getOrNull()
            )
            .ifEmpty { listOf("en") }

    /**
     * Loaded on first access only, and only the macOS code paths touch coreFoundation, so other
     * platforms never try to load the library.
     */
    private val coreFoundationLibrary = lazy { loadCoreFoundation() }
    private val coreFoundation: NativeLibrary get() = coreFoundationLibrary.value

    /**
     * These four states have private setters and are written only inside the snapshot in refresh,
     * so Compose readers observe them changing together.
     */
    var region: String? by mutableStateOf(null)
        private set
    var locales: List<String> by mutableStateOf(initialLocales)
        private set
    var reduceMotion: Boolean by mutableStateOf(false)
        private set
    var lowPowerMode: Boolean by mutableStateOf(false)
        private set

    /**
     * Completed by the first refresh job that finishes; later complete calls have no effect, so
     * initialize() returns immediately from then on.
     */
    private val initialized = CompletableDeferred<Unit>()

    suspend fun initialize() = initialized.await()

    private val lock = Any()
    /**
     * Null until the first refresh, which makes the staleness check pass regardless of the
     * interval.
     */
    private var lastRefreshNanos: Long? = null
    private const val REFRESH_INTERVAL_NS = 30L * 1_000_000_000L

    /**
     * Parallelism of one makes overlapping refresh jobs run one after another, so two probes never
     * race to publish.
     */
    private val ioDispatcher = Dispatchers.IO.limitedParallelism(1)

    init {
        refresh(true)
    }

    private fun refresh(force: Boolean) {
        synchronized(lock) {
            val now = System.nanoTime()
            val last = lastRefreshNanos
            // Only the timestamp check and update are under the lock; a refresh skipped here does
            // nothing at all. For example, a non-forced call 10 s after the last one returns,
            // while one 31 s later proceeds.
            if (!force && last != null && now - last < REFRESH_INTERVAL_NS) return
            lastRefreshNanos = now
        }

        // The probes spawn processes and call native code, so they run off the caller's thread;
        // refresh itself returns at once.
        AppScopes.ioScope.launch(ioDispatcher) {
            val prevRegion = region
            val nextRegion = runCatching { detectRegionOs() }.getOrDefault(prevRegion)

            val prevLocales = locales
            // A failed probe keeps the previous list, and an empty result falls back to the
            // JVM-derived initialLocales, so locales is never empty.
            val nextLocales =
                runCatching { detectLocales() }.getOrDefault(prevLocales).ifEmpty {
                    DeviceSettings.initialLocales
                }

            val prevReduce = reduceMotion
            val nextReduce = runCatching { isReduceMotionEnabled() }.getOrDefault(prevReduce)

            val prevPower = lowPowerMode
            val nextPower = runCatching { isLowPowerModeEnabled() }.getOrDefault(prevPower)

            // Publish all values atomically in one snapshot
            runCatching {
                Snapshot.withMutableSnapshot {
                    region = nextRegion
                    locales = nextLocales
                    reduceMotion = nextReduce
                    lowPowerMode = nextPower
                }
            }
            // Runs even when publishing failed, so initialize() cannot hang on a bad refresh.
            initialized.complete(Unit)
        }
    }

    /**
     * Safe to call often: it probes at most once per 30-second interval.
     */
    fun refreshIfStale() {
        refresh(false)
    }

    /**
     * Probes synchronously on the caller's thread, possibly spawning processes, and does not
     * update the region state; any failure gives null.
     */
    fun detectRegion(): String? = runCatching { detectRegionOs() }.getOrNull()

    private fun detectRegionOs(): String? =
        when {
            OperatingSystem.isMac() -> {
                // The CoreFoundation lookup is tried first; if it throws or returns null,
                // AppleLocale is parsed instead. An explicit rg= override wins, e.g.
                // "en_US@rg=gbzzzz" gives "GB"; otherwise the locale's own region is used.
                runCatching { detectMacRegion() }.getOrElse { null }
                    ?: runCommand("defaults", "read", "-g", "AppleLocale")
                        ?.takeIf { it.exitCode == 0 }
                        ?.text
                        ?.trim()
                        ?.let { value ->
                            Regex("rg=([A-Za-z]{2})").find(value)?.groupValues?.get(1)?.uppercase()
                                ?: regionFromLocale(value)
                        }
            }
            OperatingSystem.isWindows() -> {
                // The Geo Name value must be a two-letter code; if it is missing or invalid, the
                // region subtag of LocaleName is used, e.g. "fr-CA" gives "CA".
                queryRegistry("HKCU\\Control Panel\\International\\Geo", "Name")?.validRegionCode()
                    ?: queryRegistry("HKCU\\Control Panel\\International", "LocaleName")
                        ?.regionFromLocaleTag()
            }
            OperatingSystem.isLinux() -> detectLinuxRegion()
            else -> null
        }

    private fun detectMacRegion(): String? {
        // CFLocaleCopyCurrent returns an owned reference, which is why the finally block releases
        // it; the value from CFLocaleGetValue is borrowed and is not released.
        val locale =
            coreFoundation.getFunction("CFLocaleCopyCurrent").invokePointer(emptyArray())
                ?: return null
        try {
            // The exported symbol is a variable that holds the key, so the key pointer is read
            // from its address.
            val key =
                coreFoundation
                    .getGlobalVariableAddress("kCFLocaleCountryCode")
                    .getPointer(0)
            val value =
                coreFoundation.getFunction("CFLocaleGetValue").invokePointer(arrayOf(locale, key))
            return cfStringToJava(value)?.validRegionCode()
        } finally {
            cfRelease(locale)
        }
    }

    private fun detectLinuxRegion(): String? {
        runCatching {
                // gsettings prints the value in single quotes, e.g. 'de_AT.UTF-8', so the quotes
                // are trimmed before parsing; a region found here returns early.
                runCommand("gsettings", "get", "org.gnome.system.locale", "region")
                    ?.takeIf { it.exitCode == 0 }
                    ?.text
                    ?.trim()
                    ?.trim('\'')
            }
            .getOrNull()
            ?.takeIf { it.isNotEmpty() }
            ?.let { regionFromLocale(it)?.let { region -> return region } }

        // Otherwise the first environment locale that yields a region wins, in the order LC_ALL,
        // LC_MESSAGES, LANG.
        return detectEnvLanguages().firstNotNullOfOrNull { regionFromLocale(it) }
    }

    private fun detectLocales(): List<String> {
        val candidates =
            when {
                OperatingSystem.isMac() ->
                    runCatching { detectMacLanguages() }.getOrElse { emptyList() }.ifEmpty {
                        // Fallback parser for the plist array output: a line such as `
                        // "en-US",` yields en-US, while the bracket lines have no word characters
                        // and are skipped.
                        runCommand("defaults", "read", "-g", "AppleLanguages")
                            ?.takeIf { it.exitCode == 0 }
                            ?.text
                            ?.let { text ->
                                val pattern = Regex("""^\s*"?([A-Za-z0-9_-]+)"?,?\s*$""")
                                text.lines().mapNotNull { line ->
                                    pattern.find(line)?.groupValues?.get(1)
                                }
                            } ?: emptyList()
                    }
                OperatingSystem.isWindows() -> {
                    // Entries in the reg output are split on the literal backslash-zero text; if
                    // that yields nothing, the single LocaleName value is used.
                    queryRegistry(
                            "HKCU\\Control Panel\\International\\User Profile",
                            "Languages",
                        )
                        ?.split("\\0")
                        ?.map(String::trim)
                        ?.filter(String::isNotEmpty)
                        .orEmpty().ifEmpty {
                            listOfNotNull(
                                queryRegistry("HKCU\\Control Panel\\International", "LocaleName")
                            )
                        }
                }
                OperatingSystem.isLinux() -> {
                    val fromLanguageVariable =
                        System.getenv("LANGUAGE").orEmpty().split(':').mapNotNull(::normalizeLocaleTag)
                    fromLanguageVariable + detectEnvLanguages().mapNotNull(::normalizeLocaleTag)
                }
                else -> emptyList()
            }
        // Canonicalising before distinct merges spellings such as "en_US" and "en-US" into one
        // entry, keeping the first position.
        return candidates.mapNotNull(::canonicalLocale).distinct()
    }

    private fun detectMacLanguages(): List<String> {
        // The copied array is owned and released in finally; the elements come from a get call,
        // are borrowed and are not released.
        val array =
            coreFoundation
                .getFunction("CFLocaleCopyPreferredLanguages")
                .invokePointer(emptyArray())
                ?: return emptyList()
        try {
            val count =
                coreFoundation
                    .getFunction("CFArrayGetCount")
                    .invokeLong(arrayOf(array))
            val result = ArrayList<String>()
            for (i in 0 until count) {
                val element =
                    coreFoundation
                        .getFunction("CFArrayGetValueAtIndex")
                        .invokePointer(arrayOf(array, i)) ?: continue
                cfStringToJava(element)?.let(result::add)
            }
            return result
        } finally {
            cfRelease(array)
        }
    }

    /**
     * Blank or unset variables are skipped; values stay raw, e.g. "en_US.UTF-8".
     */
    private fun detectEnvLanguages(): List<String> {
        return listOf("LC_ALL", "LC_MESSAGES", "LANG").mapNotNull { name ->
            System.getenv(name)?.takeIf(String::isNotBlank)
        }
    }

    /**
     * Strips the charset and modifier and uses dashes, e.g. "sr_RS.UTF-8@latin" gives "sr-RS"; the
     * C and POSIX locales give null.
     */
    private fun normalizeLocaleTag(raw: String): String? {
        val tag = raw.substringBefore('.').substringBefore('@').trim()
        if (tag.isEmpty() || tag == "C" || tag == "POSIX") return null
        return tag.replace('_', '-')
    }

    private fun regionFromLocale(raw: String): String? {
        val tag = normalizeLocaleTag(raw) ?: return null
        return tag.regionFromLocaleTag()
    }

    /**
     * Returns the first two-letter subtag after the language, e.g. "zh-Hant-TW" skips "Hant" and
     * gives "TW"; numeric regions such as "001" are not accepted.
     */
    private fun String.regionFromLocaleTag(): String? {
        val parts = replace('_', '-').split('-')
        return parts.drop(1).firstNotNullOfOrNull { it.validRegionCode() }
    }

    private fun String?.validRegionCode(): String? {
        val code = this?.trim() ?: return null
        if (code.length != 2 || !code.all { it in 'A'..'Z' || it in 'a'..'z' }) return null
        return code.uppercase()
    }

    /**
     * Tags that Locale cannot parse come back as "und", which is dropped along with empty results.
     */
    private fun canonicalLocale(raw: String): String? {
        val tag = Locale.forLanguageTag(raw.trim().replace('_', '-')).toLanguageTag()
        return tag.takeIf(String::isNotEmpty)?.takeIf { it != "und" }
    }

    private fun queryRegistry(key: String, valueName: String): String? {
        // A command that cannot be started throws instead of returning null, so the caller's
        // runCatching treats it as a failure, while a non-zero exit (missing key) returns null.
        val result = runCommand("reg", "query", key, "/v", valueName) ?: error("no reg.exe")
        if (result.exitCode != 0) return null

        // Matches lines of the form "    Name    REG_SZ    value"; the value group is optional, so
        // an empty value yields null from the group lookup.
        val pattern = Regex("""^\s*${Regex.escape(valueName)}\s+REG_[A-Z_]+(?:\s+(.*))?$""")
        return result.text
            .lineSequence()
            .firstNotNullOfOrNull { line -> pattern.find(line)?.groupValues?.get(1)?.trim() }
    }

    private fun isReduceMotionEnabled(): Boolean =
        when {
            OperatingSystem.isMac() -> {
                val result =
                    runCommand("defaults", "read", "com.apple.universalaccess", "reduceMotion")
                        ?: error("no defaults")
                // A missing key makes defaults exit non-zero, which counts as reduce motion off;
                // only the output "1" counts as on.
                result.exitCode == 0 && result.text.trim() == "1"
            }
            OperatingSystem.isWindows() -> {
                // SPI_GETCLIENTAREAANIMATION; zero means animations are turned off
                val enabled = Memory(4)
                // A zero return means the call failed, and the throw keeps the previous state.
                val ok =
                    NativeLibrary.getInstance("user32")
                        .getFunction("SystemParametersInfoW")
                        .invokeInt(arrayOf(0x1042, 0, enabled, 0))
                if (ok == 0) error("SystemParametersInfoW")
                enabled.getInt(0) == 0
            }
            OperatingSystem.isLinux() -> {
                val result =
                    runCommand("gsettings", "get", "org.gnome.desktop.interface", "enable-animations")
                        ?.takeIf { it.exitCode == 0 }
                        ?: error("gsettings")
                // A non-zero gsettings exit throws above, so the previous state is kept; only the
                // output "false" means reduce motion is on.
                result.text.trim() == "false"
            }
            else -> false
        }

    private fun isLowPowerModeEnabled(): Boolean =
        when {
            OperatingSystem.isMac() -> {
                val result =
                    runCommand("pmset", "-g")?.takeIf { it.exitCode == 0 } ?: error("pmset")
                // Matches a line such as "lowpowermode 1"; the word boundary makes a value like
                // "10" fail.
                val pattern = Regex("""^\s*(lowpowermode|powermode)\s+1\b""")
                result.text.lines().any { pattern.containsMatchIn(it) }
            }
            OperatingSystem.isWindows() -> {
                // SYSTEM_POWER_STATUS; byte 3 is the battery saver flag
                val status = Memory(12)
                val ok =
                    NativeLibrary.getInstance("kernel32")
                        .getFunction("GetSystemPowerStatus")
                        .invokeInt(arrayOf(status))
                // Failure throws so the previous state is kept.
                if (ok == 0) error("GetSystemPowerStatus")
                (status.getByte(3).toInt() and 0xFF) == 1
            }
            OperatingSystem.isLinux() -> {
                // Unlike the other Linux probe, a missing tool or failed command simply means low
                // power is off.
                val result = runCommand("powerprofilesctl", "get")
                result != null && result.exitCode == 0 && result.text.trim() == "power-saver"
            }
            else -> false
        }

    /**
     * Returns null only when the process cannot be started; a timeout throws, and a non-zero exit
     * is returned as data for the caller to judge.
     */
    private fun runCommand(vararg command: String): ProcessResult? {
        val process =
            try {
                ProcessBuilder(*command)
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start()
            } catch (ignored: IOException) {
                return null
            }
        try {
            // Closing stdin lets commands that read input see end-of-file instead of waiting.
            process.outputStream.close()

            var output = ""
            val reader =
                thread(isDaemon = true, name = "festive-exec") {
                    output =
                        runCatching {
                                process
                                    .inputStream
                                    .bufferedReader(Charsets.UTF_8)
                                    .readText()
                            }
                            .getOrDefault("")
                }

            val finished = process.waitFor(3, TimeUnit.SECONDS)
            if (!finished) error("timed out")

            // Waits up to a second for the reader after exit; output is whatever had been captured
            // by then.
            reader.join(1_000)
            return ProcessResult(process.exitValue(), output)
        } finally {
            // Kills a process that outlived the timeout or an exception, so none is left running.
            if (process.isAlive) process.destroyForcibly()
        }
    }

    private fun cfStringToJava(cfString: Pointer?): String? {
        if (cfString == null) return null
        // kCFStringEncodingUTF8
        val encoding = 0x08000100
        val length = coreFoundation.getFunction("CFStringGetLength").invokeLong(arrayOf(cfString))
        // The maximum size excludes the terminating NUL, hence the + 1; a maximum of zero means an
        // empty string.
        val maxByteSize =
            coreFoundation.getFunction("CFStringGetMaximumSizeForEncoding")
                .invokeLong(arrayOf<Any>(length, encoding)) + 1
        if (maxByteSize <= 1) return ""
        val buffer = Memory(maxByteSize)
        val ok =
            coreFoundation
                .getFunction("CFStringGetCString")
                .invokeInt(arrayOf(cfString, buffer, maxByteSize, encoding))
        // The Boolean result is checked by its low byte; a failed conversion gives null rather
        // than partial text.
        return if ((ok.toInt() and 0xFF) != 0) buffer.getString(0, "UTF-8") else null
    }

    /**
     * Callers use this only for references they own from Copy functions.
     */
    private fun cfRelease(ref: Pointer?) {
        coreFoundation.getFunction("CFRelease").invokeVoid(arrayOf(ref))
    }
}

private fun loadCoreFoundation(): NativeLibrary = NativeLibrary.getInstance("CoreFoundation")

/**
 * Holds the exit code and the captured stdout text; stderr is discarded by runCommand.
 */
private class ProcessResult(val exitCode: Int, val text: String)
