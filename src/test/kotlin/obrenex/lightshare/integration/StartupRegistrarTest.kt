/*
 * Checks StartupRegistrar against a real autostart entry under a temporary home. Each step runs in
 * a child JVM through AutoStartProcess, which prints one result line for the test to compare. The
 * first test drives setEnabled on and off and inspects the desktop file. The second writes or
 * deletes that file itself and checks that syncFromSystem copies its presence into
 * AppPrefs.isAutoStartEnabled. Nothing carries over between runs except the files in the home
 * folder, since every run is a fresh JVM.
 */
package obrenex.lightshare.integration

import dev.nucleusframework.autolaunch.AutoLaunch
import java.io.File
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import obrenex.lightshare.network.SettingsStore.AppPrefs
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class StartupRegistrarTest {
    @Test
    fun `turning auto-start on writes the start entry and turning it off removes it`(@TempDir home: Path) {
        val entry = File(home.toFile(), ".config/autostart/LightShareStartup.desktop")
        // The expected line is the setEnabled result, the stored preference and
        // AutoLaunch.state(), joined by spaces in the order AutoStartProcess prints them.
        assertEquals("OK true ENABLED", run(home, "on"))
        assertTrue(entry.readText().contains("Exec="))
        assertEquals("OK false DISABLED", run(home, "off"))
        assertFalse(entry.exists())
    }

    @Test
    fun `the setting follows the entry found on the system`(@TempDir home: Path) {
        val entry = File(home.toFile(), ".config/autostart/LightShareStartup.desktop")
        entry.parentFile.mkdirs()
        entry.writeText("[Desktop Entry]\nType=Application\nExec=lightshare\n")
        assertEquals("true", run(home, "sync"))
        entry.delete()
        assertEquals("false", run(home, "sync"))
    }

    // A fresh JVM with its own home, as the app starts; XDG_CONFIG_HOME is cleared so the entry lands there.
    private fun run(home: Path, action: String): String {
        val java = File(System.getProperty("java.home"), "bin/java").path
        val builder = ProcessBuilder(
            java, "-Duser.home=$home", "-cp", System.getProperty("java.class.path"), AutoStartProcess::class.java.name, action,
        ).redirectErrorStream(true)
        builder.environment().remove("XDG_CONFIG_HOME")
        val process = builder.start()
        val output = process.inputStream.bufferedReader().readText()
        assertTrue(process.waitFor(60, TimeUnit.SECONDS))
        // The child's whole output is the failure message, so a crash in the child shows its stack
        // trace here.
        assertEquals(0, process.exitValue(), output)
        // Stderr is merged into the output and only the last line is kept, so log lines the child
        // writes before its final print do not disturb the comparison.
        return output.trim().lines().last()
    }
}

object AutoStartProcess {
    @JvmStatic
    fun main(args: Array<String>) {
        // Any argument other than "sync" goes to setEnabled, and only "on" turns auto-start on;
        // "off" or anything else turns it off.
        when (args[0]) {
            "sync" -> StartupRegistrar.syncFromSystem().also { print(AppPrefs.isAutoStartEnabled) }
            else -> print("${StartupRegistrar.setEnabled(args[0] == "on")} ${AppPrefs.isAutoStartEnabled} ${AutoLaunch.state()}")
        }
    }
}
