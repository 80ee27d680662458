/*
 * Checks that festive settings persist and that the locale is read correctly by running each step
 * in a fresh JVM with its own home folder, locale environment and zone. FestiveProcess is that
 * child's entry point: it performs one action and prints a single answer line. The test compares
 * that line, so prefs written by one run must be read back by the next.
 */
package obrenex.lightshare.festive

import java.io.File
import java.nio.file.Path
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import obrenex.lightshare.network.SettingsStore.AppPrefs
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class FestiveSettingsTest {
    @Test
    fun `dismissals and the theme switch survive a restart`(@TempDir home: Path) {
        // A fresh home starts with the switch on and no dismissals.
        assertEquals("true []", run(home, emptyMap(), "prefs"))
        run(home, emptyMap(), "dismiss", "diwali2026.festival")
        // Dismissing the same key twice leaves a single entry.
        run(home, emptyMap(), "dismiss", "diwali2026.festival")
        assertEquals("true [diwali2026.festival]", run(home, emptyMap(), "prefs"))
        // After a reset, the next run reads an empty list with the switch off.
        run(home, emptyMap(), "reset")
        assertEquals("false []", run(home, emptyMap(), "prefs"))
    }

    @Test
    fun `region and languages come from the locale settings`(@TempDir home: Path) {
        // LANG is read after LANGUAGE; the region comes from the first tag that has one.
        val env = mapOf("LANGUAGE" to "hi_IN:en", "LC_ALL" to "", "LC_MESSAGES" to "", "LANG" to "hi_IN.UTF-8")
        // The same Indian locale decorates in 2026 but not in 2027, while region, languages and
        // market stay the same.
        assertEquals("IN [hi-IN, en] Full true", run(home, env, "context", "2026-11-08T06:30:00Z"))
        assertEquals("IN [hi-IN, en] Full false", run(home, env, "context", "2027-11-08T06:30:00Z"))
        val german = mapOf("LANGUAGE" to "", "LC_ALL" to "", "LC_MESSAGES" to "", "LANG" to "de_DE.UTF-8")
        assertEquals("DE [de-DE] Light false", run(home, german, "context", "2026-11-08T06:30:00Z", zone = "Europe/Berlin"))
    }

    // A fresh JVM with its own home, locale environment and zone, as a new start of the app.
    private fun run(home: Path, env: Map<String, String>, vararg args: String, zone: String = "Asia/Kolkata"): String {
        // Starts the same java binary and class path as the test JVM, so the child runs these very
        // classes.
        val java = File(System.getProperty("java.home"), "bin/java").path
        val builder = ProcessBuilder(
            listOf(java, "-Duser.home=$home", "-Duser.timezone=$zone", "-cp", System.getProperty("java.class.path"),
                FestiveProcess::class.java.name) + args,
        ).redirectErrorStream(true)
        // No desktop settings service, so the region falls back to the environment.
        builder.environment().putAll(env + ("DBUS_SESSION_BUS_ADDRESS" to "disabled:") + ("GSETTINGS_BACKEND" to "memory"))
        val process = builder.start()
        // All output is read before waitFor, so the child cannot block on a full pipe.
        val output = process.inputStream.bufferedReader().readText()
        // waitFor returns false if the child is still running after 60 seconds.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS))
        // A non-zero exit fails the test and shows the child's output.
        assertEquals(0, process.exitValue(), output)
        // The last line is the answer; a first run may log the new preferences folder before it.
        return output.trim().lines().last()
    }
}

/**
 * Child-process entry point: the first argument picks one action, and "context" prints region,
 * languages, market and whether the season decorates.
 */
object FestiveProcess {
    @JvmStatic
    fun main(args: Array<String>) {
        when (args[0]) {
            "prefs" -> print("${AppPrefs.festiveThemeEnabled} ${AppPrefs.festiveChoices}")
            "dismiss" -> { AppPrefs.festiveThemeEnabled = true; FestiveController.addDismissal(args[1]) }
            "reset" -> FestiveController.resetDismissals()
            "context" -> {
                // Device settings are initialized before the locale context is loaded from them.
                runBlocking { DeviceSettings.initialize() }
                val ctx = FestiveContextLoader.load(Instant.parse(args[1]))
                val p = DiwaliCalendar.presentationFor(ctx, true, emptySet())
                print("${ctx.region} ${ctx.languages} ${DiwaliCalendar.resolveMarket(ctx)} ${p.decorates}")
            }
        }
    }
}
