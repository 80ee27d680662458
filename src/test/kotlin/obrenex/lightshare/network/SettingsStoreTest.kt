package obrenex.lightshare.network

import java.io.File
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class SettingsStoreTest {
    @Test
    fun `a setting written by one run is read back by the next`(@TempDir home: Path) {
        run(home, "write", "Desk one")
        assertEquals("Desk one", run(home, "read"))
        // The settings live under the given home, not the real one.
        assertTrue(File(home.toFile(), ".lightshare/prefs.key").isFile)
    }

    // Runs StoreProcess in a new JVM with its own user.home, as a fresh start of the app would.
    private fun run(home: Path, vararg args: String): String {
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(
            listOf(java, "-Duser.home=$home", "-cp", System.getProperty("java.class.path"), StoreProcess::class.java.name) + args,
        ).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        assertTrue(process.waitFor(60, TimeUnit.SECONDS))
        assertEquals(0, process.exitValue(), output)
        return output.trim()
    }
}

object StoreProcess {
    @JvmStatic
    fun main(args: Array<String>) {
        if (args[0] == "write") SettingsStore.deviceNickName = args[1] else print(SettingsStore.deviceNickName)
    }
}
