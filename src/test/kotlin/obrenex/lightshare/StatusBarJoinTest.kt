package obrenex.lightshare

import androidx.compose.runtime.snapshots.Snapshot
import dev.nucleusframework.core.runtime.DeepLinkHandler
import java.io.File
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import obrenex.lightshare.integration.NativeStatusBar
import obrenex.lightshare.internet.HubConnection
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class StatusBarJoinTest {
    private val tracker = AppState.StatusEvents.AnalyticsTracker

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(50)
    }

    /** What the status item's menu would render: NativeStatusBar keeps it for the native library. */
    private fun menu(field: String): Any? =
        NativeStatusBar::class.java.getDeclaredField(field).apply { isAccessible = true }.get(NativeStatusBar)

    @AfterEach
    fun unstage() = AppState.stagedFiles().clear()

    companion object {
        // The internet mode is on: a backend address that nothing answers on this machine.
        init { System.setProperty("lightshare.api.url", "http://127.0.0.1:9/") }
    }

    @Test
    fun `the status item's click and dropped text or files open the tray window, its Open row the main window`() {
        joinStatusBar()
        NativeStatusBar.onPrimaryAction()
        assertTrue(tracker.isSecondActive())
        tracker.setSecondActive(false)
        tracker.setFirstActive(false)
        NativeStatusBar.onMenu(1) // the native menu's Open row
        assertTrue(tracker.isVisible())
        // Dropped text is saved to a file, staged, and the tray window shows it.
        NativeStatusBar.onTextDrop("hello from the menu bar")
        waitFor { tracker.isSecondActive() }
        assertEquals("hello from the menu bar", AppState.stagedFiles().single().readText())
        assertTrue(tracker.isSecondActive())
        // Files dropped on the item take the dropped text's place, a path that is gone left out, and the tray window shows them.
        tracker.setSecondActive(false)
        val dropped = File.createTempFile("dropped", ".txt").apply { deleteOnExit() }
        NativeStatusBar.onDrop(arrayOf(dropped.path, dropped.path + ".gone"))
        waitFor { tracker.isSecondActive() }
        assertEquals(listOf(dropped.absolutePath), AppState.stagedFiles().map { it.path })
        assertTrue(tracker.isSecondActive())
    }

    @Test
    fun `the status item's menu gets its rows and the internet line, which follows the hub connection`() = runBlocking {
        val sync = launch(Dispatchers.Default) { statusMenuSync() }
        waitFor { menu("internetStatus") == "Internet: Offline" }
        assertEquals("Internet: Offline", menu("internetStatus"))
        assertEquals(NativeStatusBar.BaseMenu("Open Light Share", "Add Files to Share…", "Check for Updates…", "Quit Light Share"), menu("base"))
        // No clip-sync partner: no clip-sync rows.
        assertNull(menu("clipSync"))
        // The hub tries the backend, which does not answer.
        HubConnection.connect()
        waitFor { Snapshot.sendApplyNotifications(); menu("internetStatus") == "Internet: Connecting" }
        HubConnection.disconnect()
        sync.cancel()
        assertEquals("Internet: Connecting", menu("internetStatus"))
    }

    @Test
    fun `every lightshare URL among the launch arguments is staged`(@TempDir dir: Path) {
        val home = System.getProperty("user.home")
        System.setProperty("user.home", dir.toString())
        try {
            // Two share sessions left by the share menu, each listing one picked path.
            val picked = listOf("a", "b").map { name ->
                val file = File(dir.toFile(), "$name.txt").apply { writeText(name) }
                File(dir.toFile(), "Library/Group Containers/TEAM_ID.obrenex.lightshare.desktop/Shared/s-$name").apply { mkdirs() }
                    .resolve("lightshare-paths.txt").writeText(file.path + "\n")
                file
            }
            val args = arrayOf("lightshare://share?session=s-a", "lightshare://share?session=s-b")
            DeepLinkHandler.register(args)
            runBlocking { stageLaunchArgs(args) }
            assertEquals(picked, AppState.stagedFiles().toList())
        } finally {
            System.setProperty("user.home", home)
        }
    }
}
